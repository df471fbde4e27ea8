/*
 * When run, writes one fixed error-level log line under the DrawTogetherActivity tag for mode 18
 * or 19, and does nothing for any other mode.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.util.Log;

/**
 * Runnables without captured state, picked by mode. The drawing screen posts 18 when it starts
 * loading the room's saved drawing and 19 when there is no room to load; both only log.
 */
public final class RoomDataLoadLog implements Runnable {
    public final int mode;

    public RoomDataLoadLog(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 18:
                Log.e("DrawTogetherActivity", "getOldData -> loading the room's drawing");
                return;
            case 19:
                Log.e("DrawTogetherActivity", "getOldData -> no room code, nothing to load");
                return;
            // Any other mode is a no-op.
            default:
                return;
        }
    }
}
