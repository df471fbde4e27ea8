/*
 * Receives two kinds of activity results for DrawingBackgroundActivity, chosen by mode. With mode
 * 0 the result is an image Uri from the picker: it is checked, copied into the cache directory and
 * uploaded as the room background. With any other mode the result is an ActivityResult from the
 * app settings screen, and on success the image picker is launched again. The upload runs only
 * when the type is jpeg, jpg, png or webp, the size is at most 10 MB, the network is available and
 * a room code is stored; its response goes to ApiResponseCallback.
 */
package app.callbacks;

import android.app.Activity;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import api.ApiClientHolder;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawingBackgroundActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import prefs.PreferenceStore;

public final class DrawingBackgroundCallback implements ActivityResultCallback<Object> {
    // 0: handles the picked image, otherwise: handles the app settings result.
    public final int mode;
    public final DrawingBackgroundActivity activity;

    public DrawingBackgroundCallback(DrawingBackgroundActivity drawingBackgroundActivity, int mode) {
        this.mode = mode;
        this.activity = drawingBackgroundActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The file and stream calls can throw checked exceptions. onActivityResult declares none, so they
        // are rethrown unchecked through sneakyThrow.
        try {
            switch (this.mode) {
                case 0:
                    // A null Uri skips every step and returns without a message.
                    Uri uri = (Uri) result;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    DrawingBackgroundActivity drawingBackgroundActivity = this.activity;
                    // Stays 0 when no descriptor can be opened, and 0 then passes the size check.
                    long fileSize = 0;
                    if (uri != null) {
                        Log.e("DrawingBackgroundActivity", "getImage -> image selected");
                        // Opens a read-only descriptor just to read the size, then closes it at
                        // once.
                        ParcelFileDescriptor openFileDescriptor = drawingBackgroundActivity.getContentResolver().openFileDescriptor(uri, "r");
                        if (openFileDescriptor != null) {
                            fileSize = openFileDescriptor.getStatSize();
                        }
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                        // Integer division by 1048576 (one MiB) rounds down, so a 10.9 MiB file
                        // gives 10 and is accepted, while an 11 MiB file gives 11 and is rejected.
                        long imageSizeInMB = fileSize / 1048576;
                        String type = drawingBackgroundActivity.getContentResolver().getType(uri);
                        String fileExtension = null;
                        if (type != null) {
                            // Takes the part after the last slash of the MIME type and lowercases
                            // it, so image/PNG gives png; a missing type leaves the extension
                            // null.
                            fileExtension = (String) CollectionsKt.lastOrNull(StringsKt.split(type, new String[]{"/"}, false, 0));
                            if (fileExtension != null) {
                                fileExtension = fileExtension.toLowerCase();
                                Intrinsics.checkNotNullExpressionValue(fileExtension, "toLowerCase(...)");
                            }
                        }
                        Log.e("DrawingBackgroundActivity", "getImage -> fileExtension = " + fileExtension);
                        // Maps extensions to upload MIME types, with jpg and jpeg sharing
                        // image/jpeg; an unknown or null extension finds no entry and is rejected
                        // below.
                        Map mimeTypes = MapsKt.mapOf(new Pair<>("jpeg", "image/jpeg"), new Pair<>("jpg", "image/jpeg"), new Pair<>("png", "image/png"), new Pair<>("webp", "image/webp"));
                        String fileType = (String) mimeTypes.get(fileExtension);
                        // The checks run in the order type, size, network, so the user is told
                        // only of the first failure.
                        if (fileType == null) {
                            Log.e("DrawingBackgroundActivity", "getImage -> fileType not");
                            // 1 is Toast.LENGTH_LONG.
                            Toast.makeText(drawingBackgroundActivity, drawingBackgroundActivity.getString(R.string.please_select_a_jpeg_jpg_png_or_webp_image), 1).show();
                        } else if (imageSizeInMB > 10) {
                            Log.e("DrawingBackgroundActivity", "getImage -> imageSizeInMB not");
                            Toast.makeText(drawingBackgroundActivity, drawingBackgroundActivity.getString(R.string.please_select_image_less_than_10_mb), 1).show();
                        } else if (!AppUtils.isNetworkAvailable(drawingBackgroundActivity)) {
                            AppUtils.showNoInternetDialog(drawingBackgroundActivity);
                        } else {
                            PreferenceStore preferences = drawingBackgroundActivity.ePreferences;
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                                throw null;
                            }
                            // When room_code has never been saved, the default empty string is
                            // returned and the upload is skipped without any message.
                            String roomCode = preferences.sharedPreferences.getString("room_code", "");
                            Log.e("DrawingBackgroundActivity", "getImage -> roomCode = " + roomCode);
                            if (!Intrinsics.areEqual(roomCode, "")) {
                                // The current time in milliseconds keeps cache file names
                                // distinct, and the name always ends in .png whatever the real
                                // type; the real type goes into the part's media type instead.
                                File file = new File(drawingBackgroundActivity.getCacheDir(), "user_" + System.currentTimeMillis() + ".png");
                                Log.e("DrawingBackgroundActivity", "getImage -> file name =  " + file.getName());
                                // try-with-resources closes both streams; a failed open or copy is
                                // logged and the method returns without uploading.
                                try (InputStream openInputStream = drawingBackgroundActivity.getContentResolver().openInputStream(uri);
                                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    Intrinsics.checkNotNull(openInputStream);
                                    // Copies the picked content into the cache file in 8192-byte
                                    // chunks.
                                    ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                                } catch (Exception e) {
                                    Log.e("DrawingBackgroundActivity", "getImage -> ERROR = " + e);
                                    return;
                                }
                                MultipartBody.Part.Companion partCompanion = MultipartBody.Part.Companion;
                                String name = file.getName();
                                RequestBody.Companion companion2 = RequestBody.Companion;
                                MediaType.Companion companion = MediaType.Companion;
                                // Sends the image under the form field roomBackground, with the
                                // cache file name and the MIME type chosen above.
                                MultipartBody.Part roomBackgroundPart = partCompanion.createFormData("roomBackground", name, companion2.create(companion.parse(fileType), file));
                                MediaType textType = companion.parse("text/plain");
                                Intrinsics.checkNotNull(roomCode);
                                // roomCodePart is only logged; the request itself carries
                                // roomCodeBody, a plain-text body with the same code.
                                MultipartBody.Part roomCodePart = partCompanion.createFormData("roomCode", roomCode, companion2.create(textType, roomCode));
                                RequestBody roomCodeBody = companion2.create(roomCode, companion.parse("text/plain"));
                                Log.e("DrawingBackgroundActivity", "getImage -> roomCodePart = " + roomCodePart);
                                Log.e("DrawingBackgroundActivity", "getImage -> createFormData = " + roomBackgroundPart);
                                Log.e("DrawingBackgroundActivity", "getImage -> roomCodePart = " + roomCodePart.body().contentType());
                                Log.e("DrawingBackgroundActivity", "getImage -> roomBackgroundPart = " + roomBackgroundPart.body().contentType());
                                // Hands the asynchronous response to ApiResponseCallback, together
                                // with the room code and mode 1.
                                ApiClientHolder.getApi(drawingBackgroundActivity).uploadBackground(roomCodeBody, roomBackgroundPart).enqueue(new ApiResponseCallback(drawingBackgroundActivity, roomCode, 1));
                            }
                        }
                    }
                    return;
                default:
                    // Any mode other than 0 expects an ActivityResult; a different result object
                    // fails this cast.
                    ActivityResult resultData = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    Intrinsics.checkNotNullParameter(resultData, "result");
                    // Only on RESULT_OK is the picker reopened, filtered to any
                    // image type.
                    if (resultData.getResultCode() == Activity.RESULT_OK) {
                        this.activity.imagePickerLauncher.launch("image/*");
                        return;
                    }
                    // Any other result code is only logged and leaves the picker closed.
                    Log.e("DrawingBackgroundActivity", "appSettingsLauncher -> else called");
                    return;
            }
        } catch (Throwable th) {
            // Runtime exceptions and errors also pass through with their own type, because every
            // Throwable is rethrown as is.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable keeps its real type at run time; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
