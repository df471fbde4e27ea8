/*
 * Adapts an ad load to a holder: the loaded interstitial is stored in the shared AdInstance before
 * the next callback hears onAdLoaded with that holder, and load failures, show failures and clicks
 * pass straight through.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Load callback that puts the loaded interstitial into adInstance and hands the holder on. */
public class InterstitialCallback extends AdEventReporter {
    public final AdInstance adInstance;
    public final AdEventReporter callback;

    public InterstitialCallback(AdInstance adInstance, AdEventReporter callback) {
        this.adInstance = adInstance;
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
        // Stored first, so the receiver of onAdLoaded already finds isReady() true.
        adInstance.interstitialAd = interstitialAd;
        // callback is used without a null check, so it must be set.
        callback.onAdLoaded(adInstance);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        callback.onAdFailedToShow(error);
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }
}
