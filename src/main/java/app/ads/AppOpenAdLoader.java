/*
 * Load callback for a resume app-open ad: a primary success fills loadedAd and a fallback success
 * fills shownAd, each ad getting a paid-event listener of kind 0 or 1. A failure marks the manager
 * for reload and, after a primary failure, tries the fallback unit once.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Load callback of a resume app-open ad; a failed primary load falls back to the fallback unit. */
public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final boolean primary;

    public AppOpenAdLoader(AppOpenAdManager manager, boolean primary) {
        this.manager = manager;
        this.primary = primary;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        if (primary) {
            manager.loadedAd = ad;
        } else {
            manager.shownAd = ad;
        }
        ad.setOnPaidEventListener(new PaidEventListener(this, ad, primary ? 0 : 1));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("AppOpenManager", "resume ad failed to load: " + error.getMessage());
        // Set to true first; requestAd(false) then clears it again, so loadNextAd waits until the
        // fallback load also fails, and a failed fallback load starts no further load.
        manager.needsReload = true;
        if (primary && manager.fallbackAdUnitId != null) {
            manager.requestAd(false);
        }
    }
}
