package com.lanmefen.lockscreendrawing.lockscreendraw.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.service.WakeUpService;

/**
 * Opens the drawing screen at screen-on, but only if the show-on-lock-screen preference is
 * set. Screen-off broadcasts are ignored.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
            return;
        } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON")) {
            // Any exception while reading the preference or starting the screen is swallowed, so
            // this receiver never throws.
            try {
                PreferenceStore prefs = PreferenceStore.getInstance(context);
                Intrinsics.checkNotNull(prefs);
                boolean isShowDrawScreen = prefs.sharedPreferences.getBoolean("is_show_on_lock_screen", false);
                Log.e("ScreenReceiver", "onReceive -> isShowDrawScreen = " + isShowDrawScreen);
                if (isShowDrawScreen) {
                    WakeUpService.showDrawing(context);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
