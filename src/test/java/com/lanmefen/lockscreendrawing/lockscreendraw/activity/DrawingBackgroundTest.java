/*
 * Robolectric tests for the background picker, DrawingBackgroundActivity, reached from the drawing
 * screen: catalogue choices, the "default" choice, gallery uploads and the three-hour cache of
 * both catalogues. Gallery picks are faked end to end: photo writes a small solid-colour image to
 * a temp file and registers it with the Photos content provider, and pick answers the picker's
 * GET_CONTENT request with that content URI. Results are read from the selected_background_image
 * preference, the canvas's bgBitmap and the message sent to the room. The cache test edits the
 * cached JSON and the last-call times in PreferenceStore to tell cached data from fresh server
 * data.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceStore;

/**
 * A background from the server's catalogue drawn behind the canvas, "default" clearing it, and
 * an own photo uploaded to the server as the room's background (other files refused).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingBackgroundTest extends RoomsHarness {
    /** The gallery's side of the picker: files served under content://tsync.photos/NAME with a MIME type. */
    public static class Photos extends ContentProvider {
        /**
         * Files by name, shared across tests because the maps are static; later calls to photo
         * with the same name replace the earlier entry.
         */
        static final Map<String, File> files = new HashMap<>();
        /**
         * The MIME type reported for each name, which may differ from the file's real format.
         */
        static final Map<String, String> types = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        /**
         * The type is looked up by the URI's last segment, the name given to photo.
         */
        @Override public String getType(Uri uri) { return types.get(uri.getLastPathSegment()); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Files are opened read-only, by the same last-segment name.
            return ParcelFileDescriptor.open(files.get(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // The provider is registered again before each test under the authority that the URIs from
        // photo use.
        Robolectric.setupContentProvider(Photos.class, "tsync.photos");
    }

    private static Uri photo(String name, String mime, Bitmap.CompressFormat format, int color) throws Exception {
        File file = File.createTempFile("tsync", name);
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        Photos.files.put(name, file);
        Photos.types.put(name, mime);
        return Uri.parse("content://tsync.photos/" + name);
    }

    /** The gallery button, then the picker answers with uri. */
    private static void pick(DrawingBackgroundActivity picker, Uri uri) {
        picker.findViewById(R.id.ivGallery).performClick();
        // The gallery button must start a GET_CONTENT request for a result, and that request is
        // answered with RESULT_OK and the URI as data.
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void catalogueBackgroundIsAppliedBehindTheCanvasAndDefaultClearsIt() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        DrawingBackgroundActivity picker = openBackgrounds(activity);
        // The picker's tabs come from the server's background categories.
        assertEquals(Arrays.asList("Plain", "Dark"), tabTitles(picker.findViewById(R.id.tblBackgroundCategory)));

        // Index 1 is the sky image; choosing it stores its URL and finishes the picker.
        choose(picker, 1);
        String sky = SERVER + "/images/background_sky.png";
        assertEquals(sky, pref("selected_background_image"));
        assertTrue(picker.isFinishing());
        waitFor("the background drawn", () -> activity.binding.customDrawingView.bgBitmap != null);
        Bitmap expected;
        try (InputStream in = new URL(sky).openStream()) {
            expected = BitmapFactory.decodeStream(in);
        }
        // The drawn background is compared with a fresh download by their centre pixels.
        assertEquals(centre(expected), centre(activity.binding.customDrawingView.bgBitmap));

        // Index 0 is "default", which stores "default" and leaves no background bitmap.
        choose(openBackgrounds(activity), 0);
        assertEquals("default", pref("selected_background_image"));
        assertNull(activity.binding.customDrawingView.bgBitmap);
    }

    @Test
    public void uploadedPhotoBecomesTheRoomsBackground() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();
        DrawingBackgroundActivity picker = openBackgrounds(activity);

        pick(picker, photo("me.jpg", "image/jpeg", Bitmap.CompressFormat.JPEG, Color.rgb(0, 200, 0)));
        // The upload's URL appears in the preference only after the server answers, hence the wait
        // for a URL under /uploads/.
        waitFor("the uploaded photo's URL", () -> pref("selected_background_image").startsWith(SERVER + "/uploads/"));
        String url = pref("selected_background_image");
        assertTrue(picker.isFinishing());
        waitFor("the photo drawn behind the canvas", () -> activity.binding.customDrawingView.bgBitmap != null);
        int shown = centre(activity.binding.customDrawingView.bgBitmap);
        // The photo is rgb(0, 200, 0) saved as JPEG, which is lossy, so only a strong green and a
        // weak red are required.
        assertTrue(Integer.toHexString(shown), Color.green(shown) > 180 && Color.red(shown) < 30);
        // The uploaded URL is also sent to the room as uploadedBackgroundUrl.
        assertEquals(url, awaitMessage("uploadedBackgroundUrl").getString("data"));
    }

    @Test
    public void otherFileTypesAndPhotosOverTenMegabytesAreRefused() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        DrawingBackgroundActivity picker = openBackgrounds(activity);

        // The file's bytes are PNG but its reported type is image/gif, and it is refused with the
        // jpeg/jpg/png/webp message.
        pick(picker, photo("anim.gif", "image/gif", Bitmap.CompressFormat.PNG, Color.RED));
        assertEquals(picker.getString(R.string.please_select_a_jpeg_jpg_png_or_webp_image), ShadowToast.getTextOfLatestToast());

        Uri big = photo("big.png", "image/png", Bitmap.CompressFormat.PNG, Color.RED);
        try (RandomAccessFile file = new RandomAccessFile(Photos.files.get("big.png"), "rw")) {
            // Padding the valid PNG to 11 * 1024 * 1024 = 11534336 bytes puts it over the 10 MB
            // limit.
            file.setLength(11L * 1024 * 1024);
        }
        pick(picker, big);
        assertEquals(picker.getString(R.string.please_select_image_less_than_10_mb), ShadowToast.getTextOfLatestToast());

        // Half a second plus idling gives any background work time to act; the picker must still
        // be open and the preference still "".
        Thread.sleep(500);
        idle();
        assertFalse(picker.isFinishing());
        assertEquals("", pref("selected_background_image"));
    }

    /** Both catalogues are read from the cache for three hours, then fetched again. */
    @Test
    public void cataloguesAreReadFromTheCacheForThreeHours() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        openStickerPanel(activity);
        PreferenceStore store = PreferenceStore.getInstance(app);
        // stale is one minute older than the cache lifetime, so either catalogue stamped with it
        // counts as expired.
        long stale = System.currentTimeMillis() - DrawingBackgroundActivity.CACHE_MILLIS - 60_000L;
        // A cached copy that differs from the server's shows whether the cache was read.
        store.putString("api_sticker_category_array_list_json", store.sharedPreferences.getString("api_sticker_category_array_list_json", "").replace("Smiles", "Cached"));
        // While the stamp is fresh the panel shows the edited cached copy; after the stamp is aged
        // it shows the server's titles again.
        assertEquals(Arrays.asList("Shapes", "Cached"), tabTitles(openStickerPanel(activity)));
        // putLong takes the value first and the key second.
        store.putLong(stale, "last_sticker_api_call_time");
        assertEquals(Arrays.asList("Shapes", "Smiles"), tabTitles(openStickerPanel(activity)));

        // Opening the picker once fills the background cache before it is edited.
        openBackgrounds(activity).finish();
        store.putString("api_background_category_array_list_json", store.sharedPreferences.getString("api_background_category_array_list_json", "").replace("Dark", "Cached"));
        assertEquals(Arrays.asList("Plain", "Cached"), tabTitles((CustomTabLayout) openBackgrounds(activity).findViewById(R.id.tblBackgroundCategory)));
        store.putLong(stale, "last_background_api_call_time");
        assertEquals(Arrays.asList("Plain", "Dark"), tabTitles((CustomTabLayout) openBackgrounds(activity).findViewById(R.id.tblBackgroundCategory)));
    }
}
