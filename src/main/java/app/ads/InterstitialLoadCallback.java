/*
 * Receives the result of an interstitial load. On success it passes the ad to the listener, then
 * attaches a paid-event listener and a mode 0 FullScreenAdCallback that reads owner, listener and
 * context from this object. On failure it logs the message and sends onLoadFailed, then
 * onFinished.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdEventReporter;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final  InterstitialManager owner;
    public final  AdEventReporter listener;
    public final  Context context;

    public InterstitialLoadCallback(InterstitialManager owner,
                                    AdEventReporter listener,
                                    Context context) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {

        if (listener != null) {
            listener.onLoaded(ad);
        }

        ad.setOnPaidEventListener(new InterstitialPaidListener(this, context, ad,1));

        // Mode 0 with this object as target and the ad as extra; FullScreenAdCallback casts to
        // exactly these types.
        FullScreenContentCallback callback = new FullScreenAdCallback(0, this, ad);
        ad.setFullScreenContentCallback(callback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("Qtonz-Studio", adError.getMessage());

        if (listener != null) {
            listener.onLoadFailed(adError);
            listener.onFinished();
        }
    }
}
