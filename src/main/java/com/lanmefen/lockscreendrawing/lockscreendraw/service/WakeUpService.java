package com.lanmefen.lockscreendrawing.lockscreendraw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * Started by ScreenReceiver when the screen turns on: opens the room's drawing over the lock
 * screen and stops again.
 */
public final class WakeUpService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Intent drawIntent = new Intent(this, DrawTogetherActivity.class);
            drawIntent.setAction("show_on_lock_screen");
            drawIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(drawIntent);
        } catch (Exception e) {
            Log.e("WakeUpService", "onStartCommand -> ERROR = " + e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
