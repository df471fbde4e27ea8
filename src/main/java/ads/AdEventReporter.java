/*
 * A do-nothing base for ad callbacks: screens and wrappers subclass it and override only the
 * events they need, while the alias methods at the end route every wrapper name into one of the
 * overridable methods. Wrappers such as InterstitialCallback and ReloadingInterstitialCallback
 * extend it and forward to a screen's instance, so one event can pass through a chain of these
 * objects before it reaches the screen. A static shared instance serves callers that need some
 * reporter but react to nothing.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The one ad callback of the app. Every method does nothing; a screen overrides the events it
 * reacts to. "Go on to the next step" is onNextAction() and nothing else: every "no ad" path
 * (load failed, no ad held, timeout, show failed, dismissed) ends in exactly one onNextAction().
 *
 * The other names the ad wrapper calls (onFinished, onDismissed, onShowFailed, ...) only forward to
 * the method of the same meaning, so overriding the method named first in each group is enough.
 */
public class AdEventReporter {

    /**
     * Created once when the class loads; as a plain AdEventReporter all its methods do nothing, so
     * passing it means ignoring every event.
     */
    private static final AdEventReporter SHARED = new AdEventReporter();

    public AdEventReporter() {
    }

    /** Shared instance, kept for the callers that check it before showing ads (no purchase gate). */
    public static AdEventReporter y() {
        // Returns the same object as getInstance().
        return SHARED;
    }

    public static AdEventReporter getInstance() {
        return SHARED;
    }

    // ---- overridden by screens ----

    /** Continue to the next step, with or without an ad shown. */
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    /** A banner has loaded. */
    public void onAdLoaded() {
    }

    /** A loaded interstitial is now held by adInstance. */
    public void onAdLoaded(AdInstance adInstance) {
    }

    /** The splash ad has loaded; the caller decides whether to show it. */
    public void onAdSplashReady() {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    /** A full-screen ad is about to show. */
    public void onAdShown() {
    }

    public void onNativeAdLoaded(NativeAdResult nativeAdResult) {
    }

    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
    }

    // ---- other names used by the wrapper: each forwards to the method above ----

    public void onFinished() {
        // Because onFinished and hideLoading both end in onNextAction, a subclass that overrides
        // one of them instead of onNextAction loses the other path.
        onNextAction();
    }

    public void hideLoading() {
        onNextAction();
    }

    public void onDismissed() {
        onAdClosed();
    }

    public void reportDismissed() {
        onAdClosed();
    }

    public void onShowFailed(AdError error) {
        onAdFailedToShow(error);
    }

    public void reportShowError(AdError error) {
        onAdFailedToShow(error);
    }

    public void onLoadFailed(LoadAdError error) {
        onAdFailedToLoad(error);
    }

    public void onSkip() {
        // onSkip reaches onAdSplashReady, not onNextAction, so the splash-ready handler also
        // decides what happens on a skip.
        onAdSplashReady();
    }

    public void onLoaded(InterstitialAd interstitialAd) {
        onInterstitialLoad(interstitialAd);
    }

    public void onClicked() {
        onAdClicked();
    }

    public void reportClick() {
        onAdClicked();
    }

    public void onImpression() {
        onAdImpression();
    }

    public void reportShown() {
        onAdImpression();
    }

    public void onNativeLoaded(NativeAdResult nativeAdResult) {
        onNativeAdLoaded(nativeAdResult);
    }

    public void onNativeAdReady(NativeAd nativeAd) {
        onUnifiedNativeAdLoaded(nativeAd);
    }

    /**
     * The overload is chosen by the argument's static type: a NativeAd goes to
     * onUnifiedNativeAdLoaded, a NativeAdResult to onNativeAdLoaded above.
     */
    public void onNativeAdLoaded(NativeAd nativeAd) {
        onUnifiedNativeAdLoaded(nativeAd);
    }
}
