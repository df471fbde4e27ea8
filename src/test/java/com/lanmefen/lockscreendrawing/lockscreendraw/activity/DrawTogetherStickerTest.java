/*
 * A Robolectric test that takes one catalogue sticker through its whole life on the drawing
 * screen: the panel's tabs, placing, moving, undo and redo of the move, rotating, scaling and
 * deleting. Every gesture is a drag through the harness on the sticker or on one of its handle
 * views, and the asserted angle and scale follow from where each drag starts and ends relative to
 * the sticker's centre.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stickers from the server's catalogue placed, moved, rotated, scaled and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DrawTogetherStickerTest extends RoomsHarness {

    @Test
    public void catalogueStickerIsPlacedMovedRotatedScaledAndDeleted() {
        DrawTogetherActivity activity = openDrawing();
        // The panel's tabs come from the server's sticker categories, in server order.
        assertEquals(Arrays.asList("Shapes", "Smiles"), tabTitles(openStickerPanel(activity)));
        activity.binding.frameLayout.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, activity.binding.frameLayout.getVisibility());

        // Picking a sticker closes the panel again and adds a view whose tag begins with
        // "sticker".
        FrameLayout sticker = addStickerFromPanel(activity, 0);
        assertEquals(View.GONE, activity.binding.frameLayout.getVisibility());
        assertTrue(String.valueOf(sticker.getTag()).startsWith("sticker"));

        // Dragging from the sticker's own centre by (50, 30) must shift its position by exactly
        // that much, within half a pixel.
        float x = sticker.getX(), y = sticker.getY(), mx = sticker.getWidth() / 2f, my = sticker.getHeight() / 2f;
        drag(sticker, mx, my, mx + 50, my + 30);
        assertEquals(x + 50, sticker.getX(), 0.5f);
        assertEquals(y + 30, sticker.getY(), 0.5f);
        // Undo puts the moved sticker back where it was; redo moves it again.
        List<?> undoActions = app.undoActions;
        // The last undo action must be "sticker" before undoing, or the undo could act on
        // something else.
        waitFor("the move recorded", () -> "sticker".equals(undoActions.get(undoActions.size() - 1)));
        activity.undo();
        waitFor("the move undone", () -> Math.abs(sticker.getX() - x) < 0.5f && Math.abs(sticker.getY() - y) < 0.5f);
        activity.redo();
        waitFor("the move redone", () -> Math.abs(sticker.getX() - (x + 50)) < 0.5f && Math.abs(sticker.getY() - (y + 30)) < 0.5f);

        float cx = sticker.getX() + sticker.getWidth() / 2f, cy = sticker.getY() + sticker.getHeight() / 2f;
        // Measured from the centre, the drag turns the pointer from (100, 0) to (0, 100), a
        // quarter turn, so the rotation must read 90.
        drag(sticker.findViewById(R.id.ivStickerRotate), cx + 100, cy, cx, cy + 100);
        assertEquals(90f, sticker.getRotation(), 0.5f);
        // The stretch handle moves from 50 px to 100 px away from the centre; doubling the
        // distance gives a scale of 2 on both axes.
        drag(sticker.findViewById(R.id.ivStickerStretch), cx + 50, cy, cx + 100, cy);
        assertEquals(2f, sticker.getScaleX(), 0.01f);
        assertEquals(2f, sticker.getScaleY(), 0.01f);

        sticker.findViewById(R.id.ivStickerDelete).performClick();
        // Deleting detaches the view, and no view with its tag is left in the sticker frame.
        waitFor("the sticker removed", () -> sticker.getParent() == null);
        assertNull(activity.binding.flDynamicStickerFrame.findViewWithTag(sticker.getTag()));
    }
}
