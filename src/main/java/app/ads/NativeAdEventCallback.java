/*
 * Serves as both a native-ad load listener and a paid-event listener, chosen by which constructor
 * built it and by kind. On load, it forwards the ad to the AdEventReporter kept in the nativeAd
 * field. It then registers a new kind-1 instance, holding the same manager, context and ad unit,
 * as that ad's paid-event listener. On a paid event, it logs revenue with the ad's adapter details
 * and, when a mediation name is known, logs mediation revenue too. All fields are Object and cast
 * at use, so a wrong argument type surfaces as a ClassCastException inside the callback.
 */
package app.ads;

import android.content.Context;

import ads.AdEventReporter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import tracking.AdRevenueTracker;

public final class NativeAdEventCallback
        implements NativeAd.OnNativeAdLoadedListener,
        OnPaidEventListener {

    /**
     * Field meanings depend on the constructor: the first stores a listener in nativeAd, the
     * second the loaded ad.
     */
    public final Object target;
    public final Object context;
    public final Object adUnitId;
    public final Object nativeAd;
    public final int kind;

    /**
     * Builds the load-listener form; the listener argument lands in nativeAd and is read back as
     * an AdEventReporter.
     */
    public NativeAdEventCallback(Object target, Object listener, Object context, Object adUnitId, int kind) {
        this.kind = kind;
        this.target = target;
        this.nativeAd = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Builds the paid-event form, keeping the ad so its response info can be read per event.
     */
    public NativeAdEventCallback(Object target, Context context, String adUnitId, NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // target must be an InterstitialManager here whatever the kind.
        InterstitialManager manager = (InterstitialManager) target;
        AdEventReporter listener = (AdEventReporter) this.nativeAd;
        Context context = (Context) this.context;
        String adUnitId = (String) this.adUnitId;
        
        listener.onNativeAdLoaded(nativeAd);
        // The paid-event listener built here always uses kind 1, so its revenue path reads
        // mediationName from this same manager.
        nativeAd.setOnPaidEventListener(new NativeAdEventCallback(manager, context, adUnitId, nativeAd, 1));
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 1 expects an InterstitialManager as target. Any other kind expects a NativeAdLoadListener
        // and reads the mediation name through its owner.
        switch (this.kind) {
            case 1:
                InterstitialManager manager = (InterstitialManager) this.target;
                Context context = (Context) this.context;
                String adUnitId = (String) this.adUnitId;
                NativeAd nativeAd = (NativeAd) this.nativeAd;
                
                // Each paid event logs revenue for this ad unit with the adapter class name and
                // loaded adapter info from the ad's response.
                AdRevenueTracker.logAdRevenue(
                        context,
                        adValue,
                        adUnitId,
                        nativeAd.getResponseInfo().getMediationAdapterClassName(),
                        nativeAd.getResponseInfo().getLoadedAdapterResponseInfo()
                );
                // Mediation revenue is logged only once the manager has a mediation name; while it
                // is null, only the general line above is recorded.
                String mediationName = manager.mediationName;
                if (mediationName != null) {
                    AdRevenueTracker.logMediationRevenue(adValue, adUnitId, mediationName);
                }
                break;
            default:
                NativeAdLoadListener loadListener = (NativeAdLoadListener) this.target;
                Context currentContext = (Context) this.context;
                String currentAdUnitId = (String) this.adUnitId;
                NativeAd currentNativeAd = (NativeAd) this.nativeAd;
                
                AdRevenueTracker.logAdRevenue(
                        currentContext,
                        adValue,
                        currentAdUnitId,
                        currentNativeAd.getResponseInfo().getMediationAdapterClassName(),
                        currentNativeAd.getResponseInfo().getLoadedAdapterResponseInfo()
                );
                // The mediation name comes from the listener's owner rather than from the target
                // itself.
                String currentMediationName = loadListener.owner.mediationName;
                if (currentMediationName != null) {
                    AdRevenueTracker.logMediationRevenue(adValue, currentAdUnitId, currentMediationName);
                }
                break;
        }
    }
}
