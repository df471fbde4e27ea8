/*
 * Shows a loaded interstitial only if the context activity is resumed, otherwise turns the attempt
 * into a reported failure. When the owner's keepAd is set and a listener exists, onNextAction
 * fires before the show, and a DismissDialogTask posted 1500 ms later closes the loading dialog.
 * When the activity is not resumed, the dialog is closed at once and the listener gets an AdError
 * followed by onNextAction. The two modes differ only in logging and in the mode handed to
 * DismissDialogTask, which runs the same code for either.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import ads.AdEventReporter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.appcompat.app.AppCompatActivity;

public final class InterstitialShowTask implements Runnable {
    public final InterstitialManager owner;
    public final Context context;
    public final AdEventReporter listener;
    public final InterstitialAd interstitialAd;
    public final int mode;

    public InterstitialShowTask(InterstitialManager owner, Context context, AdEventReporter listener, InterstitialAd interstitialAd, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.listener = listener;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // context must be an AppCompatActivity, or this cast throws before anything is
                // shown.
                AppCompatActivity lifecycleOwner = (AppCompatActivity) context;
                // RESUMED is the last Lifecycle.State, so this holds only in RESUMED; STARTED or
                // CREATED take the failure branch.
                if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    if (owner.keepAd && listener != null) {
                        listener.onNextAction();
                        // The dialog is not closed here but 1500 ms later, when DismissDialogTask
                        // rechecks that it is showing and its activity is alive.
                        new Handler().postDelayed(new DismissDialogTask(owner, context, 1), 1500L);
                    }
                    // The show runs whether or not keepAd is set; without keepAd nothing in this
                    // task closes the dialog or calls onNextAction.
                    interstitialAd.show((Activity) context);
                } else {
                    if (owner.loadingDialog != null && owner.loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                        owner.loadingDialog.dismiss();
                    }
                    // A show that fails here ends, like any other failed show, in the listener's
                    // next action.
                    if (listener != null) {
                        listener.onAdFailedToShow(new AdError(0, "Show fail in background after show loading ad", "AdsDev"));
                        listener.onNextAction();
                    }
                }
                break;

            default:
                // The same resumed-only check as mode 0.
                boolean isResumed = ((AppCompatActivity) context).getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
                if (isResumed) {
                    Log.e("showInterstitialAd", " 7" + owner.pendingShow);
                    if (owner.keepAd && listener != null) {
                        Log.e("showInterstitialAd", " 8");
                        listener.onNextAction();
                        // Same delayed close as mode 0, with DismissDialogTask mode 0 instead of
                        // 1.
                        new Handler().postDelayed(new DismissDialogTask(owner, context, 0), 1500L);
                    }
                    interstitialAd.show((Activity) context);
                } else {
                    Log.e("showInterstitialAd", " 9");
                    // The dialog closes at once here, since no ad will cover it.
                    if (owner.loadingDialog != null && owner.loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                        owner.loadingDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdFailedToShow(new AdError(0, "Show fail in background after show loading ad", "AdsDev"));
                        listener.onNextAction();
                    }
                }
                break;
        }
    }
}
