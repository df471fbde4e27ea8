/*
 * Paid-event listener for the app-open ad: on each paid event it passes the value, the ad unit id
 * and the mediation adapter details from the ad's response info to the revenue tracker, using the
 * application context of the load callback's context.
 */
package paid;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenLoadCallback;
import tracking.AdRevenueTracker;

/** Revenue of the splash app-open ad, sent to the revenue tracker. */
public final class AppOpenPaidCallback implements OnPaidEventListener {
    public final int kind;
    public final AppOpenLoadCallback loadCallback;
    public final AppOpenAd ad;

    public AppOpenPaidCallback(int kind, AppOpenLoadCallback loadCallback, AppOpenAd ad) {
        this.kind = kind;
        this.loadCallback = loadCallback;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdRevenueTracker.logAdRevenue(loadCallback.context.getApplicationContext(), value, ad.getAdUnitId(),
                ad.getResponseInfo().getMediationAdapterClassName(),
                ad.getResponseInfo().getLoadedAdapterResponseInfo());
    }
}
