/*
 * Handles the result of an app-open ad load for AppOpenAdManager. Either result first cancels the
 * timeout task posted on the shared handler and then reports to the AdEventReporter. A success
 * stores the ad in the manager's loadedAd and attaches paid-event callbacks. Because the
 * constructor sets showOnLoad to false, it then reports onAdLoaded rather than scheduling a
 * DispatchTask.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.dispatch.DispatchTask;
import ads.AdEventReporter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import events.PaidEventHandler;
import paid.AppOpenPaidCallback;
import reporter.AppOpenAdReporter;
import task.TimeoutTask;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final boolean showOnLoad;
    public final long loadStartTime;
    public final long timeout;
    public final AdEventReporter listener;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final Context context;

    public final AppOpenAdManager manager;

    /**
     * loadTime is a start stamp in the same milliseconds as System.currentTimeMillis, and the
     * timeout is fixed at 1000 ms.
     */
    public AppOpenLoadCallback(AppOpenAdManager manager, Handler handler, TimeoutTask timeoutRunnable, AppOpenAdReporter adEventReporter, long loadTime, Context context) {
        this.manager = manager;
        this.handler = handler;
        this.timeoutTask = timeoutRunnable;
        this.listener = adEventReporter;
        this.showOnLoad = false;
        this.loadStartTime = loadTime;
        this.timeout = 1000L;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Cancelling the timeout first stops it from also firing for a load that has already
        // ended.
        this.handler.removeCallbacks(this.timeoutTask);
        this.listener.onAdFailedToLoad(loadAdError);
        // A failed load still ends in onNextAction, so the caller's flow moves on without an ad.
        this.listener.onNextAction();
        Log.e("JJJJJJ","a");
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AppOpenAd ad = appOpenAd;
        Log.e("JJJJJJ","b");
        this.handler.removeCallbacks(this.timeoutTask);
        // The manager keeps the ad in loadedAd until a show clears it.
        this.manager.loadedAd = ad;
        ad.setOnPaidEventListener(new PaidEventHandler(7));
        ad.setOnPaidEventListener(new AppOpenPaidCallback(4, this, ad));
        if (this.showOnLoad) {
            Log.e("JJJJJJ","c");
            long elapsed = System.currentTimeMillis() - this.loadStartTime;
            long delay = elapsed >= this.timeout ? 0L : elapsed;
            new Handler().postDelayed(new DispatchTask(this, this.context, this.listener, 3), delay);
            
        } else {
            Log.e("JJJJJJ","d");
            this.listener.onAdLoaded();
        }
    }

}
