/*
 * Receives AdMob banner lifecycle events and relays them to an AdEventReporter, adding click
 * bookkeeping and revenue tracking. The second constructor wraps the screen's callback in a
 * BannerViewReporter, which updates the shimmer and container before the callback sees the
 * outcome; it also takes the Context from the AdView. On a click, the shared AppOpenAdManager
 * click flag is set when the owner has trackClicks on. The listener is then notified and the ad
 * unit is recorded with AdRevenueTracker.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.AdEventReporter;
import reporters.ForwardingAdReporter;
import tracking.AdRevenueTracker;

public final class BannerAdListener extends AdListener {

    /**
     * Selects behaviour. Only mode 0 forwards impressions to the listener; clicks and load
     * failures are handled the same way for every mode.
     */
    public final int mode;
    public final InterstitialManager owner;
    public final AdEventReporter listener;
    public final Context context;
    public final String adUnitId;

    public BannerAdListener(InterstitialManager owner,
                            ForwardingAdReporter listener,
                            Context context,
                            String adUnitId,
                            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Banner role: the banner's AdView reports here; the shimmer and container are updated by a
     * {@link BannerViewReporter} before the screen's callback hears the outcome.
     */
    public BannerAdListener(InterstitialManager owner,
                            com.facebook.shimmer.ShimmerFrameLayout shimmer,
                            android.widget.FrameLayout container,
                            AdEventReporter callback,
                            com.google.android.gms.ads.AdView adView,
                            String adUnitId,
                            int mode) {
        this(owner, new BannerViewReporter(owner, shimmer, container, callback), adView.getContext(), adUnitId, mode);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0: {
                super.onAdClicked();
                // Records the click on the shared AppOpenAdManager singleton so that class can
                // read it later; this happens only when the owner's trackClicks is set.
                if (owner.trackClicks) {
                    AppOpenAdManager.getInstance().clickTracked = true;
                }
                if (listener != null) {
                    listener.onClicked();
                }

                // Revenue tracking uses the Context and ad unit captured at construction, and it
                // runs even when there is no listener.
                AdRevenueTracker.track(context, adUnitId);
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

                AdRevenueTracker.track(context, adUnitId);
                break;
            }
        }
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Unlike the other callbacks here, this one calls the listener without a null check, so
        // the listener must be non-null for any instance whose ad can fail to load.
        switch (mode) {
            case 0: {
                listener.onLoadFailed(adError);
                break;
            }
            default: {
                listener.onLoadFailed(adError);
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            case 0: {
                super.onAdImpression();

                if (listener != null) {
                    listener.onImpression();
                }
                break;
            }
            // In any mode other than 0, the impression reaches only the AdMob base class and not
            // the listener.
            default: {
                super.onAdImpression();
                break;
            }
        }
    }

}
