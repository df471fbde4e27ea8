/*
 * Static reporting helpers: ad clicks and paid impressions become analytics events carrying the ad
 * unit id, while mediation revenue only goes to the debug log.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Ad clicks and ad revenue, reported to analytics. */
public final class AdRevenueTracker {
    private AdRevenueTracker() {
    }

    public static void track(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        // Each call logs one event through the shared analytics instance for the context.
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", params);
    }

    public static void logAdRevenue(Context context, AdValue value, String adUnitId, String adapterClassName,
                                    AdapterResponseInfo adapterResponseInfo) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_network", adapterClassName);
        // Micros to currency units: 1,500,000 micros becomes 1.5, computed in double so fractions
        // survive.
        params.putDouble("value", value.getValueMicros() / 1_000_000.0);
        params.putString("currency", value.getCurrencyCode());
        // The SDK's integer precision type is passed on unchanged.
        params.putInt("precision", value.getPrecisionType());
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }

    public static void logMediationRevenue(AdValue value, String adUnitId, String mediationName) {
        Log.d("AdRevenue", mediationName + " " + adUnitId + ": " + value.getValueMicros() + " " + value.getCurrencyCode());
    }
}
