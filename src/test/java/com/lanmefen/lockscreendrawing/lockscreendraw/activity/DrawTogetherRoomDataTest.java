/*
 * Robolectric tests for how a room's drawing outlives the drawing screen: what the server stores
 * under getOldData and what a reopened screen rebuilds from it. One test leaves the screen after a
 * remote stroke, a remote sticker and a local stroke, then checks that all three come back and
 * that the restored remote stroke can still be undone by its sender. The other checks the
 * two-minute auto-save while the screen stays open, and that the room's background is restored on
 * a device whose own background preference is empty. oldData is the shared read of the server's
 * stored state.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;

import prefs.PreferenceStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The room's drawing saved on the server when the screen is left, and restored when it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTogetherRoomDataTest extends RoomsHarness {

    /** The room's drawing and background as the server keeps them (getOldData); empty when it has none. */
    private static JSONObject oldData(String roomCode) {
        // When the reply has no responseData an empty object is returned instead, so callers can
        // call optString without a null check and get "".
        JSONObject data = post("getOldData", "{\"roomCode\":\"" + roomCode + "\"}").optJSONObject("responseData");
        return data != null ? data : new JSONObject();
    }

    @Test
    public void leavingSavesTheRoomsDrawingAndOpeningRestoresIt() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();
        String theirs = otherStroke(Color.BLUE, 0.3f);
        sendFromOther("drawings", theirs);
        sendFromOther("sticker", otherSticker("stickerSaved1", 100f, 150f));
        // The remote stroke and sticker must both have arrived before the local drag, so exactly
        // two paths exist when leaving.
        waitFor("the stroke and the sticker", () -> !activity.drawingPaths.isEmpty()
                && activity.binding.flDynamicStickerFrame.findViewWithTag("stickerSaved1") != null);
        drag(activity.binding.customDrawingView, 40, 200, 240, 200);
        waitFor("the own stroke recorded", () -> activity.drawingPaths.size() == 2);

        // Leaving the screen fully, through pause, stop and destroy, is what must upload the
        // drawing; the sticker tag in latestRoomData shows the save happened.
        drawing.pause().stop().destroy();
        waitFor("the room's drawing on the server", () -> oldData(roomCode).optString("latestRoomData").contains("stickerSaved1"));

        DrawTogetherActivity reopened = reopenDrawing(new Intent(app, DrawTogetherActivity.class));
        // Restoration is checked three ways: both paths, the sticker by its tag, and the blue
        // remote stroke visible at the same fractions (0.5, 0.3) given to otherStroke.
        waitFor("the strokes and the sticker restored", () -> reopened.drawingPaths.size() == 2
                && reopened.binding.flDynamicStickerFrame.findViewWithTag("stickerSaved1") != null
                && pixelAt(reopened, 0.5f, 0.3f) == Color.BLUE);
        // The restored stroke is undone by the device that drew it.
        sendFromOther("undoMessage", theirs);
        // Undoing removes exactly one path, leaving the local stroke, and clears the blue pixel.
        waitFor("their restored stroke undone", () -> reopened.drawingPaths.size() == 1
                && pixelAt(reopened, 0.5f, 0.3f) == Color.TRANSPARENT);
    }

    @Test
    public void openDrawingIsSavedEveryTwoMinutesAndTheRoomsBackgroundComesBack() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        drag(activity.binding.customDrawingView, 40, 200, 240, 200);
        waitFor("the own stroke recorded", () -> activity.drawingPaths.size() == 1);
        // getString throws if the key is absent, so the server must already hold an empty
        // latestRoomData before any save.
        assertEquals("", oldData(roomCode).getString("latestRoomData"));
        // Idling for 2 * 60 * 1000 = 120000 ms advances the clock past one auto-save interval
        // without leaving the screen.
        idle(2 * 60 * 1000);
        waitFor("the auto-saved drawing on the server", () -> oldData(roomCode).optString("latestRoomData").contains(deviceId));

        choose(openBackgrounds(activity), 2);
        String sand = SERVER + "/images/background_sand.png";
        waitFor("the room's background on the server", () -> sand.equals(oldData(roomCode).optString("background")));
        drawing.pause().stop().destroy();
        // Another member's device has not chosen it itself.
        PreferenceStore.getInstance(app).putString("selected_background_image", "");
        DrawTogetherActivity reopened = reopenDrawing(new Intent(app, DrawTogetherActivity.class));
        waitFor("the background restored", () -> reopened.binding.customDrawingView.bgBitmap != null);
        // The restored background is written back into the same preference that was emptied before
        // reopening.
        assertEquals(sand, pref("selected_background_image"));
    }
}
