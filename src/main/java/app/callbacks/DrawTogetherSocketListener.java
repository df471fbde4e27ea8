package app.callbacks;

import android.util.Log;

import app.dispatch.DispatchTask;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomMessageTask;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * Handles socket events for the Draw Together screen. Mode 0 accepts any message that has a type
 * and data; other modes also require the key to match the current room code.
 */
public final class DrawTogetherSocketListener implements Emitter.Listener {
    public final int mode;
    public final DrawTogetherActivity activity;

    public DrawTogetherSocketListener(DrawTogetherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void call(Object[] onListening) {
        try {
            // In mode 0 any failure, such as a missing first argument or bad JSON, escapes through
            // rethrow. The other branch catches and logs its own errors.
            switch (mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only the first event argument is read; any further arguments are ignored.
                    final JSONObject receivedObj = new JSONObject(onListening[0].toString());
                    Log.e("DrawTogetherActivity", "RECEIVE_MESSAGE_PER_ROOM -> receivedData --> " + receivedObj);

                    // Check if the message contains the required keys
                    final String type = receivedObj.has("type") ? receivedObj.getString("type") : "";
                    final String data = receivedObj.has("data") ? receivedObj.getString("data") : "";
                    Log.e("DrawTogetherActivity", "data --> " + data);

                    // Both values are tested against the empty-string defaults set above, so a
                    // message stops here whether a key is absent or its value is empty.
                    if (Intrinsics.areEqual(type, "") || Intrinsics.areEqual(data, "")) {
                        return; // Skip processing if the required keys are missing
                    }

                    // Handle specific message types
                    final DrawTogetherActivity activity = this.activity;
                    // The message is parsed on the calling thread and then handed to the UI thread
                    // with its type, data and full object.
                    activity.runOnUiThread(new RoomMessageTask(type, data, activity, receivedObj));
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    try {
                        JSONObject jsonObject = new JSONObject(onListening[0].toString());

                        // Safely extract values using `has`
                        Object id = jsonObject.has("key") ? jsonObject.get("key") : ""; // Default to empty string if missing
                        Object type = jsonObject.has("type") ? jsonObject.get("type") : ""; // Default to empty string if missing
                        Object jsonData = jsonObject.has("data") ? jsonObject.get("data") : ""; // Default to empty string if missing

                        // Skip processing if any required field is empty
                        if (Intrinsics.areEqual(id, "") || Intrinsics.areEqual(type, "") || Intrinsics.areEqual(jsonData, "")) {
                            return; // Skip processing if any field is empty
                        }

                        // Check if the room code matches before proceeding
                        MyApplication myApplication = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication);
                        String roomCode = myApplication.roomCode;

                        // Ensure that roomCode is not empty before comparison
                        if (!Intrinsics.areEqual(roomCode, "") && Intrinsics.areEqual(id, myApplication.roomCode)) {
                            // Dispatch message to the appropriate handler
                            DrawTogetherActivity activity = this.activity;
                            // Unlike mode 0, this passes the raw values from get, so type and data
                            // are not forced to strings.
                            activity.runOnUiThread(new DispatchTask(type, jsonData, activity, 11));
                        }

                    } catch (Exception e) {
                        Log.e("DrawTogetherActivity", "listenServerEvents -> ERROR = " + e);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions leave call() undeclared, so callers see them as unchecked.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
