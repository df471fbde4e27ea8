/*
 * Paid-event listener for a loaded interstitial. Each revenue value goes to AdRevenueTracker with
 * the ad's unit id and mediation adapter details, and it is also logged as mediation revenue when
 * the owner has a mediation name.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import tracking.AdRevenueTracker;

/** Revenue of a loaded interstitial, sent to the revenue tracker. */
public final class InterstitialPaidListener implements OnPaidEventListener {
    public final InterstitialLoadCallback loadCallback;
    public final Context context;
    public final InterstitialAd ad;
    public final int kind;

    public InterstitialPaidListener(InterstitialLoadCallback loadCallback, Context context, InterstitialAd ad, int kind) {
        this.loadCallback = loadCallback;
        this.context = context;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdRevenueTracker.logAdRevenue(context, value, ad.getAdUnitId(),
                ad.getResponseInfo().getMediationAdapterClassName(),
                ad.getResponseInfo().getLoadedAdapterResponseInfo());
        // mediationName is read when the event arrives, through the load callback's owner, so a
        // name set after loading still applies.
        if (loadCallback.owner.mediationName != null) {
            AdRevenueTracker.logMediationRevenue(value, ad.getAdUnitId(), loadCallback.owner.mediationName);
        }
    }
}
