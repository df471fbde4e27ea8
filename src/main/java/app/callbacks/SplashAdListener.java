/*
 * Forwards ad events to SplashActivity, and the constructor mode decides which events are acted
 * on. Mode 0 reacts to a ready splash ad by showing an app-open ad through a new listener in mode
 * 4. Mode 1 records a click. Mode 3 stores a native ad result in the application's
 * splashAdLiveData and notifies the activity. Modes 0, 2 and 4 move to the next screen on
 * onNextAction, but only while the activity is alive. An event that a mode does not handle is
 * ignored.
 */
package app.callbacks;

import android.util.Log;

import ads.AdEventReporter;
import ads.NativeAdResult;
import app.ads.AppOpenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SplashActivity;

public final class SplashAdListener extends AdEventReporter {
    public final int mode;
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override // ads.AdEventReporter
    public final void onNextAction() {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 0:
                Log.e("EEEEEEE", "==> onNextAction");
                // The isDestroyed and isFinishing checks stop a late ad callback from navigating
                // out of an activity that is already closing.
                if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
                    splashActivity.goToNext();
                    return;
                }
                return;
            case 4:
                if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
                    splashActivity.goToNext();
                    return;
                }
                return;
            case 2:
                if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
                    splashActivity.goToNext();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdSplashReady() {
        switch (this.mode) {
            case 0:
                Log.e("EEEEEEE", "==> onAdSplashReady");
                SplashActivity splashActivity = this.activity;
                if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
                    // adReady is recorded even when an earlier click stops the app-open ad from
                    // being shown.
                    splashActivity.adReady = true;
                    if (!splashActivity.adClicked) {
                        Log.e("SplashActivity", "showAdsOpenAppSplash");
                        // The new listener in mode 4 calls goToNext on onNextAction and only logs
                        // load or show failures.
                        AppOpenAdManager.getInstance().showAppOpenAd(splashActivity, new SplashAdListener(splashActivity, 4));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 3:
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                // Stores null on failure, while success stores the ad. onNativeAdFinished runs on
                // all three mode-3 outcomes, so success and failure reach the activity through the
                // same call.
                myApplication.splashAdLiveData.setValue(null);
                splashActivity.onNativeAdFinished();
                Log.e("NATIVE_LANGUAGE_ID", "==> onAdFailedToLoad 1");
                return;
            case 4:
                Log.e("SplashActivity", "onAdFailedToLoad -> ");
                // Mode 4 failures are only logged here and do not navigate.
                return;
            default:
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onNativeAdLoaded(NativeAdResult nativeAdResult) {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 3:
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                myApplication.splashAdLiveData.setValue(nativeAdResult);
                splashActivity.onNativeAdFinished();
                Log.e("NATIVE_LANGUAGE_ID", "==> onNativeAdLoaded 1");
                return;
            default:
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdFailedToShow(AdError adError) {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 3:
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                myApplication.splashAdLiveData.setValue(null);
                splashActivity.onNativeAdFinished();
                Log.e("NATIVE_LANGUAGE_ID", "==> onAdFailedToShow 1");
                return;
            case 4:
                Log.e("SplashActivity", "onAdFailedToShow -> ");
                return;
            default:
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdClicked() {
        switch (this.mode) {
            case 1:
                // Mode 1 only records the click. onAdSplashReady in mode 0 then reads adClicked
                // and skips showing the app-open ad.
                this.activity.adClicked = true;
                Log.e("SplashActivity", "onAdClicked -> called");
                return;
            default:
                return;
        }
    }
}
