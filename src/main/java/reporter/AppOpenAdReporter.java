/*
 * Decorator over another ad reporter: every callback goes straight to the wrapped listener except
 * onAdLoaded, which becomes onAdSplashReady, so the wrapped listener never gets a plain loaded
 * event from here.
 */
package reporter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import ads.AdEventReporter;

/**
 * Reporter of the splash app-open load: "loaded" (onAdLoaded) reaches the splash listener as
 * onAdSplashReady(), so the splash decides whether to show it; everything else passes through.
 */
public class AppOpenAdReporter extends AdEventReporter {
    public final AdEventReporter listener;

    public AppOpenAdReporter(AdEventReporter listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdSplashReady();
    }

    @Override
    public void onNextAction() {
        listener.onNextAction();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        listener.onAdFailedToShow(error);
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }
}
