/*
 * Robolectric tests for live exchange between the drawing screen and a second member of its room,
 * played by the harness's other socket. Each test opens the drawing screen, joins the other
 * device, and then checks both directions: what the app emits is read back with awaitMessage and
 * parsed with Gson into the app's models, and what the other device sends through sendFromOther is
 * checked on the canvas pixels, drawingPaths or the sticker frame. The same kinds of message run
 * through all the tests: strokes, undo, reset, stickers, sticker removal and background changes.
 * awaitDrawn compares the drawn background with a freshly downloaded copy of the same URL.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DeviceStickerPosition;

import com.google.gson.Gson;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Live sync between the app and another device of its room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTogetherSyncTest extends RoomsHarness {

    @Test
    public void strokesTravelBothWaysBetweenDevicesOfTheRoom() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();

        drag(activity.binding.customDrawingView, 40, 120, 240, 120);
        // An outgoing stroke is keyed by the room code and carries the stroke JSON in data,
        // stamped with this device's id.
        JSONObject sent = awaitMessage("drawings");
        assertEquals(roomCode, sent.getString("key"));
        DeviceDrawingDataModel stroke = new Gson().fromJson(sent.getString("data"), DeviceDrawingDataModel.class);
        assertEquals(deviceId, stroke.getDeviceId());
        // A 200-pixel drag must yield more than five path commands, not just its two end points.
        assertTrue(stroke.getDrawingData().getCommands().size() > 5);

        sendFromOther("drawings", otherStroke(Color.RED, 0.3f));
        // The remote stroke is checked by its colour at the fractions (0.5, 0.3) that were passed
        // to otherStroke.
        waitFor("the other device's stroke on the canvas", () -> pixelAt(activity, 0.5f, 0.3f) == Color.RED);
        assertFalse(activity.drawingPaths.isEmpty());
    }

    @Test
    public void undoAndResetTravelBothWays() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();
        drag(activity.binding.customDrawingView, 40, 120, 240, 120);
        String drawn = awaitMessage("drawings").getString("data");
        // Another colour picked before the undo: the undo still names the stroke as it was drawn.
        activity.binding.ivSelectBrushColor.performClick();
        idle();
        activity.binding.rvColors.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.binding.ivUndo.performClick();
        Gson gson = new Gson();
        assertEquals(gson.fromJson(drawn, DeviceDrawingDataModel.class),
                gson.fromJson(awaitMessage("undoMessage").getString("data"), DeviceDrawingDataModel.class));
        assertTrue(activity.drawingPaths.isEmpty());

        String theirs = otherStroke(Color.RED, 0.3f);
        sendFromOther("drawings", theirs);
        waitFor("their stroke", () -> pixelAt(activity, 0.5f, 0.3f) == Color.RED);
        // The other device undoes its stroke by sending the same stroke JSON it drew.
        sendFromOther("undoMessage", theirs);
        waitFor("their stroke undone", () -> pixelAt(activity, 0.5f, 0.3f) == Color.TRANSPARENT);
        assertTrue(activity.drawingPaths.isEmpty());

        sendFromOther("drawings", theirs);
        sendFromOther("sticker", otherSticker("stickerReset1", 10f, 10f));
        waitFor("their stroke and sticker", () -> activity.binding.flDynamicStickerFrame.getChildCount() == 1
                && pixelAt(activity, 0.5f, 0.3f) == Color.RED);
        // The reset must clear the stickers, the remote stroke's pixels and the local path list
        // together.
        sendFromOther("ResetDrawing", "RESET_DRAWING");
        waitFor("the room reset", () -> activity.binding.flDynamicStickerFrame.getChildCount() == 0
                && pixelAt(activity, 0.5f, 0.3f) == Color.TRANSPARENT && activity.drawingPaths.isEmpty());

        activity.binding.ivReset.performClick();
        // The local reset button emits the same RESET_DRAWING payload it accepts.
        assertEquals("RESET_DRAWING", awaitMessage("ResetDrawing").getString("data"));
    }

    @Test
    public void stickersPlacedMovedAndRemovedTravelBothWays() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();
        Gson gson = new Gson();

        FrameLayout sticker = addStickerFromPanel(activity, 1);
        // A placed sticker is announced with its tag, its catalogue image URL (index 1 is the blue
        // square) and its position within one pixel.
        DeviceStickerPosition placed = gson.fromJson(awaitMessage("sticker").getString("data"), DeviceStickerPosition.class);
        assertEquals(sticker.getTag(), placed.getTag());
        assertEquals(SERVER + "/images/sticker_blue_square.png", placed.getStickerViewPosition().getStickerPath());
        assertEquals(sticker.getX(), placed.getStickerViewPosition().getX(), 1f);
        assertEquals(sticker.getY(), placed.getStickerViewPosition().getY(), 1f);
        float mx = sticker.getWidth() / 2f, my = sticker.getHeight() / 2f;
        drag(sticker, mx, my, mx + 40, my + 20);
        DeviceStickerPosition moved = gson.fromJson(awaitMessage("sticker").getString("data"), DeviceStickerPosition.class);
        assertEquals(sticker.getX(), moved.getStickerViewPosition().getX(), 1f);
        // The rotate drag uses the same quarter-turn geometry as the single-device sticker test,
        // so 90 is expected.
        float cx = sticker.getX() + mx, cy = sticker.getY() + my;
        drag(sticker.findViewById(R.id.ivStickerRotate), cx + 100, cy, cx, cy + 100);
        DeviceStickerPosition rotated = gson.fromJson(awaitMessage("sticker").getString("data"), DeviceStickerPosition.class);
        assertEquals(sticker.getTag(), rotated.getTag());
        assertEquals(90f, rotated.getStickerViewPosition().getRotation(), 0.5f);
        sticker.findViewById(R.id.ivStickerDelete).performClick();
        // Removal sends only the sticker's tag as data.
        assertEquals(sticker.getTag(), awaitMessage("RemoveSticker").getString("data"));

        FrameLayout frame = activity.binding.flDynamicStickerFrame;
        sendFromOther("sticker", otherSticker("stickerTheirs1", 100f, 150f));
        waitFor("their sticker", () -> frame.findViewWithTag("stickerTheirs1") != null);
        // The sender's frame is 1000 x 1000 px: positions are rescaled to this frame.
        sendFromOther("sticker", otherSticker("stickerTheirs1", 500f, 250f));
        // With a sender frame of 1000 x 1000, (500, 250) maps to half this frame's width and a
        // quarter of its height.
        waitFor("their sticker moved", () -> Math.abs(frame.findViewWithTag("stickerTheirs1").getX() - frame.getWidth() / 2f) < 1f
                && Math.abs(frame.findViewWithTag("stickerTheirs1").getY() - frame.getHeight() / 4f) < 1f);
        // The second message for the same tag moved the existing sticker rather than adding
        // another.
        assertEquals(1, frame.getChildCount());
        sendFromOther("RemoveSticker", "stickerTheirs1");
        waitFor("their sticker removed", () -> frame.getChildCount() == 0);
    }

    @Test
    public void newBackgroundTravelsBothWays() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();
        choose(openBackgrounds(activity), 2);
        String sand = SERVER + "/images/background_sand.png";
        // The room's background is set through the server, which hands it to the room's other devices.
        assertEquals(sand, awaitMessage("receiveMessagePerRoom", "uploadedBackgroundUrl").getString("data"));
        // Two downloads at once end with the last one to finish: theirs is sent once ours is drawn.
        awaitDrawn(activity, "our background drawn", sand);

        String night = SERVER + "/images/background_night.png";
        // The other device sets its background by emitting uploadBackground with the room code,
        // which must land in this device's preference and then on the canvas.
        other.emit("uploadBackground", new JSONObject().put("roomCode", roomCode).put("roomBackground", night).toString());
        waitFor("their background", () -> night.equals(pref("selected_background_image")));
        awaitDrawn(activity, "their background drawn", night);
    }

    /**
     * Downloads the image at url and waits until the canvas background's centre pixel equals the
     * downloaded image's centre pixel.
     */
    private static void awaitDrawn(DrawTogetherActivity activity, String what, String url) throws Exception {
        Bitmap expected;
        try (InputStream in = new URL(url).openStream()) {
            expected = BitmapFactory.decodeStream(in);
        }
        waitFor(what, () -> activity.binding.customDrawingView.bgBitmap != null
                && centre(activity.binding.customDrawingView.bgBitmap) == centre(expected));
    }

    /** A message keyed to another room, and this device's own stroke coming back, draw nothing. */
    @Test
    public void messagesForAnotherRoomAndOwnStrokesAreIgnored() throws Exception {
        DrawTogetherActivity activity = openDrawing();
        joinOther();
        // The inner message carries a key other than this room's code, but is sent through
        // sendMessage to this room.
        JSONObject foreign = new JSONObject().put("key", "zzzzzz").put("type", "drawings").put("data", otherStroke(Color.RED, 0.3f));
        other.emit("sendMessage", new JSONObject().put("roomCode", roomCode).put("message", foreign.toString()).toString());
        // Replacing "other" with this device's id turns the stroke into an echo of its own.
        sendFromOther("drawings", otherStroke(Color.RED, 0.4f).replace("\"other\"", "\"" + deviceId + "\""));
        sendFromOther("drawings", otherStroke(Color.BLUE, 0.5f));
        // The blue stroke, sent after the other two, is waited for; then only it may be drawn, and
        // the rows at 0.3 and 0.4 stay empty.
        waitFor("the last stroke", () -> pixelAt(activity, 0.5f, 0.5f) == Color.BLUE);
        assertEquals(1, activity.drawingPaths.size());
        assertEquals(Color.TRANSPARENT, pixelAt(activity, 0.5f, 0.3f));
        assertEquals(Color.TRANSPARENT, pixelAt(activity, 0.5f, 0.4f));
    }
}
