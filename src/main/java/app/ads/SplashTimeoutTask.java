/*
 * A Runnable that decides during the splash flow whether to show the splash interstitial. Mode 0
 * shows the ad if one is already loaded; otherwise it sets pendingShow so
 * SplashInterstitialCallback shows the ad when it arrives. Any other mode is the final timeout: it
 * sets isStopped so later load results are ignored, then either shows a loaded ad or ends the
 * splash with onFinished when none arrived.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import ads.AdEventReporter;
import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.SplashAdListener;

public final class SplashTimeoutTask implements Runnable {

    public final int mode;
    public final InterstitialManager owner;
    /**
     * Set to true by the constructor, so a loaded ad is shown instead of skipped.
     */
    public final boolean ready;
    public final Context context;
    public final AdEventReporter listener;

    public SplashTimeoutTask(InterstitialManager owner,
                             Context context,
                             SplashAdListener listener,
                             int mode) {
        this.mode = mode;
        this.owner = owner;
        this.ready = true;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (owner.interstitialAd != null) {
                    if (ready) {
                        Log.e("Qtonz-Studio", "loadSplashInterstitialAds ==> 4");
                        owner.showSplashAd((AppCompatActivity) context, listener);
                    } else {
                        Log.e("Qtonz-Studio", "loadSplashInterstitialAds ==> 5");
                        listener.onSkip();
                    }
                } else {
                    Log.e("Qtonz-Studio", "loadSplashInterstitialAds ==> 6");
                    // Leaves the decision to SplashInterstitialCallback, which shows the ad on
                    // load once this flag is set.
                    owner.pendingShow = true;
                }
                break;
            }
            default: {
                Log.e("Qtonz-Studio", "loadSplashInterstitialAds ==> 8");
                // Set first so that a load completing after this point is dropped by
                // SplashInterstitialCallback.
                owner.isStopped = true;

                if (owner.interstitialAd != null) {
                    if (ready) {
                        owner.showSplashAd((AppCompatActivity) context, listener);
                    } else {
                        listener.onSkip();
                    }
                } else {
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
                break;
            }
        }
    }
}
