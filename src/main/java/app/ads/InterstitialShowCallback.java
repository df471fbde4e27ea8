/*
 * Handles the full-screen events of an interstitial that is already loaded. It reports clicks,
 * show failures and dismissals to an AdEventReporter and keeps the shared AppOpenAdManager flags
 * in step. Modes 0 and 1 behave the same; any other mode also stamps owner.lastShownTime when the
 * ad closes or fails to show. On dismissal the impression time is saved, onFinished is sent unless
 * the owner's keepAd is set, then onDismissed follows and the owner's dialog is closed.
 */
package app.ads;

import android.content.Context;

import ads.InterstitialImpressionTime;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdEventReporter;
import tracking.AdRevenueTracker;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in each callback; only values other than 0 and 1 update
     * owner.lastShownTime.
     */
    public final int mode;
    public final InterstitialManager owner;
    public final Context context;
    public final AdEventReporter listener;
    /**
     * The shown ad, whose ad unit id is read in onAdClicked for revenue tracking.
     */
    public final InterstitialAd ad;

    public InterstitialShowCallback(
            InterstitialManager owner,
            Context context,
            AdEventReporter listener,
            InterstitialAd ad,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0: {
                super.onAdClicked();

                // The click flag lives on the AppOpenAdManager singleton, so it is shared with
                // every other ad callback that sets it.
                if (owner.trackClicks) {
                    AppOpenAdManager.getInstance().clickTracked = true;
                }
                if (listener != null) {
                    listener.onClicked();
                }

                AdRevenueTracker.track(context, ad.getAdUnitId());
                break;
            }
            case 1: {
                super.onAdClicked();
                if (owner.trackClicks) {
                    AppOpenAdManager.getInstance().clickTracked = true;
                }

                if (listener != null) {
                    listener.onClicked();
                }

                AdRevenueTracker.track(context, ad.getAdUnitId());
                break;
            }
            default: {
                super.onAdClicked();
                if (owner.trackClicks) {
                    AppOpenAdManager.getInstance().clickTracked = true;
                }

                if (listener != null) {
                    listener.onClicked();
                }

                AdRevenueTracker.track(context, ad.getAdUnitId());
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // Cleared before the listener runs, so anything the listener starts already sees
                // no full-screen ad as showing.
                AppOpenAdManager.getInstance().isShowing = false;

                InterstitialImpressionTime.save(context);

                if (listener != null) {
                    // keepAd suppresses onFinished but not onDismissed; when both fire, the
                    // listener hears onFinished first.
                    if (!owner.keepAd) {
                        listener.onFinished();
                    }
                    listener.onDismissed();
                }

                // The dialog is closed whether or not a listener was given.
                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                break;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                AppOpenAdManager.getInstance().isShowing = false;

                InterstitialImpressionTime.save(context);

                if (listener != null) {
                    if (!owner.keepAd) {
                        listener.onFinished();
                    }
                    listener.onDismissed();
                }

                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                // Records the wall-clock time in milliseconds at the moment of dismissal, before
                // the listener is told.
                owner.lastShownTime = System.currentTimeMillis();
                AppOpenAdManager.getInstance().isShowing = false;

                InterstitialImpressionTime.save(context);

                if (listener != null) {
                    if (!owner.keepAd) {
                        listener.onFinished();
                    }
                    listener.onDismissed();
                }

                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);

                // On a failed show the dialog is closed only when a listener exists, unlike
                // dismissal, where this class always closes it.
                if (listener != null) {
                    listener.onShowFailed(adError);
                    if (!owner.keepAd) {
                        listener.onFinished();
                    }

                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                }
                break;
            }
            case 1: {
                super.onAdFailedToShowFullScreenContent(adError);

                if (listener != null) {
                    listener.onShowFailed(adError);
                    if (!owner.keepAd) {
                        listener.onFinished();
                    }

                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                // A failed show also stamps lastShownTime, and this happens before the listener
                // hears of the failure.
                owner.lastShownTime = System.currentTimeMillis();

                if (listener != null) {
                    listener.onShowFailed(adError);
                    if (!owner.keepAd) {
                        listener.onFinished();
                    }

                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdShowedFullScreenContent();
                // Marks a full-screen ad as on screen in the shared AppOpenAdManager; every mode
                // does the same here.
                AppOpenAdManager.getInstance().isShowing = true;
                break;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
                AppOpenAdManager.getInstance().isShowing = true;
                break;
            }
            default: {
                super.onAdShowedFullScreenContent();
                AppOpenAdManager.getInstance().isShowing = true;
                break;
            }
        }
    }
}
