package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.drawing.model.DeviceStickerPosition;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import java.io.InputStream;
import java.net.URL;

import app.drawing.mode.DrawingMode;
import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DrawingDataModel;
import app.drawing.model.DrawingPathCommandModel;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** J17: live sync between the app and another device of its room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTogetherSyncTest {
    private final TsyncRoom room = new TsyncRoom();

    @After
    public void tearDown() {
        room.close();
    }

    /** A horizontal stroke across the middle of the screen at height y (fractions of the screen). */
    static String strokeFrom(String deviceId, int color, DrawingMode mode, float y) {
        List<DrawingPathCommandModel> commands = new ArrayList<>();
        commands.add(new DrawingPathCommandModel("moveto", 0.2f, y));
        for (int i = 1; i <= 6; i++) commands.add(new DrawingPathCommandModel("lineto", 0.2f + i * 0.1f, y));
        return new Gson().toJson(new DeviceDrawingDataModel(deviceId,
                new DrawingDataModel(commands, color, 50, mode, false, color, color)));
    }

    static int pixelAt(DrawTogetherActivity activity, float fx, float fy) {
        return activity.binding.customDrawingView.drawBitmap.getPixel((int) (fx * activity.screenWidth), (int) (fy * activity.screenHeight));
    }

    @Test
    public void strokesTravelBothWaysBetweenDevicesOfTheRoom() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        room.joinOther("other-" + room.deviceId);

        TsyncRoom.stroke(activity.binding.customDrawingView, 40, 120, 240, 120);
        JSONObject sent = room.awaitMessage("drawings");
        assertEquals(room.roomCode, sent.getString("key"));
        DeviceDrawingDataModel stroke = new Gson().fromJson(sent.getString("data"), DeviceDrawingDataModel.class);
        assertEquals(room.deviceId, stroke.getDeviceId());
        assertTrue(stroke.getDrawingData().getCommands().size() > 5);

        room.sendFromOther(room.roomCode, "drawings", strokeFrom("other", Color.RED, DrawingMode.BRUSH, 0.3f));
        TsyncRoom.waitFor("the other device's stroke on the canvas", () -> pixelAt(activity, 0.5f, 0.3f) == Color.RED);
        assertFalse(activity.drawingPaths.isEmpty());
    }
    @Test
    public void undoAndResetTravelBothWays() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        room.joinOther("other-" + room.deviceId);
        TsyncRoom.stroke(activity.binding.customDrawingView, 40, 120, 240, 120);
        String drawn = room.awaitMessage("drawings").getString("data");
        activity.binding.ivUndo.performClick();
        Gson gson = new Gson();
        assertEquals(gson.fromJson(drawn, DeviceDrawingDataModel.class),
                gson.fromJson(room.awaitMessage("undoMessage").getString("data"), DeviceDrawingDataModel.class));
        assertTrue(activity.drawingPaths.isEmpty());

        String theirs = strokeFrom("other", Color.RED, DrawingMode.BRUSH, 0.3f);
        room.sendFromOther(room.roomCode, "drawings", theirs);
        TsyncRoom.waitFor("their stroke", () -> pixelAt(activity, 0.5f, 0.3f) == Color.RED);
        room.sendFromOther(room.roomCode, "undoMessage", theirs);
        TsyncRoom.waitFor("their stroke undone", () -> pixelAt(activity, 0.5f, 0.3f) == Color.TRANSPARENT);
        assertTrue(activity.drawingPaths.isEmpty());

        room.sendFromOther(room.roomCode, "drawings", theirs);
        room.sendFromOther(room.roomCode, "sticker", DrawTogetherRoomDataTest.stickerFrom("other", "stickerReset1", 10f, 10f));
        TsyncRoom.waitFor("their stroke and sticker", () -> activity.binding.flDynamicStickerFrame.getChildCount() == 1
                && pixelAt(activity, 0.5f, 0.3f) == Color.RED);
        room.sendFromOther(room.roomCode, "ResetDrawing", "RESET_DRAWING");
        TsyncRoom.waitFor("the room reset", () -> activity.binding.flDynamicStickerFrame.getChildCount() == 0
                && pixelAt(activity, 0.5f, 0.3f) == Color.TRANSPARENT && activity.drawingPaths.isEmpty());

        activity.binding.ivReset.performClick();
        assertEquals("RESET_DRAWING", room.awaitMessage("ResetDrawing").getString("data"));
    }

    @Test
    public void stickersPlacedMovedAndRemovedTravelBothWays() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        room.joinOther("other-" + room.deviceId);
        Gson gson = new Gson();

        FrameLayout sticker = room.addStickerFromPanel(activity, 1);
        DeviceStickerPosition placed = gson.fromJson(room.awaitMessage("sticker").getString("data"), DeviceStickerPosition.class);
        assertEquals(sticker.getTag(), placed.getTag());
        assertEquals(TsyncRoom.SERVER + "/images/sticker_blue_square.png", placed.getStickerViewPosition().getStickerPath());
        assertEquals(sticker.getX(), placed.getStickerViewPosition().getX(), 1f);
        assertEquals(sticker.getY(), placed.getStickerViewPosition().getY(), 1f);
        float mx = sticker.getWidth() / 2f, my = sticker.getHeight() / 2f;
        TsyncRoom.drag(sticker, mx, my, mx + 40, my + 20);
        DeviceStickerPosition moved = gson.fromJson(room.awaitMessage("sticker").getString("data"), DeviceStickerPosition.class);
        assertEquals(sticker.getX(), moved.getStickerViewPosition().getX(), 1f);
        float cx = sticker.getX() + mx, cy = sticker.getY() + my;
        TsyncRoom.drag(sticker.findViewById(R.id.ivStickerRotate), cx + 100, cy, cx, cy + 100);
        DeviceStickerPosition rotated = gson.fromJson(room.awaitMessage("sticker").getString("data"), DeviceStickerPosition.class);
        assertEquals(sticker.getTag(), rotated.getTag());
        assertEquals(90f, rotated.getStickerViewPosition().getRotation(), 0.5f);
        sticker.findViewById(R.id.ivStickerDelete).performClick();
        assertEquals(sticker.getTag(), room.awaitMessage("RemoveSticker").getString("data"));

        FrameLayout frame = activity.binding.flDynamicStickerFrame;
        room.sendFromOther(room.roomCode, "sticker", DrawTogetherRoomDataTest.stickerFrom("other", "stickerTheirs1", 100f, 150f));
        TsyncRoom.waitFor("their sticker", () -> frame.findViewWithTag("stickerTheirs1") != null);
        // The sender's frame is 1000 x 1000 px: positions are rescaled to this frame.
        room.sendFromOther(room.roomCode, "sticker", DrawTogetherRoomDataTest.stickerFrom("other", "stickerTheirs1", 500f, 250f));
        TsyncRoom.waitFor("their sticker moved", () -> Math.abs(frame.findViewWithTag("stickerTheirs1").getX() - frame.getWidth() / 2f) < 1f
                && Math.abs(frame.findViewWithTag("stickerTheirs1").getY() - frame.getHeight() / 4f) < 1f);
        assertEquals(1, frame.getChildCount());
        room.sendFromOther(room.roomCode, "RemoveSticker", "stickerTheirs1");
        TsyncRoom.waitFor("their sticker removed", () -> frame.getChildCount() == 0);
    }

    @Test
    public void newBackgroundTravelsBothWays() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        room.joinOther("other-" + room.deviceId);
        DrawingBackgroundTest.choose(DrawingBackgroundTest.openBackgrounds(activity), 2);
        String sand = TsyncRoom.SERVER + "/images/background_sand.png";
        // The room's background is set through the server, which hands it to the room's other devices.
        assertEquals(sand, room.awaitMessage("receiveMessagePerRoom", "uploadedBackgroundUrl").getString("data"));

        String night = TsyncRoom.SERVER + "/images/background_night.png";
        room.other.emit("uploadBackground", new JSONObject().put("roomCode", room.roomCode).put("roomBackground", night).toString());
        TsyncRoom.waitFor("their background", () -> night.equals(room.pref("selected_background_image")));
        Bitmap expected;
        try (InputStream in = new URL(night).openStream()) {
            expected = BitmapFactory.decodeStream(in);
        }
        TsyncRoom.waitFor("their background drawn", () -> activity.binding.customDrawingView.bgBitmap != null
                && DrawingBackgroundTest.centre(activity.binding.customDrawingView.bgBitmap) == DrawingBackgroundTest.centre(expected));
    }

}
