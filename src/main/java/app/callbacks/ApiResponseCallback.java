/*
 * Handles the result of Retrofit calls for three jobs chosen by type. Type 0 turns a theme listing
 * into background categories with small thumbnail URLs for DrawingBackgroundActivity. Type 1
 * handles an image upload reply for the same activity. Any other type builds sticker categories
 * with big thumbnail URLs for StickerFragment. For listings, each category is appended to the
 * caller's payload list, the whole list is cached as JSON with a timestamp in preferences, and a
 * DispatchRunnable carrying the list is posted to the main looper. For uploads, the returned file
 * path is sent over the app socket with the room code, saved as the selected background and pushed
 * to any open DrawTogetherActivity, and then the activity is finished; call failures are only
 * logged.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import prefs.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawingBackgroundActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import models.BackgroundCategory;
import kotlin.collections.CollectionsKt;
import app.onboarding.StickerFragment;
import socket.SocketHolder;
import app.tasks.DispatchRunnable;
import app.theme.CategoryItem;
import app.theme.Theme;
import app.theme.ThemeResponse;
import app.util.CommonCalls;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one call, and its constructor arguments must agree with type, since each
 * branch casts target and payload without checking and a mismatch throws ClassCastException.
 */
public final class ApiResponseCallback implements Callback {
    /**
     * 0 selects the background listing, 1 the background upload, and any other value the sticker
     * listing; it also picks the log tag and message in onFailure.
     */
    public final int type;
    /**
     * A DrawingBackgroundActivity for types 0 and 1, and a StickerFragment for any other type.
     */
    public final Object target;
    /**
     * For the listing types, an ArrayList that receives one BackgroundCategory per category and is
     * then cached and dispatched whole; for type 1, the room code String sent along with the
     * uploaded path.
     */
    public final Serializable payload;

    public ApiResponseCallback(Object target, Serializable payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // There is no retry or user message here. Type 1 logs just the message text, while the
        // other types log the throwable's toString, which also names its class.
        switch (this.type) {
            case 0:
                Log.e("DrawingBackgroundActivity", "onFailure -> ERROR = " + throwable);
                return;
            case 1:
                Log.e("DrawingBackgroundActivity", "onFailure -> Error: " + throwable.getMessage());
                return;
            default:
                Log.e("StickerFragment", "onFailure --> ERROR = " + throwable);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Reading an error body and JSONObject.put can throw checked exceptions, and the catch
        // passes any Throwable up unchanged through sneakyThrow.
        try {
            switch (this.type) {
                case 0: {
                    Object target = this.target;
                    if (response.isSuccessful()) {
                        ThemeResponse themeResponse = (ThemeResponse) response.body();
                        // String.valueOf turns a missing path into the text "null". When the body
                        // itself is null, data stays null too, so no URLs are built from it.
                        String basePath = String.valueOf(themeResponse != null ? themeResponse.getThumbSmallPath() : null);
                        Iterable<CategoryItem> data = null;
                        if (themeResponse != null) {
                            data = themeResponse.getData();
                        }
                        Log.e("DrawingBackgroundActivity", "onResponse -> data = " + data);
                        if (data != null) {
                            // Categories are appended rather than replaced, so anything already in
                            // the caller's list stays and is cached along with the new ones.
                            ArrayList categories = (ArrayList) this.payload;
                            for (CategoryItem categoryItem : data) {
                                // This first pass builds a BackgroundCategory only for the log
                                // line; the pass below builds the one that is stored.
                                StringBuilder message = new StringBuilder("onResponse -> list data = ");
                                String logName = String.valueOf(categoryItem.getCatName());
                                Iterable<Theme> logThemes = categoryItem.getThemes();
                                // collectionSizeOrDefault returns the size when themes is a
                                // Collection and 10 otherwise; it only sets the list's initial
                                // capacity.
                                ArrayList<String> logUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logThemes, 10));
                                for (Theme theme : logThemes) {
                                    logUrls.add(CommonCalls.newBuilder(basePath).append(theme.getThumnailSmall()).toString());
                                }
                                message.append(new BackgroundCategory(logName, logUrls));
                                Log.e("DrawingBackgroundActivity", message.toString());
                                String catName = String.valueOf(categoryItem.getCatName());
                                Iterable<Theme> themes = categoryItem.getThemes();
                                ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(themes, 10));
                                for (Theme theme : themes) {
                                    // Each URL is the theme's small thumbnail name appended to the
                                    // builder that CommonCalls.newBuilder makes from basePath.
                                    urls.add(CommonCalls.newBuilder(basePath).append(theme.getThumnailSmall()).toString());
                                }
                                ArrayList<String> urlsCopy = new ArrayList<>();
                                // The stored category gets its own list copied from urls, so urls
                                // itself is not the list held by the category.
                                CollectionsKt.toCollection(urls, urlsCopy);
                                categories.add(new BackgroundCategory(catName, urlsCopy));
                            }
                        }
                        DrawingBackgroundActivity drawingBackgroundActivity = (DrawingBackgroundActivity) target;
                        PreferenceStore preferences = drawingBackgroundActivity.ePreferences;
                        if (preferences != null) {
                            // The cache is written after the loop, so it holds the full payload
                            // list, including entries from earlier calls if the list was not
                            // empty.
                            preferences.putString("api_background_category_array_list_json", new Gson().toJson((ArrayList) this.payload));
                            PreferenceStore preferences2 = drawingBackgroundActivity.ePreferences;
                            if (preferences2 != null) {
                                // In this putLong, the value comes before the key.
                                preferences2.putLong(System.currentTimeMillis(), "last_background_api_call_time");
                                // The list is handed over in a later main-looper message with code
                                // 18, after the cache and the timestamp are stored.
                                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(18, drawingBackgroundActivity, (ArrayList) this.payload));
                                return;
                            }
                        }
                        // Reached only when ePreferences is null. Nothing is cached or posted
                        // then, and if it returns, throw null raises a NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                        throw null;
                    }
                    // A non-successful reply changes nothing: no categories, no cache and no
                    // dispatch. The error body is read once into text for the log, or null is
                    // logged if there is none.
                    StringBuilder errorMessage = new StringBuilder("onResponse -> error = ");
                    ResponseBody errorBody = response.errorBody();
                    errorMessage.append(errorBody != null ? errorBody.string() : null);
                    Log.e("DrawingBackgroundActivity", errorMessage.toString());
                    return;
                }
                case 1: {
                    DrawingBackgroundActivity drawingBackgroundActivity2 = (DrawingBackgroundActivity) this.target;
                    // For this type, the payload is the room code, not a list.
                    String roomCode = (String) this.payload;
                    if (response.isSuccessful()) {
                        Log.e("DrawingBackgroundActivity", "response = " + response.body());
                        JsonObject body = (JsonObject) response.body();
                        // A null body ends the call silently, with no toast and no log beyond the
                        // response line above.
                        if (body != null) {
                            Map<String, JsonElement> members = body.asMap();
                            // If success, responseData or filePath is absent, get returns null and
                            // the chained calls throw NullPointerException, which the outer catch
                            // rethrows.
                            if (((JsonPrimitive) members.get("success")).getAsBoolean()) {
                                String filePath = ((JsonPrimitive) ((JsonObject) members.get("responseData")).asMap().get("filePath")).getAsString();
                                Log.e("DrawingBackgroundActivity", "onResponse -> File uploaded successfully. File path: " + filePath);
                                // The message is {"roomCode": payload, "roomBackground":
                                // filePath}, and it is emitted under uploadBackground only when a
                                // socket holder exists.
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("roomCode", roomCode);
                                jSONObject.put("roomBackground", filePath);
                                MyApplication myApplication = MyApplication.instance;
                                Intrinsics.checkNotNull(myApplication);
                                SocketHolder socketHolder = myApplication.socketManager;
                                if (socketHolder != null) {
                                    CommonCalls.emitJson(jSONObject, "toString(...)", socketHolder, "uploadBackground");
                                }
                                // The socket emit above has already happened, even if the
                                // preferences turn out to be null here.
                                PreferenceStore preferences3 = drawingBackgroundActivity2.ePreferences;
                                if (preferences3 != null) {
                                    preferences3.putString("selected_background_image", filePath.toString());
                                    MyApplication myApplication2 = MyApplication.instance;
                                    Intrinsics.checkNotNull(myApplication2);
                                    myApplication2.lastRoomCode = filePath;
                                    MyApplication myApplication3 = MyApplication.instance;
                                    Intrinsics.checkNotNull(myApplication3);
                                    // The open DrawTogetherActivity, if any, is told to send and
                                    // then apply the background after the new path is stored in
                                    // preferences. The background activity is finished last.
                                    DrawTogetherActivity drawTogetherActivity = myApplication3.drawActivity;
                                    if (drawTogetherActivity != null) {
                                        drawTogetherActivity.sendBackgroundMessage();
                                    }
                                    MyApplication myApplication4 = MyApplication.instance;
                                    Intrinsics.checkNotNull(myApplication4);
                                    DrawTogetherActivity drawTogetherActivity2 = myApplication4.drawActivity;
                                    if (drawTogetherActivity2 != null) {
                                        drawTogetherActivity2.applySelectedBackground();
                                    }
                                    drawingBackgroundActivity2.finish();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                                throw null;
                            }
                            // When success is false, the call shows a short toast (duration 0 is
                            // Toast.LENGTH_SHORT) and leaves the activity open.
                            String description = ((JsonPrimitive) members.get("description")).getAsString();
                            Log.e("DrawingBackgroundActivity", "onResponse -> Upload failed: " + description);
                            Toast.makeText(drawingBackgroundActivity2, drawingBackgroundActivity2.getString(R.string.failed_to_upload_image), 0).show();
                            return;
                        }
                        return;
                    }
                    // An unsuccessful HTTP status is only logged, and the activity stays open.
                    StringBuilder errorMessage = new StringBuilder("onResponse -> Failed to create user: ");
                    ResponseBody errorBody2 = response.errorBody();
                    errorMessage.append(errorBody2 != null ? errorBody2.string() : null);
                    Log.e("DrawingBackgroundActivity", errorMessage.toString());
                    return;
                }
                // This follows the same flow as type 0, but uses the big thumbnail path and names,
                // the sticker preference keys and dispatch code 20.
                default: {
                    Object target = this.target;
                    Iterable<CategoryItem> data = null;
                    if (response.isSuccessful()) {
                        ThemeResponse themeResponse2 = (ThemeResponse) response.body();
                        String basePath = String.valueOf(themeResponse2 != null ? themeResponse2.getThumbBigPath() : null);
                        if (themeResponse2 != null) {
                            data = themeResponse2.getData();
                        }
                        Log.e("StickerFragment", "onResponse --> data = " + data);
                        if (data != null) {
                            ArrayList categories = (ArrayList) this.payload;
                            for (CategoryItem categoryItem2 : data) {
                                StringBuilder message = new StringBuilder("onResponse --> list data = ");
                                String logName = String.valueOf(categoryItem2.getCatName());
                                Iterable<Theme> logThemes = categoryItem2.getThemes();
                                ArrayList<String> logUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logThemes, 10));
                                for (Theme theme : logThemes) {
                                    logUrls.add(CommonCalls.newBuilder(basePath).append(theme.getThumnailBig()).toString());
                                }
                                message.append(new BackgroundCategory(logName, logUrls));
                                Log.e("StickerFragment", message.toString());
                                String catName = String.valueOf(categoryItem2.getCatName());
                                Iterable<Theme> themes = categoryItem2.getThemes();
                                ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(themes, 10));
                                for (Theme theme : themes) {
                                    urls.add(CommonCalls.newBuilder(basePath).append(theme.getThumnailBig()).toString());
                                }
                                ArrayList<String> urlsCopy = new ArrayList<>();
                                CollectionsKt.toCollection(urls, urlsCopy);
                                categories.add(new BackgroundCategory(catName, urlsCopy));
                            }
                        }
                        StickerFragment stickerFragment = (StickerFragment) target;
                        PreferenceStore preferences4 = stickerFragment.preferences;
                        if (preferences4 != null) {
                            // The list is cached under the sticker key with its own timestamp key,
                            // so the background and sticker caches are timed separately.
                            preferences4.putString("api_sticker_category_array_list_json", new Gson().toJson((ArrayList) this.payload));
                            PreferenceStore preferences5 = stickerFragment.preferences;
                            if (preferences5 != null) {
                                preferences5.putLong(System.currentTimeMillis(), "last_sticker_api_call_time");
                                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(20, stickerFragment, (ArrayList) this.payload));
                                return;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                        throw null;
                    }
                    StringBuilder errorMessage = new StringBuilder("onResponse --> error = ");
                    ResponseBody errorBody3 = response.errorBody();
                    errorMessage.append(errorBody3 != null ? errorBody3.string() : null);
                    Log.e("StickerFragment", errorMessage.toString());
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from reading the body and building JSON without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased at run time, so the original exception leaves unchanged
        // whether it is checked or not. The RuntimeException return type exists only so callers
        // can write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
