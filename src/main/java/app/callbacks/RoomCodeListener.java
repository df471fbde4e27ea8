/*
 * Socket.io listener that reacts to a room-code event for one of three activities, chosen by kind.
 * Kinds 0 and 1 parse the first argument as JSON. When the stored code is non-empty and equals the
 * received "roomCode", they post ActivityTask 3 or 4 to the UI thread. Any other kind, which the
 * MainActivity constructor sets to 2, posts a DispatchTask guarded by the activity's hasRoomCode
 * flag.
 */
package app.callbacks;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectMoreFriends;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;

import app.dispatch.DispatchTask;
import app.tasks.ActivityTask;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomCodeListener implements Emitter.Listener {
    /**
     * Must match the target's class: 0 for ConnectMoreFriends, 1 for ConnectWithFriendsNew, any
     * other value for MainActivity. The cast in call throws otherwise.
     */
    public final int kind;

    public final AppCompatActivity target;
    public final String roomCode;

    public RoomCodeListener(MainActivity activity, String roomCode) {
        this.kind = 2;
        this.target = activity;
        this.roomCode = roomCode;
    }

    @Override
    public void call(Object[] args) {
        try {
            final int kind = this.kind;
            final String roomCode = this.roomCode;
            final AppCompatActivity target = this.target;

            switch (kind) {
                case 0: {
                    final ConnectMoreFriends activity = (ConnectMoreFriends) target;
                    // args[0] must exist and its text must be a JSON object. A missing "roomCode"
                    // key makes getString throw JSONException, which call rethrows unchecked.
                    JSONObject receivedData = new JSONObject(args[0].toString());
                    Log.e("ConnectMoreFriends", "init -> receivedData = " + receivedData);
                    final String receivedRoomCode = receivedData.getString("roomCode");
                    // An empty stored code never matches. Stored "ABC" with received "ABC" posts
                    // the task; received "XYZ" does nothing.
                    if (!Intrinsics.areEqual(roomCode, "")) {
                        if (Intrinsics.areEqual(roomCode, receivedRoomCode)) {
                            // Skips posting UI work to an activity that is finishing or already
                            // destroyed.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                activity.runOnUiThread(new ActivityTask(activity, 3));
                            }
                        }
                    }

                    break;
                }
                case 1: {
                    final ConnectWithFriendsNew activity = (ConnectWithFriendsNew) target;
                    JSONObject receivedData = new JSONObject(args[0].toString());
                    Log.e("ConnectMoreFriends", "init -> receivedData = " + receivedData);
                    final String receivedRoomCode = receivedData.getString("roomCode");
                    if (!Intrinsics.areEqual(roomCode, "")) {
                        if (Intrinsics.areEqual(roomCode, receivedRoomCode)) {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                activity.runOnUiThread(new ActivityTask(activity, 4));
                            }
                        }
                    }

                    break;
                }
                default: {
                    final MainActivity activity = (MainActivity) target;
                    if (activity.hasRoomCode) {
                        // The flag is cleared before posting, so later events do nothing until
                        // something sets it true again.
                        activity.hasRoomCode = false;
                        activity.runOnUiThread(new DispatchTask(args, roomCode, activity, 12));
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            // Lets the checked JSONException leave call, whose Emitter.Listener signature declares
            // no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * General constructor; kind selects how call casts target and which branch runs.
     */
    public RoomCodeListener(String roomCode, AppCompatActivity target, int kind) {
        this.kind = kind;
        this.roomCode = roomCode;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
        // method never returns normally; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
