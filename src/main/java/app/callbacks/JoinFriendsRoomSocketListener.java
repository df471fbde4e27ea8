/*
 * Listens to socket events for the join-room screen, with behavior chosen by mode. Mode 0 logs the
 * event arguments as JSON. When the first argument reads exactly "Error joining room", it records
 * an analytics failure event named after how the user joined. Any other mode hands the raw
 * arguments to a DispatchRunnable run on the UI thread.
 */
package app.callbacks;

import android.util.Log;

import app.tasks.DispatchRunnable;

import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity;

import io.socket.emitter.Emitter;

public final class JoinFriendsRoomSocketListener implements Emitter.Listener {
    public final int mode;
    public final JoinFriendsRoomActivity activity;

    public JoinFriendsRoomSocketListener(JoinFriendsRoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void call(Object[] onListening) {
        int currentMode = mode;
        JoinFriendsRoomActivity joinFriendsRoomActivity = activity;
        switch (currentMode) {
            case 0: {
                Intrinsics.checkNotNullParameter(joinFriendsRoomActivity, "this$0");
                Log.e("MainActivity", "addListener --> error = " + new Gson().toJson(onListening));
                // The text is the event's first argument. Only the exact text "Error joining
                // room" records a failure event.
                String error = onListening.length > 0 ? String.valueOf(onListening[0]) : "";
                Log.e("MainActivity", "addListener --> errorMsg = " + error);
                if (Intrinsics.areEqual(error, "Error joining room")) {
                    // joinedByQrCode picks the event name: connect_qr_fail for a QR join,
                    // connect_type_fail otherwise. Any other error text records no event.
                    if (joinFriendsRoomActivity.joinedByQrCode) {
                        EventLogger.logEvent(MyApplication.instance, "connect_qr_fail", "EventRegister", "JoinFriendsRoomActivity --> Constants.ERROR --> connect_qr_fail");
                        return;
                    } else {
                        EventLogger.logEvent(MyApplication.instance, "connect_type_fail", "EventRegister", "JoinFriendsRoomActivity --> Constants.ERROR --> connect_type_fail");
                        return;
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(joinFriendsRoomActivity, "this$0");
                // The arguments are passed on unchanged; runOnUiThread moves their handling to the
                // UI thread, where the activity's views may be touched.
                joinFriendsRoomActivity.runOnUiThread(new DispatchRunnable(19, onListening, joinFriendsRoomActivity));
                return;
            }
        }
    }
}
