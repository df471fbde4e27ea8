/*
 * Full-screen content callback for a shown interstitial. It builds one InterstitialShowCallback
 * from its constructor arguments and forwards each of the five SDK events to it unchanged, so all
 * show-time behaviour lives in that delegate.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdEventReporter;

/** The start screen's name for {@link InterstitialShowCallback}: every event goes to one. */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialShowCallback delegate;

    public InterstitialContentCallback(InterstitialManager owner, Context context, AdEventReporter listener,
                                       InterstitialAd ad, int mode) {
        // Each callback gets a fresh delegate. mode is passed through untouched, and only the
        // delegate reads it.
        this.delegate = new InterstitialShowCallback(owner, context, listener, ad, mode);
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        delegate.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        delegate.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdImpression() {
        delegate.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        delegate.onAdShowedFullScreenContent();
    }
}
