package app.onboarding;

import static org.junit.Assert.assertEquals;

import com.facebook.login.y_2;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.TsyncRoom;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: the sticker catalogue is cached; a second opening within three hours reads the cache. */
@RunWith(RobolectricTestRunner.class)
public class StickerCategoryLoaderTest {
    private final TsyncRoom room = new TsyncRoom();

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void secondOpeningReadsTheCacheUntilItIsThreeHoursOld() {
        DrawTogetherActivity activity = room.openDrawing();
        TsyncRoom.openStickerPanel(activity);
        com.facebook.b_2 prefs = y_2.c(room.app);
        long fetched = prefs.a.getLong("last_sticker_api_call_time", 0);
        assertEquals(true, fetched > 0);
        // A cached copy that differs from the server's shows whether the cache was read.
        String cached = prefs.a.getString("api_sticker_category_array_list_json", "");
        prefs.c("api_sticker_category_array_list_json", cached.replace("Smiles", "Cached"));
        assertEquals(Arrays.asList("Shapes", "Cached"), TsyncRoom.tabTitles(TsyncRoom.openStickerPanel(activity)));

        prefs.b(System.currentTimeMillis() - 3 * 60 * 60 * 1000L - 60_000L, "last_sticker_api_call_time");
        assertEquals(Arrays.asList("Shapes", "Smiles"), TsyncRoom.tabTitles(TsyncRoom.openStickerPanel(activity)));
    }
}
