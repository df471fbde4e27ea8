package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import app.drawing.mode.DrawingMode;
import app.drawing.model.DeviceStickerPosition;
import app.drawing.model.StickerViewPosition;

import com.facebook.login.y_2;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J18: the room's drawing saved on the server when the screen is left, and restored when it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTogetherRoomDataTest {
    private final TsyncRoom room = new TsyncRoom();

    @After
    public void tearDown() {
        room.close();
    }

    /** The server's answer to getOldData for the room. */
    static JSONObject oldData(String roomCode) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TsyncRoom.SERVER + "/getOldData").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("roomCode", roomCode).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("responseData");
        }
    }

    static String stickerFrom(String deviceId, String tag, float x, float y) {
        StickerViewPosition position = new StickerViewPosition(tag, TsyncRoom.SERVER + "/images/sticker_red_circle.png",
                100f, 100f, x, y, 1f, 1f, 0f, 1f, 1920, 1080, 1000, 1000, 2f);
        return new Gson().toJson(new DeviceStickerPosition(tag, deviceId, position));
    }

    @Test
    public void leavingSavesTheRoomsDrawingAndOpeningRestoresIt() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        room.joinOther("other-" + room.deviceId);
        String theirs = DrawTogetherSyncTest.strokeFrom("other", Color.BLUE, DrawingMode.BRUSH, 0.3f);
        room.sendFromOther(room.roomCode, "drawings", theirs);
        room.sendFromOther(room.roomCode, "sticker", stickerFrom("other", "stickerSaved1", 100f, 150f));
        TsyncRoom.waitFor("the stroke and the sticker", () -> !activity.drawingPaths.isEmpty()
                && activity.binding.flDynamicStickerFrame.findViewWithTag("stickerSaved1") != null);
        TsyncRoom.stroke(activity.binding.customDrawingView, 40, 200, 240, 200);
        TsyncRoom.waitFor("the own stroke recorded", () -> activity.drawingPaths.size() == 2);

        room.drawing.pause().stop().destroy();
        TsyncRoom.waitFor("the room's drawing on the server", () -> {
            try {
                return oldData(room.roomCode).getString("latestRoomData").contains("stickerSaved1");
            } catch (Exception e) {
                return false;
            }
        });

        DrawTogetherActivity reopened = room.reopenDrawing(new android.content.Intent(room.app, DrawTogetherActivity.class));
        TsyncRoom.waitFor("the strokes and the sticker restored", () -> reopened.drawingPaths.size() == 2
                && reopened.binding.flDynamicStickerFrame.findViewWithTag("stickerSaved1") != null
                && DrawTogetherSyncTest.pixelAt(reopened, 0.5f, 0.3f) == Color.BLUE);
        // The restored stroke is undone by the device that drew it.
        room.sendFromOther(room.roomCode, "undoMessage", theirs);
        TsyncRoom.waitFor("their restored stroke undone", () -> reopened.drawingPaths.size() == 1
                && DrawTogetherSyncTest.pixelAt(reopened, 0.5f, 0.3f) == Color.TRANSPARENT);
    }
    @Test
    public void openDrawingIsSavedEveryTwoMinutesAndTheRoomsBackgroundComesBack() throws Exception {
        DrawTogetherActivity activity = room.openDrawing();
        TsyncRoom.stroke(activity.binding.customDrawingView, 40, 200, 240, 200);
        TsyncRoom.waitFor("the own stroke recorded", () -> activity.drawingPaths.size() == 1);
        assertEquals("", oldData(room.roomCode).getString("latestRoomData"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TsyncRoom.waitFor("the auto-saved drawing on the server", () -> {
            try {
                return oldData(room.roomCode).getString("latestRoomData").contains(room.deviceId);
            } catch (Exception e) {
                return false;
            }
        });

        DrawingBackgroundTest.choose(DrawingBackgroundTest.openBackgrounds(activity), 2);
        String sand = TsyncRoom.SERVER + "/images/background_sand.png";
        TsyncRoom.waitFor("the room's background on the server", () -> {
            try {
                return sand.equals(oldData(room.roomCode).getString("background"));
            } catch (Exception e) {
                return false;
            }
        });
        room.drawing.pause().stop().destroy();
        // Another member's device has not chosen it itself.
        y_2.c(room.app).c("selected_background_image", "");
        DrawTogetherActivity reopened = room.reopenDrawing(new android.content.Intent(room.app, DrawTogetherActivity.class));
        TsyncRoom.waitFor("the background restored", () -> reopened.binding.customDrawingView.bgBitmap != null);
        assertEquals(sand, room.pref("selected_background_image"));
    }
}
