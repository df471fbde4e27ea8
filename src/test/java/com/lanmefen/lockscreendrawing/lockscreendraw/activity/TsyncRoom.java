package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.login.y_2;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Harness of the sticker, background and sync tests: the app as one device of a new user (home
 * screen, own room code made on the server, a tap on "start drawing"), and a second socket.io client
 * joined to the same room as the other device.
 */
public final class TsyncRoom {
    public static final String SERVER = "http://127.0.0.1:3000";
    public final MyApplication app;
    public final String deviceId = "tsync-" + UUID.randomUUID().toString().substring(0, 8);
    public String roomCode;
    public ActivityController<DrawTogetherActivity> drawing;
    public Socket other;
    /** What the other device received: {"event": name, "payload": first argument}. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();

    public TsyncRoom() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        // The app's preference store is a process-wide singleton that outlives a test's Application:
        // a new user starts with none of an earlier test's values.
        y_2.c(app).a.edit().clear().commit();
    }

    public String pref(String key) {
        return y_2.c(app).a.getString(key, "");
    }

    /** Home screen, the own room made on the server, then a tap on "start drawing". */
    public DrawTogetherActivity openDrawing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("own room code", () -> !pref("room_code").isEmpty() && app.isSocketConnected);
        roomCode = pref("room_code");
        main.binding.llStartDrawing.performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("start drawing opened nothing", next);
        assertEquals(DrawTogetherActivity.class.getName(), next.getComponent().getClassName());
        return reopenDrawing(next);
    }

    public DrawTogetherActivity reopenDrawing(Intent intent) {
        drawing = Robolectric.buildActivity(DrawTogetherActivity.class, intent).setup();
        DrawTogetherActivity activity = drawing.get();
        waitFor("the drawing screen laid out", () -> activity.binding.customDrawingView.getWidth() > 0
                && activity.binding.customDrawingView.drawBitmap != null);
        return activity;
    }

    /** The second device: a socket.io client that joins the room and records what reaches it. */
    public Socket joinOther(String otherId) throws Exception {
        other = IO.socket(SERVER);
        for (String event : new String[]{"receiveMessage", "receiveMessagePerRoom"}) {
            other.on(event, args -> {
                try {
                    received.add(new JSONObject().put("event", event).put("payload", String.valueOf(args[0])));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        other.connect();
        other.emit("joinRoom", new JSONObject().put("userCode", otherId).put("roomCode", roomCode).put("isNotify", false).toString());
        Thread.sleep(300);
        return other;
    }

    /** The other device sends a room message {key, type, data} as the app does. */
    public void sendFromOther(String key, String type, Object data) throws Exception {
        JSONObject inner = new JSONObject().put("key", key).put("type", type).put("data", data);
        other.emit("sendMessage", new JSONObject().put("roomCode", roomCode).put("message", inner.toString()).toString());
    }

    /** Waits for a message of this type to reach the other device and returns its inner object. */
    public JSONObject awaitMessage(String type) throws Exception {
        return awaitMessage(null, type);
    }

    /** The same, for one event only (null: either). */
    public JSONObject awaitMessage(String event, String type) throws Exception {
        JSONObject[] found = new JSONObject[1];
        waitFor("a " + type + " message at the other device", () -> {
            for (JSONObject m : received) {
                try {
                    if (event != null && !event.equals(m.getString("event"))) continue;
                    JSONObject inner = new JSONObject(m.getString("payload"));
                    if (type.equals(inner.optString("type"))) {
                        found[0] = inner;
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }
            return false;
        });
        received.clear();
        return found[0];
    }

    /** A finger stroke from (x1,y1) to (x2,y2) on the view. */
    public static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }


    /** The sticker button, then a tap on the sticker at index in the first category's page. */
    public android.widget.FrameLayout addStickerFromPanel(DrawTogetherActivity activity, int index) {
        int before = activity.binding.flDynamicStickerFrame.getChildCount();
        openStickerPanel(activity);
        androidx.recyclerview.widget.RecyclerView grid = activity.binding.frameLayout.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        waitFor("the sticker on the canvas", () -> activity.binding.flDynamicStickerFrame.getChildCount() == before + 1
                && activity.binding.flDynamicStickerFrame.getChildAt(before).getWidth() > 0);
        return (android.widget.FrameLayout) activity.binding.flDynamicStickerFrame.getChildAt(before);
    }

    /** The sticker button; waits for the panel's first page of stickers. */
    public static com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout openStickerPanel(DrawTogetherActivity activity) {
        activity.binding.ivSticker.performClick();
        waitFor("the sticker page", () -> {
            androidx.recyclerview.widget.RecyclerView grid = activity.binding.frameLayout.findViewById(R.id.recyclerView);
            return grid != null && grid.findViewHolderForAdapterPosition(0) != null;
        });
        return activity.binding.frameLayout.findViewById(R.id.tblStickerCategory);
    }

    /** The tab titles of a category tab layout. */
    public static java.util.List<String> tabTitles(com.google.android.material.tabs.TabLayout tabs) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = tabs.getTabAt(i);
            CharSequence text = tab.getText();
            if ((text == null || text.length() == 0) && tab.getCustomView() != null) {
                android.widget.TextView label = tab.getCustomView().findViewById(R.id.tabTextView);
                text = label != null ? label.getText() : null;
            }
            titles.add(String.valueOf(text));
        }
        return titles;
    }

    /** A one-finger gesture on view: down at (x1,y1), move to (x2,y2), up there (raw coordinates). */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    public void close() {
        if (other != null) other.disconnect();
        if (app.socketManager != null && app.socketManager.socket != null) app.socketManager.socket.disconnect();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
