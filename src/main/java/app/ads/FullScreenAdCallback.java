/*
 * Dispatches full-screen interstitial events in one of three ways chosen by mode, and target and
 * extra hold different objects in each mode. In mode 0, target is the InterstitialLoadCallback
 * that built this object and extra is the loaded InterstitialAd. In mode 1, target is the
 * InterstitialManager and extra an AdEventReporter, and the manager's interstitialAd is cleared
 * once the ad closes or fails to show. Mode 2 comes from the two-argument constructor and forwards
 * open and close to a mediation listener. Modes 0 and 1 set AppOpenAdManager.isShowing on show and
 * clear it on dismissal.
 */
package app.ads;

import android.util.Log;

import ads.InterstitialImpressionTime;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import ads.AdEventReporter;
import tracking.AdRevenueTracker;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Expected to be 0, 1 or 2. Any other value falls into the mediation branches of
     * onAdShowedFullScreenContent and onAdDismissedFullScreenContent, which cast target and extra.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public FullScreenAdCallback(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0: {
                super.onAdClicked();
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) target;

                if (loadCallback.owner.trackClicks) {
                    AppOpenAdManager.getInstance().clickTracked = true;
                }

                if (loadCallback.listener != null) {
                    loadCallback.listener.onClicked();
                }

                // The ad unit comes from the InterstitialAd held in extra, so in mode 0 extra must
                // be that ad.
                AdRevenueTracker.track(loadCallback.context, ((InterstitialAd) extra).getAdUnitId());
                break;
            }
            case 1: {
                super.onAdClicked();
                Log.e("Qtonz-Studio", "==>onAdClicked");

                InterstitialManager mgr = (InterstitialManager) target;
                if (mgr.trackClicks) {
                    AppOpenAdManager.getInstance().clickTracked = true;
                }
                // Reads the ad unit from the manager's current interstitialAd, which dismissal
                // later sets to null.
                AdRevenueTracker.track(mgr.context, mgr.interstitialAd.getAdUnitId());
                break;
            }
            default: {
                super.onAdClicked();
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                AppOpenAdManager.getInstance().isShowing = false;

                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) target;
                // InterstitialImpressionTime.save runs on each mode 0 dismissal; mode 1 does not
                // call it.
                InterstitialImpressionTime.save(loadCallback.context);

                InterstitialManager mgr = loadCallback.owner;
                AdEventReporter listener = loadCallback.listener;

                if (listener != null) {
                    // When keepAd is set, onFinished is withheld and only onDismissed fires;
                    // otherwise onFinished comes first, then onDismissed.
                    if (!mgr.keepAd) {
                        listener.onFinished();
                    }
                    listener.onDismissed();
                }

                // The manager's dialog is dismissed even when there is no listener, whereas mode 1
                // closes it only inside its listener check.
                if (mgr.dialog != null) {
                    mgr.dialog.dismiss();
                }
                break;
            }
            case 1: {
                Log.e("Qtonz-Studio", "==>onAdDismissedFullScreenContent");
                AppOpenAdManager.getInstance().isShowing = false;

                InterstitialManager mgr = (InterstitialManager) target;
                // Drops the manager's reference to the ad that just closed, so code that checks
                // interstitialAd finds no ad ready.
                mgr.interstitialAd = null;

                AdEventReporter listener = (AdEventReporter) extra;

                if (listener != null) {
                    if (!mgr.keepAd) {
                        listener.onFinished();
                    }
                    listener.onDismissed();

                    if (mgr.dialog != null) {
                        mgr.dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                ((MediationInterstitialListener) target).onAdClosed((AbstractAdViewAdapter) extra);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);

                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) target;
                AdEventReporter listener = loadCallback.listener;

                if (listener != null) {
                    listener.onShowFailed(adError);
                    // After a failed show, onFinished is sent following onShowFailed regardless of
                    // keepAd.
                    loadCallback.listener.onFinished();

                    if (loadCallback.owner.dialog != null) {
                        loadCallback.owner.dialog.dismiss();
                    }
                }
                break;
            }
            case 1: {
                Log.e("Qtonz-Studio", "==>onAdFailedToShowFullScreenContent");

                InterstitialManager mgr = (InterstitialManager) target;
                // Cleared here as on dismissal, so a failed ad is not left in place for a later
                // show.
                mgr.interstitialAd = null;

                AdEventReporter listener = (AdEventReporter) extra;

                if (listener != null) {
                    listener.onShowFailed(adError);
                    listener.onFinished();

                    if (mgr.dialog != null) {
                        mgr.dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            // Only mode 1 forwards impressions; in the other modes this callback does not pass
            // them to any listener.
            case 1: {
                super.onAdImpression();
                Log.e("Qtonz-Studio", "==>onAdImpression");

                AdEventReporter listener = (AdEventReporter) extra;
                if (listener != null) {
                    listener.onImpression();
                }
                break;
            }
            default: {
                super.onAdImpression();
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdShowedFullScreenContent();
                AppOpenAdManager.getInstance().isShowing = true;
                break;
            }
            case 1: {
                Log.e("Qtonz-Studio", "==>onAdShowedFullScreenContent");
                AppOpenAdManager.getInstance().isShowing = true;
                break;
            }
            default: {
                ((MediationInterstitialListener) target).onAdOpened((AbstractAdViewAdapter) extra);
                break;
            }
        }
    }

    /**
     * Mediation constructor: fixes mode at 2 and stores the listener as target and the adapter as
     * extra, matching the casts in the mode 2 branches.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.mode = 2;
        this.extra = adapter;
        this.target = listener;
    }
}
