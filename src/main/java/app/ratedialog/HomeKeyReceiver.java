/*
 * Watches the system broadcast sent when system dialogs close and reads its reason extra. When the
 * reason is the home key, it finishes the activity held by the host's holder, but only if that
 * activity was launched with the lock-screen action. The receiver keeps no state of its own; it
 * reads host.holder fresh on each broadcast, so the holder can be set or cleared after
 * registration.
 */
package app.ratedialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.callbacks.DrawTogetherHolder;

import kotlin.jvm.internal.Intrinsics;

import home.RateHost;

public final class HomeKeyReceiver extends BroadcastReceiver {

    public final RateHost host;
    /**
     * The extra's key and the two reason values that onReceive compares against; they are set in
     * the constructor and never change.
     */
    public final String reasonKey;
    public final String homeKey;
    public final String recentAppsKey;

    public HomeKeyReceiver(RateHost host) {
        this.host = host;
        this.reasonKey = "reason";
        this.homeKey = "homekey";
        this.recentAppsKey = "recentapps";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // Broadcasts with any other action, or with no action, are ignored without logging.
        if (action != null && Intrinsics.areEqual(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String reason = intent.getStringExtra(this.reasonKey);
            // A broadcast with no reason extra ends here, before the log line.
            if (reason != null) {
                Log.d("HomeWatcher", "System dialog closed, reason: ".concat(reason));
                if (Intrinsics.areEqual(reason, this.homeKey)) {
                    Object holderValue = host.holder;
                    if (holderValue != null) {
                        // The cast throws ClassCastException if host.holder holds anything other
                        // than a DrawTogetherHolder.
                        DrawTogetherHolder holder = (DrawTogetherHolder) holderValue;
                        Intrinsics.checkNotNull(holder);
                        Activity activity = holder.activity;
                        // Pressing home finishes only an activity whose launch intent carried the
                        // "show_on_lock_screen" action; activities opened any other way stay
                        // alive.
                        if (Intrinsics.areEqual(activity.getIntent().getAction(), "show_on_lock_screen")) {
                            activity.finish();
                        }
                    }
                } else if (Intrinsics.areEqual(reason, this.recentAppsKey)) {
                    Object holderValue = host.holder;
                    if (holderValue != null) {
                        DrawTogetherHolder holder = (DrawTogetherHolder) holderValue;
                        Intrinsics.checkNotNull(holder);
                    }
                }
            }
        }
    }

}
