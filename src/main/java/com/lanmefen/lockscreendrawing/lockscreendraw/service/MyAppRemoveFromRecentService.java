/*
 * Reacts to the app's task being swiped out of recents. If a socket id is stored, it builds a
 * leave-room JSON message from the stored room code, the device's Android ID and that socket id.
 * It sends the message through the application's socket holder on the "leaveRoom" event and then
 * blanks the stored socket id. Whether or not a message was sent, it then issues a start request
 * for itself and stops the current instance. onBind returns null, so the service can only be
 * started, not bound.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import emitter.SocketEmitter;

import org.json.JSONObject;

import socket.SocketHolder;

public final class MyAppRemoveFromRecentService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.e("MyAppRemoveFromRecentService", "called");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("MyAppRemoveFromRecentService", "Service started");
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service on its own.
        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        try {
            super.onTaskRemoved(intent);
            Log.e("MyAppRemoveFromRecentService", "App was removed from recent tasks");
            PreferenceStore prefs = PreferenceStore.getInstance(this);
            Intrinsics.checkNotNull(prefs);
            String string = prefs.sharedPreferences.getString("socket_id", "");
            Log.e("MyAppRemoveFromRecentService", "onTaskRemoved socketId: " + string);
            // An empty stored id, which is also the default when the key is missing, means there
            // is no session to leave, so nothing is sent or cleared.
            if (!Intrinsics.areEqual(string, "")) {
                PreferenceStore roomPrefs = PreferenceStore.getInstance(this);
                Intrinsics.checkNotNull(roomPrefs);
                String string2 = roomPrefs.sharedPreferences.getString("room_code", "");
                JSONObject leaveUserJSONObject = new JSONObject();
                // The Android ID from Settings.Secure serves as the user code; the null check
                // below throws if it comes back null, and the catch rethrows that failure.
                String string3 = Settings.Secure.getString(getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                leaveUserJSONObject.put("userCode", string3);
                leaveUserJSONObject.put("roomCode", string2);
                leaveUserJSONObject.put("socketId", string);
                Log.e("MyAppRemoveFromRecentService", "leaveUserJSONObject = " + leaveUserJSONObject);
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                SocketHolder socketHolder = myApplication.socketManager;
                // With no socket holder on the application the message is dropped, but the stored
                // socket id is still blanked below.
                if (socketHolder != null) {
                    SocketEmitter.emit(leaveUserJSONObject, "toString(...)", socketHolder, "leaveRoom");
                }
                PreferenceStore clearPrefs = PreferenceStore.getInstance(this);
                Intrinsics.checkNotNull(clearPrefs);
                // Blanking the id makes a later task removal skip the leave message.
                clearPrefs.putString("socket_id", "");
            }
            Intent intent2 = new Intent(getApplicationContext(), MyAppRemoveFromRecentService.class);
            intent2.setPackage(getPackageName());
            startService(intent2);
            stopSelf();
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, propagates unchanged instead of
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
