/*
 * Central ad helper that initialises the Mobile Ads SDK, builds consent-aware requests, and loads
 * and shows native, interstitial, splash and banner ads. SDK events go to callback classes that
 * receive this object as their owner. Every load goes through buildAdRequest, which reads the TCF
 * strings from the default shared preferences of the stored application context, so init must run
 * first for consent to be applied. Showing an interstitial counts it against a per-unit daily cap,
 * puts up a loading dialog and posts the real show 800 ms later on the main thread. Splash loads
 * share the interstitialAd, pendingShow, isStopped, handler and timeoutTask fields, so one splash
 * sequence runs at a time.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

import ads.AdEventReporter;
import ads.AdInstance;
import ads.InterstitialCallback;
import app.callbacks.SplashAdListener;
import app.dispatch.DispatchTask;
import dialogs.LoadingDialog;
import reporters.ForwardingAdReporter;

/**
 * The AdMob-level ad helper: requests, interstitial and native loads, banners and the show of a
 * loaded interstitial. The one instance is {@link AppStats#getInstance()}; this type is the name
 * the callbacks of app.ads use for it.
 */
public class InterstitialManager {

    /** Daily per-unit show cap, kept in "setting_admob.pref" under the unit id. */
    static final int MAX_SHOWS_PER_DAY = 100;

    /**
     * Application context set by init and null until then. While it is null, buildAdRequest adds
     * no consent extras and loadInterstitial does nothing.
     */
    public Context context;

    /**
     * The loading dialog shown before a full-screen ad. The three names are the same dialog:
     * every assignment sets all of them.
     */
    public Dialog loadingDialog;
    public Dialog dialog;
    public Dialog progressDialog;

    /** When true, a screen's onNextAction() runs before the interstitial shows, not on dismissal. */
    public boolean keepAd;
    /** Ad clicks set AppOpenAdManager.clickTracked, so the next resume shows no app-open ad. */
    public boolean trackClicks;
    public String mediationName;

    /** Timed interstitial: last time one was closed, and the minimum interval between two. */
    public long lastShownTime;
    public long interval;

    public int currentClicked;
    public int interstitialClickCount;
    public int clickCount;
    public int counter;

    /**
     * Default splash timeout in milliseconds. loadSplashInterstitialAds is given its own timeout
     * argument and does not read this field.
     */
    public long splashTimeout = 30_000L;
    public boolean adsLoading;
    public boolean adsInitialized;

    // Splash interstitial state
    public InterstitialAd interstitialAd;
    /** The splash delay has passed: show the splash interstitial as soon as it loads. */
    public boolean pendingShow;
    /** The splash timeout has passed: a late load is ignored. */
    public boolean isStopped;
    public Handler handler;
    public Runnable timeoutTask;

    public static InterstitialManager getInstance() {
        return AppStats.getInstance();
    }

    public final void init(Context context, List<String> testDevices, String tiktokToken) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // an Activity.
        this.context = context.getApplicationContext();
        MobileAds.initialize(context);
        // Test device ids are applied only when a list is given. A null list leaves the SDK's
        // request configuration as it was.
        if (testDevices != null) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
        }
    }

    /** IABTCF_PurposeConsents as written by the consent SDK, or "". */
    public final String getPurposeConsents() {
        return tcfPrefs().getString("IABTCF_PurposeConsents", "");
    }

    /** IABTCF_TCString as written by the consent SDK, or "". */
    public final String getTcString() {
        return tcfPrefs().getString("IABTCF_TCString", "");
    }

    private SharedPreferences tcfPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** An ad request; non-personalised ("npa") when the first purpose consent is refused. */
    public final AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // With no context yet, or an empty consent string, the request carries no network extras
        // at all. The preference values are read fresh on every request, so a consent change
        // applies to the next load.
        if (context != null && !getPurposeConsents().isEmpty()) {
            Bundle extras = new Bundle();
            // Only the first character is checked. For "0110" the first purpose is refused, so
            // npa=1 is added; for "1110" it is not added, but the TC string is still attached.
            if (getPurposeConsents().charAt(0) == '0') {
                extras.putString("npa", "1");
            }
            extras.putString("IABTCF_TCString", getTcString());
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    // ---- native ----

    public final void loadNativeAd(Context context, String adUnitId, ForwardingAdReporter callback) {
        // The same ForwardingAdReporter goes to both the native-ad callback and the ad listener,
        // so the screen hears both the loaded ad and a load failure. loadBanner builds
        // BannerAdListener with 1 where this uses 0.
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAdEventCallback(this, callback, context, adUnitId, 0))
                .withAdListener(new BannerAdListener(this, callback, context, adUnitId, 0))
                .build();
        adLoader.loadAd(buildAdRequest());
    }

    // ---- interstitial ----

    public final void loadInterstitialAd(Context context, String adUnitId, AdEventReporter callback) {
        InterstitialAd.load(context, adUnitId, buildAdRequest(), new InterstitialLoadCallback(this, callback, context));
    }

    /** Preloads an interstitial into the application's slot: home screen (true) or secondary. */
    public final void loadInterstitial(String adUnitId, boolean forHomeScreen) {
        // Skipped quietly before init or without a unit id, so no callback fires.
        if (context == null || adUnitId == null) {
            return;
        }
        // Slot 1 is the home screen and slot 2 the secondary one, as chosen by forHomeScreen.
        loadInterstitialAd(context, adUnitId,
                new InterstitialCallback(new AdInstance(2), new AdLoadCallback(forHomeScreen ? 1 : 2)));
    }

    /** Shows ad unless today's cap for its unit is reached; then the screen goes on at once. */
    public final void showInterstitialWithDailyCap(Context context, AdEventReporter callback, InterstitialAd ad) {
        SharedPreferences prefs = context.getSharedPreferences("setting_admob.pref", 0);
        long firstTime = prefs.getLong("KEY_FIRST_TIME", 0L);
        // The cap window starts at the first check and lasts 24 hours (86,400,000 ms). Once it has
        // passed, or if it was never set, the whole file is cleared, which resets every unit's
        // count, and a new window starts now.
        if (firstTime == 0L || System.currentTimeMillis() - firstTime >= 86_400_000L) {
            prefs.edit().clear().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
        }
        // With the cap at 100, a unit already shown 100 times in the window is skipped, and the
        // screen moves on through onNextAction without any ad.
        if (prefs.getInt(ad.getAdUnitId(), 0) >= MAX_SHOWS_PER_DAY) {
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        showInterstitial(context, callback, ad);
    }

    /** Loading dialog, then the ad 800 ms later (InterstitialShowTask checks the activity is resumed). */
    public final void showInterstitial(Context context, AdEventReporter callback, InterstitialAd ad) {
        SharedPreferences prefs = context.getSharedPreferences("setting_admob.pref", 0);
        // The count is raised before the show is attempted, so a show that later fails still
        // counts against the cap. Calling showInterstitial directly also counts the show but never
        // checks the cap.
        prefs.edit().putInt(ad.getAdUnitId(), prefs.getInt(ad.getAdUnitId(), 0) + 1).apply();
        currentClicked = 0;
        // If the dialog cannot be shown, no ad is shown and the screen goes on at once.
        if (!showLoadingDialog(context)) {
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        if (callback != null) {
            // onAdShown is reported once the dialog is up, before the ad itself appears.
            callback.onAdShown();
        }
        // The 800 ms delay keeps the dialog on screen briefly. InterstitialShowTask, built with
        // mode 1, then does the actual show.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowTask(this, context, callback, ad, 1), 800L);
    }

    /** The timed interstitial waits interval ms after the last one; showNow lets the next one show at once. */
    public final void setInterstitialInterval(long intervalMillis, boolean showNow) {
        interval = intervalMillis;
        // With showNow the last time becomes zero, so any interval has already passed. Otherwise
        // the wait starts now: with an interval of 60,000, the next timed ad may show one minute
        // after this call.
        lastShownTime = showNow ? 0L : System.currentTimeMillis();
    }

    // ---- splash interstitial ----

    /**
     * Loads the splash interstitial: after delay ms it is shown as soon as it is loaded; after
     * timeout ms without an ad the splash goes on (listener.onNextAction()).
     */
    public final void loadSplashInterstitialAds(Context context, String adUnitId, long timeout, long delay,
                                                SplashAdListener listener) {
        // Resetting these fields discards earlier splash state, so a repeat call starts a fresh
        // sequence. Tasks already posted by an earlier call are not removed and still run.
        interstitialAd = null;
        pendingShow = false;
        isStopped = false;
        handler = new Handler(Looper.getMainLooper());
        // Only the timeout task (mode 1) is kept in a field, so showSplashAd can cancel it. The
        // delay task (mode 0) is posted but not stored.
        timeoutTask = new SplashTimeoutTask(this, context, listener, 1);
        handler.postDelayed(new SplashTimeoutTask(this, context, listener, 0), delay);
        handler.postDelayed(timeoutTask, timeout);
        // The load outcome reaches SplashInterstitialCallback through the same
        // InterstitialLoadCallback path used by ordinary interstitial loads.
        InterstitialAd.load(context, adUnitId, buildAdRequest(),
                new InterstitialLoadCallback(this, new SplashInterstitialCallback(this, context, listener), context));
    }

    /** Shows the loaded splash interstitial after the loading dialog has been up for 800 ms. */
    public final void showSplashAd(AppCompatActivity activity, AdEventReporter listener) {
        // The timeout is cancelled first, so it cannot move the splash on while the ad is being
        // shown.
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        // Unlike showInterstitial, this ignores the result, so the dispatch task runs even if the
        // dialog failed to show.
        showLoadingDialog(activity);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, activity, listener, 1), 800L);
    }

    private boolean showLoadingDialog(Context context) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // All three fields point to the same new dialog, so code that dismisses any one of
            // them dismisses this one.
            loadingDialog = dialog = progressDialog = new LoadingDialog(context, 0);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            return true;
        } catch (Exception e) {
            Log.e("Qtonz-Studio", "loading dialog: " + e);
            // On failure all three fields are cleared, so no stale dialog is left to be dismissed
            // later.
            loadingDialog = dialog = progressDialog = null;
            return false;
        }
    }

    // ---- banner ----

    public final void loadBanner(Activity activity, String adUnitId, FrameLayout container,
                                 ShimmerFrameLayout shimmer, AdEventReporter callback, boolean collapsible) {
        try {
            // The shimmer runs as a placeholder until BannerAdListener hears the outcome.
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            AdSize adSize = AppStats.getAdaptiveBannerSize(activity, collapsible, "");
            // The placeholder takes the banner height converted from dp to pixels and rounded: 50
            // dp at density 3 gives 150 px. This keeps the layout from jumping when the banner
            // arrives.
            shimmer.getLayoutParams().height =
                    (int) (adSize.getHeight() * Resources.getSystem().getDisplayMetrics().density + 0.5F);
            adView.setAdSize(adSize);
            // Any earlier banner is removed first, so repeated calls leave only one AdView in the
            // container.
            container.removeAllViews();
            container.addView(adView);
            adView.setAdListener(new BannerAdListener(this, shimmer, container, callback, adView, adUnitId, 1));
            adView.loadAd(buildAdRequest());
        } catch (Exception e) {
            Log.e("Qtonz-Studio", "loadBanner: " + e);
        }
    }
}
