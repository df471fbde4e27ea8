/*
 * One eager singleton runs both kinds of app-open ads. The splash path loads on a given unit with
 * a timeout posted on the main looper; showAppOpenAd then moves the held ad into appOpenAd, shows
 * a loading dialog and posts the next step 800 ms later. The resume path loads into loadedAd
 * (primary unit) or shownAd (fallback unit) through AppOpenAdLoader. The activity callbacks keep
 * currentActivity up to date, and each process ON_START tries a resume ad with the same
 * dialog-then-delay steps, gated by the flags that screens and ad wrappers set.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

import ads.AdEventReporter;
import app.callbacks.SplashAdListener;
import app.dispatch.DispatchTask;
import dialogs.LoadingDialog;
import reporter.AppOpenAdReporter;
import task.TimeoutTask;

/**
 * App-open ads: the splash app-open ad, and the ad shown when the app comes back to the
 * foreground (registered as activity callbacks and as a process lifecycle observer).
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Created when the class loads; the private constructor leaves getInstance() as the only way
     * to reach it.
     */
    private static final AppOpenAdManager INSTANCE = new AppOpenAdManager();

    /** A resume app-open ad is on screen. */
    public static boolean isShowingAd;

    /**
     * Until this is true, showResumeAdIfAvailable does nothing.
     */
    public boolean isInitialized;
    public Application application;
    public Context context;
    /**
     * Used as the primary unit when primaryAdUnitId is null.
     */
    public String appResumeAdId;
    /**
     * Activities whose exact class is listed here never get a resume ad; subclasses are not
     * matched.
     */
    public final List<Class<?>> disabledActivities = new ArrayList<>();

    /** Resume ads are allowed again (set by the screens on resume). */
    public boolean isEnabled;
    public boolean isAppResumed;
    /** A full-screen interstitial is showing: no resume ad over it. */
    public boolean isShowing;
    /** The user clicked an ad and left the app: no resume ad on return. */
    public boolean clickTracked;
    /** Skips the next timed interstitial once (AdManager.showInterstitialAdTimed clears it). */
    public boolean skipNextTimedInterstitial;

    public Activity activity;
    public Activity currentActivity;
    public Dialog loadingDialog;

    /** Splash app-open ad being shown, and its unit. */
    public AppOpenAd appOpenAd;
    public String adUnitId;
    public boolean dismissed;

    /** Resume ads: loaded on the primary unit, else on the fallback unit. */
    public AppOpenAd loadedAd;
    public AppOpenAd shownAd;
    /**
     * Starts true so the first loadNextAd requests an ad; requestAd clears it, and a failed load
     * sets it again.
     */
    public boolean needsReload = true;
    public String primaryAdUnitId;
    public String fallbackAdUnitId;
    public String mediationName;

    private AppOpenAdManager() {
    }

    public static AppOpenAdManager getInstance() {
        return INSTANCE;
    }

    // ---- splash ----

    /**
     * Loads the splash app-open ad. The listener hears onAdSplashReady() when it is loaded, or
     * onNextAction() when it failed or timeout ms passed.
     */
    public void loadOpenAppAdSplash(Context context, String adUnitId, long timeout, SplashAdListener listener) {
        // A new splash load overwrites the context and unit of any earlier one.
        this.context = context;
        this.adUnitId = adUnitId;
        Handler handler = new Handler(Looper.getMainLooper());
        AppOpenAdReporter reporter = new AppOpenAdReporter(listener);
        TimeoutTask timeoutTask = new TimeoutTask(reporter);
        // Posted before the load starts, so it fires after timeout ms even if the load never calls
        // back; the load callback receives the same handler, task and reporter along with the
        // start time.
        handler.postDelayed(timeoutTask, timeout);
        AppOpenAd.load(context, adUnitId, AppStats.getInstance().buildAdRequest(),
                new AppOpenLoadCallback(this, handler, timeoutTask, reporter, System.currentTimeMillis(), context));
    }

    /** Shows the loaded splash ad on activity; without one the listener goes on at once. */
    public void showAppOpenAd(Activity activity, AdEventReporter listener) {
        // The held ad is moved out of loadedAd, so a later call without a new load takes the null
        // path.
        appOpenAd = loadedAd;
        loadedAd = null;
        // Example: with loadedAd null, the listener's onNextAction runs at once and no dialog
        // appears.
        if (appOpenAd == null) {
            listener.onNextAction();
            return;
        }
        this.activity = activity;
        currentActivity = activity;
        showLoadingDialog(activity);
        // The next step runs 800 ms after the loading dialog opens, through DispatchTask kind 2
        // with this manager, the listener and the activity.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, listener, activity, 2), 800L);
    }

    public void showAdIfAvailable(Context context, AdEventReporter listener) {
        // Without a tracked activity there is nothing to show on, so the listener goes on at once.
        if (currentActivity != null) {
            showAppOpenAd(currentActivity, listener);
        } else {
            listener.onNextAction();
        }
    }

    // ---- resume ads ----

    /** Loads a resume ad on the primary unit (true) or the fallback unit (false). */
    public void requestAd(boolean primary) {
        // Example: primary true with primaryAdUnitId null and appResumeAdId set loads on
        // appResumeAdId; primary false has no other choice than fallbackAdUnitId.
        String unit = primary ? (primaryAdUnitId != null ? primaryAdUnitId : appResumeAdId) : fallbackAdUnitId;
        // An early return leaves needsReload as it was, so a later loadNextAd tries again.
        if (application == null || unit == null || unit.isEmpty()) {
            return;
        }
        // Cleared before loading, so repeated loadNextAd calls start no second load while one is
        // pending.
        needsReload = false;
        if (context == null) {
            context = application;
        }
        // Loads with the application rather than an activity, and AppOpenAdLoader writes the
        // result back into this manager.
        AppOpenAd.load(application, unit, AppStats.getInstance().buildAdRequest(), new AppOpenAdLoader(this, primary));
    }

    public void loadNextAd() {
        // A fallback ad held in shownAd does not stop a new primary request.
        if (loadedAd == null && needsReload) {
            requestAd(true);
        }
    }

    private void showResumeAdIfAvailable() {
        // Nothing is shown before initialisation, without a foreground activity, or while a resume
        // ad or an interstitial is already on screen.
        if (!isInitialized || currentActivity == null || isShowingAd || isShowing) {
            return;
        }
        if (clickTracked) {
            // One ad click skips exactly one resume ad, because the flag is cleared as it is used.
            clickTracked = false;
            return;
        }
        if (disabledActivities.contains(currentActivity.getClass())) {
            return;
        }
        // The primary ad wins; the fallback ad is used only when no primary ad is held.
        AppOpenAd ad = loadedAd;
        if (ad == null) {
            // The fallback ad is taken here; a primary ad is dropped by the callback once shown.
            ad = shownAd;
            shownAd = null;
        }
        if (ad == null) {
            // With no ad at hand this resume shows nothing, and a load is requested for the next
            // one.
            loadNextAd();
            return;
        }
        appOpenAd = ad;
        activity = currentActivity;
        showLoadingDialog(currentActivity);
        // Same dialog-then-800 ms sequence as the splash path, with AppOpenShowTask posted for the
        // next step.
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenShowTask(this), 800L);
    }

    private void showLoadingDialog(Activity activity) {
        // Any exception from creating or showing the dialog is logged and leaves loadingDialog
        // null, and the caller still posts its delayed step.
        try {
            loadingDialog = new LoadingDialog(activity, 0);
            loadingDialog.show();
        } catch (Exception e) {
            Log.e("AppOpenManager", "loading dialog: " + e);
            loadingDialog = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // As a process lifecycle observer, ON_START means the app came to the foreground, so a
        // resume ad is tried then.
        if (event == Lifecycle.Event.ON_START) {
            showResumeAdIfAvailable();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Start and resume both record the activity, so the most recent one on screen is the one a
        // resume ad is shown on.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is still the tracked one: when A opens B, B
        // starts before A is destroyed, and that newer reference is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
