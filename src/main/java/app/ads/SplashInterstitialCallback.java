/*
 * Reacts to the splash interstitial load on behalf of an InterstitialManager. A loaded ad is
 * stored on the owner, and it is shown at once only if the owner's pendingShow is set, which
 * SplashTimeoutTask does when it finds no ad yet. Once the owner's isStopped is set, load results
 * are ignored, but show failures are still reported.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdEventReporter;
import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.SplashAdListener;

public final class SplashInterstitialCallback extends AdEventReporter {
    public final InterstitialManager owner;
    /**
     * Fixed to true by the constructor, so onLoaded shows the ad rather than calling onSkip.
     */
    public final boolean showAd;
    public final Context context;
    public final AdEventReporter listener;

    public SplashInterstitialCallback(InterstitialManager owner, Context context, SplashAdListener listener) {
        this.owner = owner;
        this.showAd = true;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onLoaded(InterstitialAd ad) {
        Log.e("Qtonz-Studio", "onInterstitialLoad ==> 8");
        if (owner.isStopped) return;

        if (ad != null) {
            owner.interstitialAd = ad;
            if (owner.pendingShow) {
                if (showAd) {
                    owner.showSplashAd((AppCompatActivity) context, listener);
                } else {
                    listener.onSkip();
                }
            }
        }
    }

    @Override
    public final void onLoadFailed(LoadAdError loadAdError) {
        Log.e("Qtonz-Studio", "onInterstitialLoad ==> onAdFailedToLoad");
        if (owner.isStopped) return;

        if (listener != null) {
            listener.onFinished();
            // Cancels the pending timeout task on the owner's handler, so the timer does not also
            // act after this failure has already been reported.
            if (owner.handler != null && owner.timeoutTask != null) {
                owner.handler.removeCallbacks(owner.timeoutTask);
            }
            listener.onLoadFailed(loadAdError);
        }
    }

    @Override
    public final void onShowFailed(AdError adError) {
        Log.e("Qtonz-Studio", "onInterstitialLoad ==> onAdFailedToShow");
        if (listener != null) {
            listener.onFinished();
            listener.onShowFailed(adError);
        }
    }
}
