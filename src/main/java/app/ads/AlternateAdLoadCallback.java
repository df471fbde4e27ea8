/*
 * Handles the result of a priority native ad request. A success goes straight to the stored
 * listener. A failure starts a second native request for the same ad unit, and that request's
 * outcome reaches the same listener through a StartScreenAdCallback in mode 0.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ads.AdEventReporter;
import ads.NativeAdResult;
import reporters.ForwardingAdReporter;

public final class AlternateAdLoadCallback extends AdEventReporter {
    public final InterstitialManager owner;
    public final Activity activity;
    public final String adUnitId;
    public final int priority;
    public final AdEventReporter listener;

    public AlternateAdLoadCallback(InterstitialManager owner,
                                   Activity activity,
                                   String adUnitId,
                                   int priority,
                                   AdLoadCallback listener) {
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.priority = priority;
        // The listener is kept as an AdEventReporter; only onNativeLoaded and onLoadFailed are
        // called on it, either here or by the mode 0 adapter.
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Qtonz-Studio",
                "onAdFailedToLoad: loadAdNativeLanguageAlternate priority - " + loadAdError.getMessage());

        // Mode 0 makes the adapter read this object's listener, so both the fallback's success and
        // its failure end up with the original caller.
        StartScreenAdCallback adapter =
                new StartScreenAdCallback(this, 0);

        // Fall back to the normal-priority native request
        ForwardingAdReporter reporter = new ForwardingAdReporter(owner, adapter, priority, 2);
        // The request goes through the singleton rather than through owner; the reporter receives
        // owner, the adapter and this callback's priority, with 2 as its last argument.
        InterstitialManager.getInstance().loadNativeAd(activity, adUnitId, reporter);
    }

    @Override
    public final void onNativeAdLoaded(NativeAdResult nativeAdResult) {
        Log.d("Qtonz-Studio", "onNativeAdLoaded: loadAdNativeLanguageAlternate priority");
        listener.onNativeLoaded(nativeAdResult);
    }
}
