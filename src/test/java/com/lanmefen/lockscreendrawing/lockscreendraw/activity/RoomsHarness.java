/*
 * The base class every test extends. Its @Before step turns each test's Robolectric application
 * into a freshly installed device with empty stores and a unique ANDROID_ID, and its @After step
 * closes every socket. The test-side helpers start screens, follow the intents they fire and run
 * the main looper. waitFor joins looper time with wall-clock polling, because server replies and
 * socket events arrive on other threads. The server is read back through its REST calls
 * (getRoomData, checkCode), and friends' devices are separate socket.io clients whose events are
 * logged as "event payload" strings. The drawing helpers build on startHomeWithOwnRoom, which must
 * finish before roomCode, joinOther or sendFromOther are used.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prefs.PreferenceStore;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.drawing.mode.DrawingMode;
import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DeviceStickerPosition;
import app.drawing.model.DrawingDataModel;
import app.drawing.model.DrawingPathCommandModel;
import app.drawing.model.StickerViewPosition;
import io.socket.client.IO;
import io.socket.client.Socket;
import prefs.AppPreferences;

/**
 * The tests' one harness: a freshly installed device per test (this app under Robolectric), the steps
 * that start it (screens, home with its own room, the drawing screen), the server stand-in at
 * 127.0.0.1:3000 (read through its REST calls) and socket.io clients playing friends' devices.
 */
public abstract class RoomsHarness {
    /**
     * Base URL for both the REST calls and the friends' sockets. post appends the call name after
     * a slash.
     */
    public static final String SERVER = "http://127.0.0.1:3000";
    /**
     * 26 upper-case letters, 26 lower-case letters and 10 digits, the same set the tests'
     * six-character checks accept.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One generator shared by randomCode and the deviceId suffix.
     */
    private static final Random RANDOM = new Random();

    /**
     * Robolectric gives each test its own application. Each test instance reads it here when it is
     * created.
     */
    public final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * nanoTime in base 36 plus a number from 0 to 999 keeps ids apart between tests and runs that
     * share one server. The device's rooms and members never collide this way.
     */
    final String deviceId = "dev" + Long.toString(System.nanoTime(), 36) + RANDOM.nextInt(1000);
    /**
     * Every friend socket is kept here so closeSockets can close it, even after a failed test.
     */
    private final List<Socket> friends = new ArrayList<>();
    /** The own room, once openDrawing has made it. */
    String roomCode;
    /** The drawing screen last started. */
    ActivityController<DrawTogetherActivity> drawing;
    /** The room's other device (joinOther) and what reached it, as "event payload". */
    Socket other;
    /**
     * Shared by joinOther, which fills it from the other device's socket, and awaitMessage, which
     * reads and clears it.
     */
    final List<String> received = events();

    /**
     * A freshly installed device. The preference stores are process-wide singletons that outlive a
     * test's Application (one process runs all tests): they are emptied, and roomCode is what
     * MyApplication.onCreate reads from an empty store. A device has an ANDROID_ID; Robolectric's
     * starts empty.
     */
    @Before
    public void freshDevice() {
        // commit writes at once, so the stores are empty before any activity of this test reads
        // them.
        AppPreferences.getInstance(app).prefs.edit().clear().commit();
        prefs().edit().clear().commit();
        app.roomCode = "";
        // The app reads its user code from ANDROID_ID, so server lookups with deviceId find this
        // device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Ends the test's sockets. The app's own socket is closed too: each test has its own
     * Application, and a socket left open would keep acting on MyApplication.instance of the next.
     */
    @After
    public void closeSockets() {
        // Closing friends removes them from rooms server-side, so the next test's rooms start
        // clean.
        for (Socket s : friends) s.close();
        if (app.socketManager != null && app.socketManager.socket != null) {
            // off removes every listener before closing, so no late event runs app code after the
            // test.
            app.socketManager.socket.off();
            app.socketManager.socket.close();
        }
    }

    /** The app's preference store (PreferenceStore.getInstance). */
    public SharedPreferences prefs() {
        return PreferenceStore.getInstance(app).sharedPreferences;
    }

    String pref(String key) {
        // Returns an empty string when unset. So savedRoomCode().length() == 6 stays false until
        // the app saves a code.
        return prefs().getString(key, "");
    }

    String savedRoomCode() {
        return pref("room_code");
    }

    // ---------------------------------------------------------------- the main looper and screens

    public static void idle() {
        // Runs every task due now without moving the paused clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        // Moves the paused clock forward and runs what comes due. For example, idle(500) runs a
        // postDelayed of 400 ms but not one of 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Polls the main looper until the condition holds (server replies, background work), for up to 8 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses wall time, because server replies come over real network threads that
        // the paused looper clock does not drive.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Tasks that socket threads posted to the main thread run here before the condition is
            // tested.
            idle();
            if (condition.getAsBoolean()) return;
            // The condition is tested before the deadline, so a condition met on the last poll
            // still passes.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen as Android would and lets half a second pass. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, as a launch does.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        // An explicit intent for the type, with no action or extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits (the clock running on) for from to start an activity, which must be of this type. */
    static Intent awaitStart(Activity from, Class<? extends Activity> type) {
        // A one-slot array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start an activity", () -> {
            // Each poll also moves the clock 100 ms, so screens that start their next activity on
            // a timer get there. A 3 s timer needs about 30 polls.
            idle(100);
            // getNextStartedActivity removes the intent from the queue, so each start can be
            // followed only once.
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        // A start of another activity fails here instead of being built as the wrong type.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the activity that from asked for, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Building from the caught intent passes its action and extras to the new screen.
        return Robolectric.buildActivity(type, awaitStart(from, type)).setup();
    }

    /** The activity last started through the application (receivers, the widget). */
    public static Intent startedByApp() {
        // Running the looper first lets broadcast receivers run before the queue is read. The
        // application's queue is separate from each activity's.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        // The message names the missing view by its resource entry name.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        // Work that the click posted runs before the caller checks anything.
        idle();
    }

    static Dialog shownDialog() {
        // This is the latest dialog ever created, which may be one already closed, hence the
        // showing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        return dialog;
    }

    /** The chooser's inner intent, checked to be a chooser first. */
    static Intent chosen(Intent chooser) {
        assertNotNull("nothing opened", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A non-chooser intent fails the check above before its extra is read.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** An installed app that handles intent (a browser, say). */
    static void addHandler(Activity activity, Intent intent) {
        // A resolve entry for exactly this intent, so the package manager reports an app that
        // handles it and the screen's start goes through.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** A finger dragged on view from (x1,y1) to (x2,y2) in ten moves. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        // Every event shares one down time. Moves are 10 ms apart and the up comes at 120 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Positions step linearly. A drag from (0,0) to (100,50) reaches (30,15) at move 3 and
            // ends exactly on the end point at move 10.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    // ---------------------------------------------------------------- the server stand-in

    static JSONObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode sends the request and waits for the reply.
            int status = c.getResponseCode();
            // For statuses of 400 and above, getInputStream would throw, so the error stream is
            // read. That way a refusal still comes back as a parsed body.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The HTTP status is added to the parsed object, so callers can branch on it. The body
            // must be a JSON object.
            return new JSONObject(body).put("status", status);
        } catch (Exception e) {
            // Any failure becomes a test failure naming the call, for example a server that is not
            // running or a body that is not JSON.
            throw new AssertionError("server call " + path + " failed", e);
        }
    }

    /** The userCodes the server lists in the room, or null when the server doesn't know the room. */
    static List<String> members(String roomCode) {
        // The JSON is built by concatenation. The codes used are letters and digits, so nothing
        // needs escaping.
        JSONObject reply = post("getRoomData", "{\"roomCode\":\"" + roomCode + "\"}");
        // Any non-200 reply counts as an unknown room.
        if (reply.optInt("status") != 200) return null;
        JSONArray list = reply.optJSONObject("responseData").optJSONArray("members");
        List<String> out = new ArrayList<>();
        // optString copies each member as text, in the server's order.
        for (int i = 0; i < list.length(); i++) out.add(list.optString(i));
        return out;
    }

    /** How many connections the server counts in the room. */
    static int count(String roomCode) {
        // Reads responseData.count from the same getRoomData call without checking the status.
        return post("getRoomData", "{\"roomCode\":\"" + roomCode + "\"}").optJSONObject("responseData").optInt("count");
    }

    static boolean listed(String roomCode, String userCode) {
        List<String> m = members(roomCode);
        // An unknown room (null) counts as not listed.
        return m != null && m.contains(userCode);
    }

    static String randomCode() {
        StringBuilder sb = new StringBuilder();
        // Six draws from the 62 characters, each with repeats allowed.
        for (int i = 0; i < 6; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }

    /** A room created on the server for userCode (as the friend's own app would through checkCode). */
    static String createRoom(String userCode) {
        String code = randomCode();
        // One checkCode call registers the code for userCode on the server.
        JSONObject reply = post("checkCode", "{\"roomCode\":\"" + code + "\",\"userCode\":\"" + userCode + "\"}");
        // A refusal fails the test and shows the server's reply.
        if (reply.optInt("status") != 200) throw new AssertionError("checkCode refused " + code + ": " + reply);
        return code;
    }

    // ---------------------------------------------------------------- friends' devices

    static List<String> events() {
        // A copy-on-write list, because socket threads add to it while the test thread iterates
        // it.
        return new CopyOnWriteArrayList<>();
    }

    /** A friend's device: a connected socket.io client; every event it gets is kept in heard as "event payload". */
    Socket friend(List<String> heard) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives each friend its own connection instead of a shared manager. Each one then
        // joins and leaves as a separate device.
        options.forceNew = true;
        Socket s = IO.socket(SERVER, options);
        for (String event : new String[]{"notifyMember", "receiveMessage", "receiveMessagePerRoom"}) {
            // Only the first argument is kept, prefixed by the event name and a space.
            // awaitMessage splits at that space.
            s.on(event, args -> heard.add(event + " " + args[0]));
        }
        s.connect();
        // The socket is tracked before the wait, so it is still closed if the wait fails.
        friends.add(s);
        waitFor("friend's socket connected", s::connected);
        return s;
    }

    /** The friend's socket joins roomCode as joinRoom does on its device. */
    static void join(Socket s, String userCode, String roomCode, boolean notify) throws Exception {
        JSONObject json = new JSONObject().put("userCode", userCode).put("roomCode", roomCode).put("isNotify", notify);
        // The payload is sent as a JSON string, not an object.
        s.emit("joinRoom", json.toString());
    }

    /** The room's other device: a friend in the own room, which gets what this device sends. */
    void joinOther() throws Exception {
        // The other device's id is derived from deviceId, so it stays unique on the server.
        String otherId = "other-" + deviceId;
        other = friend(received);
        // roomCode must already be set by openDrawing. Otherwise the join targets a null room.
        join(other, otherId, roomCode, false);
        waitFor("the other device in the room", () -> listed(roomCode, otherId));
    }

    /** The other device sends a room message {key, type, data} as the app does. */
    void sendFromOther(String type, Object data) throws Exception {
        // The inner message is nested as a string inside the outer object, with key holding the
        // room code.
        JSONObject inner = new JSONObject().put("key", roomCode).put("type", type).put("data", data);
        other.emit("sendMessage", new JSONObject().put("roomCode", roomCode).put("message", inner.toString()).toString());
    }

    /** Waits for a message of this type to reach the other device and returns its inner object. */
    JSONObject awaitMessage(String type) {
        return awaitMessage(null, type);
    }

    /** The same, for one event only (null: any). */
    JSONObject awaitMessage(String event, String type) {
        JSONObject[] found = new JSONObject[1];
        waitFor("a " + type + " message at the other device", () -> {
            for (String m : received) {
                // Splits at the first space into the event name and its payload.
                int space = m.indexOf(' ');
                if (event != null && !event.equals(m.substring(0, space))) continue;
                try {
                    // Payloads that are not JSON objects are skipped.
                    JSONObject inner = new JSONObject(m.substring(space + 1));
                    if (type.equals(inner.optString("type"))) {
                        found[0] = inner;
                        return true;
                    }
                } catch (JSONException ignored) {
                }
            }
            return false;
        });
        // Clearing after a match means the next call sees only newer messages, but other messages
        // that arrived in the same window are dropped too.
        received.clear();
        return found[0];
    }

    /** A stroke of the other device across the screen at height y (a fraction of the screen). */
    static String otherStroke(int color, float y) {
        List<DrawingPathCommandModel> commands = new ArrayList<>();
        commands.add(new DrawingPathCommandModel("moveto", 0.2f, y));
        // The stroke starts at x 0.2 and moves in six steps of 0.1, ending at 0.8, all at height
        // y.
        for (int i = 1; i <= 6; i++) commands.add(new DrawingPathCommandModel("lineto", 0.2f + i * 0.1f, y));
        return new Gson().toJson(new DeviceDrawingDataModel("other",
                new DrawingDataModel(commands, color, 50, DrawingMode.BRUSH, false, color, color)));
    }

    /** A sticker of the other device, placed in its 1000 x 1000 px frame. */
    static String otherSticker(String tag, float x, float y) {
        StickerViewPosition position = new StickerViewPosition(tag, SERVER + "/images/sticker_red_circle.png",
                100f, 100f, x, y, 1f, 1f, 0f, 1f, 1920, 1080, 1000, 1000, 2f);
        return new Gson().toJson(new DeviceStickerPosition(tag, "other", position));
    }

    // ---------------------------------------------------------------- this device's rooms and drawing

    /** The home screen of a first start; returns once the device owns a room the server lists it in. */
    MainActivity startHomeWithOwnRoom() {
        // Returns once the app has saved a six-character code and the server lists this device in
        // it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("own room code saved and joined", () -> savedRoomCode().length() == 6 && listed(savedRoomCode(), deviceId));
        return home;
    }

    /** Home with its own room, then a tap on "start drawing"; returns the laid-out drawing screen. */
    public DrawTogetherActivity openDrawing() {
        MainActivity home = startHomeWithOwnRoom();
        // Kept for joinOther, sendFromOther and awaitMessage, which all address this room.
        roomCode = savedRoomCode();
        home.binding.llStartDrawing.performClick();
        // The tap must start the drawing screen, and that intent is what builds it.
        return reopenDrawing(awaitStart(home, DrawTogetherActivity.class));
    }

    /** Starts the drawing screen for this intent as Android would, and waits for its layout. */
    public DrawTogetherActivity reopenDrawing(Intent intent) {
        // The controller is kept so tests can drive the screen's lifecycle later.
        drawing = Robolectric.buildActivity(DrawTogetherActivity.class, intent).setup();
        DrawTogetherActivity activity = drawing.get();
        // A width above 0 means the view is laid out, and drawBitmap exists once it has sized its
        // bitmap.
        waitFor("the drawing screen laid out", () -> activity.binding.customDrawingView.getWidth() > 0
                && activity.binding.customDrawingView.drawBitmap != null);
        return activity;
    }

    static int pixelAt(DrawTogetherActivity activity, float fx, float fy) {
        // Fractions of the screen become pixels. For fx 0.5 on a screen 1080 wide, the column is
        // 540.
        return activity.binding.customDrawingView.drawBitmap.getPixel((int) (fx * activity.screenWidth), (int) (fy * activity.screenHeight));
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The sticker button; waits for the panel's first page of stickers; returns the category tabs. */
    static CustomTabLayout openStickerPanel(DrawTogetherActivity activity) {
        activity.binding.ivSticker.performClick();
        waitFor("the sticker page", () -> {
            RecyclerView grid = activity.binding.frameLayout.findViewById(R.id.recyclerView);
            // Ready once the sticker grid exists and its first item is bound.
            return grid != null && grid.findViewHolderForAdapterPosition(0) != null;
        });
        return activity.binding.frameLayout.findViewById(R.id.tblStickerCategory);
    }

    /** The sticker button, then a tap on the sticker at index of the first category's page. */
    static FrameLayout addStickerFromPanel(DrawTogetherActivity activity, int index) {
        FrameLayout canvas = activity.binding.flDynamicStickerFrame;
        // The new sticker is added after the existing children, so its index equals the old count.
        int before = canvas.getChildCount();
        openStickerPanel(activity);
        RecyclerView grid = activity.binding.frameLayout.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        // A width above 0 means the new sticker has been laid out.
        waitFor("the sticker on the canvas", () -> canvas.getChildCount() == before + 1 && canvas.getChildAt(before).getWidth() > 0);
        return (FrameLayout) canvas.getChildAt(before);
    }

    /** The tab titles of a category tab layout. */
    static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            CharSequence text = tab.getText();
            // Tabs with a custom view keep their title in tabTextView instead of the tab's text.
            if ((text == null || text.length() == 0) && tab.getCustomView() != null) {
                TextView label = tab.getCustomView().findViewById(R.id.tabTextView);
                text = label != null ? label.getText() : null;
            }
            // A tab with no title at all shows as "null".
            titles.add(String.valueOf(text));
        }
        return titles;
    }

    /** The background button of the drawing screen; waits for the first category's grid. */
    static DrawingBackgroundActivity openBackgrounds(DrawTogetherActivity activity) {
        activity.binding.ivBackGround.performClick();
        DrawingBackgroundActivity picker = follow(activity, DrawingBackgroundActivity.class).get();
        waitFor("the background categories", () -> {
            RecyclerView grid = picker.findViewById(R.id.recyclerView);
            // Ready once the grid has bound at least two items, position 1 included.
            return grid != null && grid.findViewHolderForAdapterPosition(1) != null;
        });
        return picker;
    }

    /** Taps the item at position of the shown category, then "done". */
    static void choose(DrawingBackgroundActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // The chosen item only counts once done is pressed.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        picker.findViewById(R.id.btnDone).performClick();
        idle();
    }
}
