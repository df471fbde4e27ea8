/*
 * Started service that does its whole job in onStartCommand: it launches the drawing screen
 * through the static showDrawing and stops itself right away. showDrawing needs only a Context, so
 * it works without the service, and binding returns null.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * Opens the room's drawing over the lock screen and stops again.
 */
public final class WakeUpService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showDrawing(this);
        // stopSelf(startId) stops the service only if this is the latest start request, so a newer
        // start that arrived meanwhile keeps it alive.
        stopSelf(startId);
        // Not sticky: if the process is killed, the system does not restart the service on its
        // own.
        return START_NOT_STICKY;
    }

    /**
     * Opens the drawing screen with the "show_on_lock_screen" action. ScreenReceiver calls this
     * itself at screen-on instead of starting this service: Android 8+ refuses startService from
     * an app in the background, while the overlay permission that the feature requires lets the
     * app start an activity from the background.
     */
    public static void showDrawing(Context context) {
        try {
            Intent drawIntent = new Intent(context, DrawTogetherActivity.class);
            drawIntent.setAction("show_on_lock_screen");
            // NEW_TASK is needed when the context is not an activity. CLEAR_TOP clears the
            // activities above an existing drawing screen in the task instead of stacking another
            // copy on them.
            drawIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(drawIntent);
        } catch (Exception e) {
            Log.e("WakeUpService", "showDrawing -> ERROR = " + e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
