/*
 * The constructor builds the socket.io client from the server_url string, with reconnection on and
 * the given timeout, registers the connect, disconnect and error handlers, and connects at once.
 * The connect handler marks the application connected, saves the connection id and, on reconnects
 * only, joins the stored room again; the disconnect handler clears the connected flag. If the URI
 * is invalid, socket stays null and connect and emit do nothing.
 */
package socket;

import android.util.Log;

import prefs.PreferenceStore;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Holds the app's one socket.io connection to the room server. The connection is made as soon as
 * the holder is built (MyApplication.onCreate), so events emitted before it is up wait in the
 * client's send buffer. The server address is the string resource server_url, the same setting
 * the REST client (api.ApiClientHolder) reads.
 */
public final class SocketHolder {
    private static final String TAG = "SocketHolder";

    /** Null only if server_url is not a valid URI. */
    public Socket socket;

    /** True once the first connection was made; a later connect is a reconnect. */
    private boolean connectedBefore;

    /**
     * @param timeoutSeconds connection timeout in seconds (MyApplication passes 20).
     */
    public SocketHolder(int timeoutSeconds) {
        MyApplication app = MyApplication.instance;
        IO.Options options = new IO.Options();
        // Seconds to milliseconds: 20 becomes 20000; the long literal keeps large values from
        // overflowing int.
        options.timeout = timeoutSeconds * 1000L;
        options.reconnection = true;
        try {
            socket = IO.socket(app.getString(R.string.server_url), options);
        } catch (URISyntaxException e) {
            Log.e(TAG, "invalid server_url", e);
            // Returning here skips handler setup and the connect; the holder stays usable, but
            // every later call does nothing.
            return;
        }
        socket.on(Socket.EVENT_CONNECT, args -> onConnected());
        socket.on(Socket.EVENT_DISCONNECT, args -> {
            Log.e(TAG, "disconnected: " + (args.length > 0 ? args[0] : ""));
            // Only the flag is cleared; the room code is kept, so the next connect can join that
            // room again.
            MyApplication.instance.isSocketConnected = false;
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, args ->
                Log.e(TAG, "connect error: " + (args.length > 0 ? args[0] : "")));
        socket.connect();
    }

    /**
     * Connects if the socket is not connected and not already connecting: a second connect while
     * connecting sends the server a second CONNECT, on which it drops the connection.
     */
    public void connect() {
        if (socket != null && !socket.isActive()) {
            socket.connect();
        }
    }

    /** Sends jsonText (a JSON object as text) under event; queued until the socket is connected. */
    public void emit(String event, String jsonText) {
        if (socket == null) {
            return;
        }
        Log.d(TAG, "emit " + event + " -> " + jsonText);
        socket.emit(event, jsonText);
    }

    private void onConnected() {
        MyApplication app = MyApplication.instance;
        // Read inside the connect event, where the new connection's id is set; each reconnect
        // brings a new id, which overwrites the stored one.
        String id = socket.id();
        Log.e(TAG, "connected, id = " + id);
        app.isSocketConnected = true;
        // The id of this connection, so a later launch or the recents service can make the
        // server drop the membership of this connection once it is stale.
        PreferenceStore.getInstance(app).putString("socket_id", id);
        // The server forgets a connection's rooms when it drops, so after a reconnect the device
        // joins its room again (the first join is made by the home screen's room check).
        if (connectedBefore && app.roomCode != null && !app.roomCode.isEmpty()) {
            app.saveUserDeviceId(app);
        }
        // Set after the check, so the first connect never rejoins: it sees false, and every later
        // connect sees true.
        connectedBefore = true;
    }
}
