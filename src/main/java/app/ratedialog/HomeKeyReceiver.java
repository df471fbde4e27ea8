package app.ratedialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.callbacks.DrawTogetherHolder;

import com.google.gson.internal.n_2;

import home.RateHost;

/**
 * Listens for system-dialog-close broadcasts. A home press finishes the held activity only when
 * that activity was started with the "show_on_lock_screen" action, so normal launches stay open.
 */
public final class HomeKeyReceiver extends BroadcastReceiver {

    public final RateHost host;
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
        n_2.p(context, "context");
        n_2.p(intent, "intent");
        String action = intent.getAction();
        // Other broadcast actions are ignored. So is a close broadcast with no reason extra.
        if (action != null && n_2.h(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String reason = intent.getStringExtra(this.reasonKey);
            if (reason != null) {
                Log.d("HomeWatcher", "System dialog closed, reason: ".concat(reason));
                if (n_2.h(reason, this.homeKey)) {
                    Object holderValue = host.holder;
                    if (holderValue != null) {
                        DrawTogetherHolder holder = (DrawTogetherHolder) holderValue;
                        n_2.m(holder);
                        Activity activity = holder.activity;
                        // Compares the activity's own launch intent action, not the broadcast's
                        // action.
                        if (n_2.h(activity.getIntent().getAction(), "show_on_lock_screen")) {
                            activity.finish();
                        }
                    }
                } else if (n_2.h(reason, this.recentAppsKey)) {
                    Object holderValue = host.holder;
                    if (holderValue != null) {
                        DrawTogetherHolder holder = (DrawTogetherHolder) holderValue;
                        n_2.m(holder);
                    }
                }
            }
        }
    }

}
