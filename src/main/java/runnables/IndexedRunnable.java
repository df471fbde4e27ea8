/*
 * Delayed task that closes the ad stats' loading dialog, but only while the dialog is still
 * showing and the activity is not destroyed, since the activity may have gone in the meantime.
 */
package runnables;

import android.app.Activity;
import android.app.Dialog;

import app.ads.AppStats;

/**
 * Posted by the interstitial show (DispatchTask kind 1) when the flow already went on before the
 * ad: kind 6 closes the ad helper's loading dialog a moment later.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final AppStats stats;
    public final Activity activity;

    public IndexedRunnable(int kind, AppStats stats, Activity activity) {
        this.kind = kind;
        this.stats = stats;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read when the task runs, not when it was posted, so a dialog set in between is the one
        // checked.
        Dialog dialog = stats.loadingDialog;
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
