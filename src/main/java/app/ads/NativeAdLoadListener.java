/*
 * Passes each loaded native ad to a ForwardingAdReporter, then attaches a mode 2
 * NativeAdEventCallback as its paid-event listener. That callback is given this listener, the
 * context, the ad unit id and the ad.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdEventReporter;
import reporters.ForwardingAdReporter;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final InterstitialManager owner;
    public final AdEventReporter listener;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadListener(
            InterstitialManager owner,
            ForwardingAdReporter listener,
            Context context,
            String adUnitId) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The listener is called without a null check, so it must be set whenever a native ad can
        // load.
        listener.onNativeAdReady(nativeAd);

        nativeAd.setOnPaidEventListener(new NativeAdEventCallback(this, context, adUnitId, nativeAd, 2));
    }
}
