/*
 * Covers the room this device owns, checked against the live server through RoomsHarness's REST
 * helpers and socket clients. The tests cover creating, saving and joining the code on first
 * start, rejoining or replacing a saved code on later starts, and listener counts across
 * recreation. They also cover rejoining after a dropped socket and leaving when the task is
 * removed from recents. All waits poll both the main looper and the server, because the app's
 * socket work runs on its own threads.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import prefs.PreferenceStore;
import com.lanmefen.lockscreendrawing.lockscreendraw.service.MyAppRemoveFromRecentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.socket.client.Socket;

/** The own room code created or restored and joined, and the room left when the app is removed from recents. */
@RunWith(RobolectricTestRunner.class)
public class OwnRoomCodeTest extends RoomsHarness {

    /** A first start makes a 6-character code the server accepts, saves it and joins it on the socket. */
    @Test
    public void firstStartCreatesSavesAndJoinsOwnRoom() throws Exception {
        startHomeWithOwnRoom();
        String code = savedRoomCode();
        // The code must be exactly six letters or digits.
        assertTrue(code, code.matches("[A-Za-z0-9]{6}"));
        // The app keeps the same code in memory as in the store.
        assertEquals(code, app.roomCode);
        // The room lists only this device, under deviceId. The harness stores deviceId as
        // ANDROID_ID, so the app joins with that id.
        assertEquals(List.of(deviceId), members(code));
    }

    /**
     * Later starts: the previous run's connection is dropped, a saved code the server knows is
     * checked with isExistRoom and joined again; a saved code the server doesn't know is replaced by a
     * new one that the server accepts.
     */
    @Test
    public void laterStartRejoinsKnownCodeAndReplacesUnknownOne() throws Exception {
        String known = createRoom(deviceId);
        // This socket plays the previous run. It joins with the same deviceId, and its id is saved
        // as socket_id, so the next start must drop that connection.
        Socket previousRun = friend(events());
        join(previousRun, deviceId, known, false);
        waitFor("previous run in the room", () -> listed(known, deviceId));
        PreferenceStore.getInstance(app).putString("room_code", known);
        PreferenceStore.getInstance(app).putString("socket_id", previousRun.id());
        open(MainActivity.class);
        // count must be 1. That proves the old connection was dropped and the new join was not
        // added on top of it.
        waitFor("saved room joined again, once", () -> known.equals(app.roomCode) && listed(known, deviceId) && count(known) == 1);
        assertEquals(known, savedRoomCode());

        // This random code was never created on the server, so the server should not know it.
        String unknown = randomCode();
        PreferenceStore.getInstance(app).putString("room_code", unknown);
        open(MainActivity.class);
        // Waiting ends only once the app has saved a different code and the server lists the
        // device in it.
        waitFor("a new room made for the unknown code", () -> !unknown.equals(savedRoomCode()) && listed(savedRoomCode(), deviceId));
        assertEquals(savedRoomCode(), app.roomCode);
        // members returns null for a room the server does not know. So the app did not create a
        // room under the unknown code.
        assertEquals(null, members(unknown));
    }

    /** A home screen that is recreated leaves one room-code and one error listener on the app's socket. */
    @Test
    public void recreatedHomeLeavesOneListenerEach() {
        // setup followed by recreate destroys the first instance and creates a second, both on the
        // app's one socket. One listener per event means the first instance's listeners were not
        // left behind.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        assertEquals(1, app.socketManager.socket.listeners("isExistRoomListen").size());
        assertEquals(1, app.socketManager.socket.listeners("error").size());
    }

    /** A dropped connection: on reconnecting the device joins its room again and keeps the new connection's id. */
    @Test
    public void reconnectedSocketJoinsItsRoomAgain() throws Exception {
        startHomeWithOwnRoom();
        String code = savedRoomCode();
        Socket socket = app.socketManager.socket;
        // Disconnecting drops the device from the room server-side, so the rejoin below can be
        // seen.
        socket.disconnect();
        waitFor("device dropped with its connection", () -> !listed(code, deviceId));
        socket.connect();
        waitFor("room joined again", () -> listed(code, deviceId));
        // After the rejoin, the stored socket_id must be the new connection's id, not the dropped
        // one's.
        assertEquals(socket.id(), pref("socket_id"));
    }

    /** Removing the app's task from recents sends leaveRoom and the server drops the device from its room. */
    @Test
    public void removedFromRecentsLeavesTheRoom() throws Exception {
        MainActivity home = startHomeWithOwnRoom();
        String code = savedRoomCode();
        // The home screen must have started the service that watches for removal from recents.
        Intent started = shadowOf(home).getNextStartedService();
        assertNotNull("the home screen started no service", started);
        assertEquals(MyAppRemoveFromRecentService.class.getName(), started.getComponent().getClassName());
        // The test waits for the saved socket id, which the leave step needs.
        waitFor("socket id saved", () -> !pref("socket_id").isEmpty());

        // The service is built from the started intent and taken through create and one start
        // command, as the system would, before the removal is sent.
        MyAppRemoveFromRecentService service = Robolectric.buildService(MyAppRemoveFromRecentService.class, started).create().startCommand(0, 1).get();
        service.onTaskRemoved(new Intent());
        waitFor("device dropped from its room", () -> !listed(code, deviceId));
    }
}
