/*
 * Receives socket.io events for two screens, chosen by type. Type 0 handles errors on
 * ConnectWithFriendsNew: it logs the arguments and, when the first one reads "Error joining room",
 * logs a failure event that tells a QR join apart from a typed code. Type 1 hands the arguments to
 * DispatchRunnable 17 on the UI thread. Any other type parses a member notification for
 * ManageConnections and, when its roomCode matches the saved one, runs ActivityTaskRunnable 7 on
 * the UI thread. Socket callbacks arrive on the socket's own thread, so screen work is posted to
 * the UI thread.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import actions.ActivityTaskRunnable;
import app.tasks.DispatchRunnable;
import analytics.EventLogger;
import com.google.gson.Gson;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ManageConnections;

import io.socket.emitter.Emitter;

import java.util.Objects;

import org.json.JSONObject;
import prefs.PreferenceStore;

public final class SocketEventListener implements Emitter.Listener {
    public final int type;
    public final AppCompatActivity target;

    public SocketEventListener(AppCompatActivity owner, int eventType) {
        this.type = eventType;
        this.target = owner;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        try {
            int eventType = this.type;
            AppCompatActivity owner = this.target;
            switch (eventType) {
                case 0: {
                    ConnectWithFriendsNew connectWithFriendsNew = (ConnectWithFriendsNew) owner;
                    Log.e("ConnectWithFriendsNew", "socketEventListener --> error = " + new Gson().toJson(args));
                    // With no arguments the message is empty and no failure event is logged; a
                    // null first argument becomes the text "null".
                    String errorMsg = args.length > 0 ? String.valueOf(args[0]) : "";
                    Log.e("ConnectWithFriendsNew", "socketEventListener --> errorMsg = " + errorMsg);
                    if (Objects.equals(errorMsg, "Error joining room")) {
                        // The flag on the screen decides which of the two failure events is
                        // logged: connect_qr_fail for a QR join, connect_type_fail otherwise.
                        if (connectWithFriendsNew.joinedByQrCode) {
                            EventLogger.logEvent(MyApplication.instance, "connect_qr_fail", "EventRegister",
                                    "ConnectWithFriendsNew --> Constants.ERROR --> connect_qr_fail");
                        } else {
                            EventLogger.logEvent(MyApplication.instance, "connect_type_fail", "EventRegister",
                                    "ConnectWithFriendsNew --> Constants.ERROR --> connect_type_fail");
                        }
                    }
                    return;
                }
                case 1: {
                    Activity activity = (ConnectWithFriendsNew) owner;
                    activity.runOnUiThread(new DispatchRunnable(17, args, activity));
                    return;
                }
                default: {
                    ManageConnections connections = (ManageConnections) owner;
                    Log.e("ManageConnections", "NOTIFY_MEMBER json = " + args);
                    // Expects args[0] to be JSON text with a string roomCode field. An empty array
                    // or a missing field throws, and a JSONException leaves through rethrow
                    // unchanged.
                    String notifiedRoomCode = new JSONObject(args[0].toString()).getString("roomCode");
                    PreferenceStore preferences = connections.ePreferences;
                    String roomCode = preferences.sharedPreferences.getString("room_code", "");
                    // Only react to notifications for the room this device is in
                    if (!Objects.equals(roomCode, "")
                            && Objects.equals(roomCode, notifiedRoomCode) && !connections.isFinishing()
                            && !connections.isDestroyed()) {
                        // The task is posted only while the screen is neither finishing nor
                        // destroyed, so it is not queued for a closing activity.
                        connections.runOnUiThread(new ActivityTaskRunnable(connections, 7));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves call as it is. In this method only the JSON
            // parsing in the default branch can raise a checked one.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
