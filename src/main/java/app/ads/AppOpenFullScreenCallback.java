/*
 * Relays full-screen events of a shown app-open ad back to AppOpenAdManager, with mode choosing
 * between two branches that share most steps. Mode 0 tracks clicks against the primary ad unit and
 * clears the manager's loadedAd when the ad shows. Any other mode uses the fallback unit and
 * clears shownAd instead, and after dismissal it also calls loadNextAd. The branches coordinate
 * through the manager's static isShowingAd flag. That flag is raised when the ad shows and lowered
 * on dismissal and, in the default mode, on a failed show.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import tracking.AdRevenueTracker;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    /**
     * 0 selects the first branch of every handler except onAdImpression, which switches on 1; all
     * other values take the default branch.
     */
    public final int mode;

    public AppOpenFullScreenCallback(AppOpenAdManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
            case 0:
                super.onAdClicked();
                
                // The click is tracked only while the manager holds an activity to pass to the
                // tracker.
                if(manager.activity != null)
                    AdRevenueTracker.track(manager.activity, manager.primaryAdUnitId);
                break;

            default:
                super.onAdClicked();
                
                if(manager.activity != null)
                    AdRevenueTracker.track(manager.activity, manager.fallbackAdUnitId);
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                manager.shownAd = null;
                // The ad is marked consumed and a new request follows at once; requestAd gets true
                // here but false in the default branch.
                manager.needsReload = true;
                AppOpenAdManager.isShowingAd = false;
                manager.requestAd(true);
                break;

            default:
                manager.shownAd = null;
                manager.needsReload = true;
                AppOpenAdManager.isShowingAd = false;
                manager.requestAd(false);
                manager.loadNextAd();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                break;

            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                // The dialog is touched only while the activity is alive and the dialog is
                // showing; an exception from dismiss is printed, and the state reset below still
                // runs.
                if (manager.activity != null && !manager.activity.isDestroyed() && manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    try {
                        manager.loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                manager.shownAd = null;
                AppOpenAdManager.isShowingAd = false;
                manager.requestAd(false);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            case 1:
                super.onAdImpression();
                break;

            default:
                super.onAdImpression();
                
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                // Shows raise the static flag that the dismissal handlers lower again.
                AppOpenAdManager.isShowingAd = true;
                manager.loadedAd = null;
                
                break;

            default:
                AppOpenAdManager.isShowingAd = true;
                manager.shownAd = null;
                
                break;
        }
    }
}
