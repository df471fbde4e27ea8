package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J16: a background from the server's catalogue drawn behind the canvas, and "default" clearing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingBackgroundTest {
    private final TsyncRoom room = new TsyncRoom();

    @After
    public void tearDown() {
        room.close();
    }

    /** The background button of the drawing screen; waits for the first category's grid. */
    static DrawingBackgroundActivity openBackgrounds(DrawTogetherActivity activity) {
        activity.binding.ivBackGround.performClick();
        TsyncRoom.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the background button opened nothing", next);
        DrawingBackgroundActivity picker = Robolectric.buildActivity(DrawingBackgroundActivity.class, next).setup().get();
        TsyncRoom.waitFor("the background categories", () -> {
            RecyclerView grid = picker.findViewById(R.id.recyclerView);
            return grid != null && grid.findViewHolderForAdapterPosition(1) != null;
        });
        return picker;
    }

    /** Taps the item at position of the shown category, then "done". */
    static void choose(DrawingBackgroundActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        picker.findViewById(R.id.btnDone).performClick();
        TsyncRoom.idle();
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void catalogueBackgroundIsAppliedBehindTheCanvasAndDefaultClearsIt() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        DrawingBackgroundActivity picker = openBackgrounds(activity);
        assertEquals(Arrays.asList("Plain", "Dark"), TsyncRoom.tabTitles((CustomTabLayout) picker.findViewById(R.id.tblBackgroundCategory)));

        choose(picker, 1);
        String sky = TsyncRoom.SERVER + "/images/background_sky.png";
        assertEquals(sky, room.pref("selected_background_image"));
        assertTrue(picker.isFinishing());
        TsyncRoom.waitFor("the background drawn", () -> activity.binding.customDrawingView.bgBitmap != null);
        Bitmap expected;
        try (InputStream in = new URL(sky).openStream()) {
            expected = BitmapFactory.decodeStream(in);
        }
        assertEquals(centre(expected), centre(activity.binding.customDrawingView.bgBitmap));

        choose(openBackgrounds(activity), 0);
        assertEquals("default", room.pref("selected_background_image"));
        assertNull(activity.binding.customDrawingView.bgBitmap);
    }
}
