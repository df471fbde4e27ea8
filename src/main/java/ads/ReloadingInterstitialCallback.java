/*
 * Sits between an interstitial's show events and a screen's callback, forwarding every event to
 * the screen when one is set. A close or a show failure first empties the shared AdInstance and
 * starts loading a replacement on the same ad unit, so the holder is already empty when the screen
 * hears the event. The replacement load goes through InterstitialCallback with a do-nothing
 * reporter, so a successful load just refills the holder silently.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AppStats;

/**
 * Wraps a screen's callback while an interstitial held by adInstance is shown: every event is
 * passed on to the screen.
 * Once the ad is used (closed or failed to show) the holder is emptied and a new ad is loaded into
 * it for the next screen. Mode 0 is the plain show, mode 1 the timed one.
 */
public class ReloadingInterstitialCallback extends AdEventReporter {
    public final AdEventReporter callback;
    public final Context context;
    public final AdInstance adInstance;
    public final int mode;

    public ReloadingInterstitialCallback(AdEventReporter callback, Context context, AdInstance adInstance, int mode) {
        this.callback = callback;
        this.context = context;
        this.adInstance = adInstance;
        this.mode = mode;
    }

    @Override
    public void onNextAction() {
        if (callback != null) {
            callback.onNextAction();
        }
    }

    @Override
    public void onAdClosed() {
        // The reload comes before forwarding, so a screen that checks adInstance.isReady() in
        // onAdClosed sees false rather than the ad just used.
        reloadUsedAd();
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        reloadUsedAd();
        if (callback != null) {
            callback.onAdFailedToShow(error);
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdShown() {
        if (callback != null) {
            callback.onAdShown();
        }
    }

    /** An interstitial shows once: the holder is refilled with a new ad on the same unit. */
    private void reloadUsedAd() {
        // A second call after the holder was emptied returns here, so a close that follows a show
        // failure starts no second load.
        if (adInstance == null || adInstance.interstitialAd == null) {
            return;
        }
        InterstitialAd used = adInstance.interstitialAd;
        // Cleared before the load starts, so the used ad is never shown again; if the reload
        // fails, the holder stays empty.
        adInstance.interstitialAd = null;
        // The application context is used so that the load holds no activity.
        AppStats.getInstance().loadInterstitialAd(context.getApplicationContext(), used.getAdUnitId(),
                new InterstitialCallback(adInstance, new AdEventReporter()));
    }
}
