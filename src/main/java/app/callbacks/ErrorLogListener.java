/*
 * Socket.io listener that serializes an error event's arguments with Gson and logs them. It holds
 * no state.
 */
package app.callbacks;

import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;

import io.socket.emitter.Emitter;

public final class ErrorLogListener implements Emitter.Listener {


    public ErrorLogListener() {

    }

    @Override
    public void call(Object[] args) {
        Log.e("MainActivity", "addListener --> error = " + new com.google.gson.Gson().toJson(args));
    }
}
