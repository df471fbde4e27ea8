/*
 * Mutable holder of one interstitial that wrappers fill on load and empty on use; being ready
 * means only that an ad object is present.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Holds one loaded interstitial (null until a load succeeds). */
public class AdInstance {
    public int status;
    public InterstitialAd interstitialAd;

    public AdInstance(int status) {
        this.status = status;
    }

    public boolean isReady() {
        return interstitialAd != null;
    }
}
