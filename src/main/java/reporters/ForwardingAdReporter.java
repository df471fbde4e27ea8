/*
 * Adapter between the native-ad loader's reporter callbacks and a caller's reporter: the loaded
 * native ad is wrapped together with the layout resource the caller chose, and every other event
 * is passed on. Each forward is guarded, so a null callback makes this reporter drop all events
 * silently.
 */
package reporters;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdEventReporter;
import ads.NativeAdResult;

/**
 * Native-ad load reporter: a loaded ad goes to the callback as a NativeAdResult with layoutRes;
 * failures, clicks and impressions are passed on unchanged.
 */
public class ForwardingAdReporter extends AdEventReporter {
    public final Object owner;
    public final AdEventReporter callback;
    public final int layoutRes;
    public final int mode;

    public ForwardingAdReporter(Object owner, AdEventReporter callback, int layoutRes, int mode) {
        this.owner = owner;
        this.callback = callback;
        this.layoutRes = layoutRes;
        this.mode = mode;
    }

    @Override
    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
        // The NativeAdResult pairs layoutRes with the ad, so the receiver gets both in one object
        // and does not need to track which layout was requested.
        if (callback != null) {
            callback.onNativeAdLoaded(new NativeAdResult(layoutRes, nativeAd));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded();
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
}
