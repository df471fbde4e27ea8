/*
 * Serves two roles chosen by mode, and target must have the matching type. In mode 0, target is an
 * AlternateAdLoadCallback, and the outcome of the fallback native request is relayed to that
 * callback's listener. In mode 1, target is the StartActivity: moving on or a failed show opens
 * MainActivity and finishes the start screen, while closing an ad resets the manager's
 * currentClicked to -1. Callbacks that do not match the current mode do nothing.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.StartActivity;

import ads.AdEventReporter;
import ads.NativeAdResult;

public final class StartScreenAdCallback extends AdEventReporter {
    public final int mode;
    public final Object target;

    public StartScreenAdCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onNextAction() {
        switch (mode) {
            case 1: {
                InterstitialManager manager = InterstitialManager.getInstance();
                MyApplication app = MyApplication.instance;
                // Throws a NullPointerException if the application instance is not yet set, before
                // the interval or navigation is touched.
                Intrinsics.checkNotNull(app);
                // Applies the application's timeoutMillis through setInterstitialInterval, passing
                // false, before leaving the start screen.
                manager.setInterstitialInterval(app.timeoutMillis, false);

                StartActivity activity = (StartActivity) target;
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing the start activity removes it from the back stack, so pressing back in
                // MainActivity does not return here.
                activity.finish();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0: {
                Log.e("Qtonz-Studio", "onAdFailedToLoad: loadAdNativeLanguageAlternate normal - " + loadAdError.getMessage());
                ((AlternateAdLoadCallback) target).listener.onLoadFailed(loadAdError);
                break;
            }
        }
    }

    @Override
    public final void onShowFailed(AdError adError) {
        switch (mode) {
            case 1: {
                StartActivity activity = (StartActivity) target;
                // A failed show still moves on to MainActivity, but unlike onNextAction it does
                // not set the interstitial interval first.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAdResult nativeAdResult) {
        switch (mode) {
            case 0: {
                Log.d("Qtonz-Studio", "onNativeAdLoaded: loadAdNativeLanguageAlternate normal");
                ((AlternateAdLoadCallback) target).listener.onNativeLoaded(nativeAdResult);
                break;
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 1: {
                // The value -1 is written directly to the singleton, and the log line reads it
                // back from there.
                InterstitialManager.getInstance().currentClicked = -1;
                Log.e("StartActivity", "onCreate -> Admob currentClicked = " + InterstitialManager.getInstance().currentClicked);
                break;
            }
        }
    }
}
