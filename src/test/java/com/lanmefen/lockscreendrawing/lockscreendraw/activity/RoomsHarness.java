package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.facebook.login.y_2;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Shared steps of the rooms tests: the device (this app under Robolectric), the server stand-in at
 * 127.0.0.1:3000 (read through its REST calls) and a second socket.io client playing a friend.
 */
abstract class RoomsHarness {
    static final String SERVER = "http://127.0.0.1:3000/";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    final String deviceId = "dev" + Long.toString(System.nanoTime(), 36) + RANDOM.nextInt(1000);
    private final List<Socket> friends = new ArrayList<>();

    /**
     * A freshly installed device. Its preference store is a process-wide singleton that would still
     * hold an earlier test's Application and values (one process runs all tests), so it is dropped and
     * roomCode read again, as MyApplication.onCreate reads it. A device has an ANDROID_ID; Robolectric's
     * starts empty.
     */
    void freshDevice() throws Exception {
        Field store = y_2.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        app.roomCode = savedRoomCode();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Ends the test's sockets. The app's own socket is closed too: each test has its own
     * Application, and a socket left open would keep acting on MyApplication.instance of the next.
     */
    void closeSockets() {
        for (Socket s : friends) s.close();
        if (app.socketManager != null && app.socketManager.socket != null) {
            app.socketManager.socket.off();
            app.socketManager.socket.close();
        }
    }

    static String randomCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }

    String savedRoomCode() {
        return y_2.c(app).a.getString("room_code", "");
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for: " + what);
    }

    static JSONObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(body).put("status", status);
        } catch (Exception e) {
            throw new AssertionError("server call " + path + " failed", e);
        }
    }

    /** The userCodes the server lists in the room, or null when the server doesn't know the room. */
    static List<String> members(String roomCode) {
        JSONObject reply = post("getRoomData", "{\"roomCode\":\"" + roomCode + "\"}");
        if (reply.optInt("status") != 200) return null;
        JSONArray list = reply.optJSONObject("responseData").optJSONArray("members");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) out.add(list.optString(i));
        return out;
    }

    /** How many connections the server counts in the room. */
    static int count(String roomCode) {
        return post("getRoomData", "{\"roomCode\":\"" + roomCode + "\"}").optJSONObject("responseData").optInt("count");
    }

    static boolean listed(String roomCode, String userCode) {
        List<String> m = members(roomCode);
        return m != null && m.contains(userCode);
    }

    /** A room created on the server for userCode (as the friend's own app would through checkCode). */
    static String createRoom(String userCode) {
        String code = randomCode();
        JSONObject reply = post("checkCode", "{\"roomCode\":\"" + code + "\",\"userCode\":\"" + userCode + "\"}");
        if (reply.optInt("status") != 200) throw new AssertionError("checkCode refused " + code + ": " + reply);
        return code;
    }

    /** A friend's device: a connected socket.io client; every event it gets is kept in heard. */
    Socket friend(List<String> heard) throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        Socket s = IO.socket(SERVER, options);
        s.on("notifyMember", args -> heard.add("notifyMember " + args[0]));
        s.on("receiveMessage", args -> heard.add("receiveMessage " + args[0]));
        s.connect();
        friends.add(s);
        waitFor("friend's socket connected", s::connected);
        return s;
    }

    static List<String> events() {
        return new CopyOnWriteArrayList<>();
    }

    static void emit(Socket s, String event, String... keyValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) json.put(keyValues[i], keyValues[i + 1]);
        s.emit(event, json.toString());
    }

    /** The friend's socket joins roomCode as joinRoom does on its device. */
    static void join(Socket s, String userCode, String roomCode, boolean notify) throws Exception {
        JSONObject json = new JSONObject().put("userCode", userCode).put("roomCode", roomCode).put("isNotify", notify);
        s.emit("joinRoom", json.toString());
    }

    /** The home screen of a first start; returns once the device owns a room the server lists it in. */
    MainActivity startHomeWithOwnRoom() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("own room code saved and joined", () -> savedRoomCode().length() == 6 && listed(savedRoomCode(), deviceId));
        return home;
    }

    /** Starts the activity that from asked for, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start an activity", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertNotNull(from.getClass().getSimpleName() + " started no activity", next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail(from.getClass().getSimpleName() + " started " + next.getComponent().getClassName() + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
