/*
 * Handles three buttons on StartActivity, chosen by the constructor mode. Mode 0 logs the start
 * click. If the application holds a splash ad callback, it tries to show that interstitial under
 * interval and daily-count checks, and StartScreenAdCallback in mode 1 continues afterward.
 * Otherwise it preloads an interstitial and opens MainActivity directly. The other two modes open
 * a fixed web page. They first disable the tapped view and post a ViewEnableRunnable one second
 * later.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import ads.InterstitialShowCallback;
import ads.AdEventReporter;
import ads.AdInstance;
import app.ads.AppStats;
import app.ads.InterstitialContentCallback;
import app.ads.StartScreenAdCallback;
import prefs.AppPreferences;
import app.view.ViewEnableRunnable;
import analytics.EventLogger;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.StartActivity;

public final class StartButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public StartButtonClickListener(StartActivity startActivity, int mode) {
        this.mode = mode;
        this.activity = startActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        StartActivity startActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                EventLogger.logEvent(MyApplication.instance, "welcome_btn_start_click", "EventRegister", "StartActivity --> btnGetStart --> welcome_btn_start_click");
                MyApplication myApplication = MyApplication.instance;
                AdInstance adInstance = null;
                // The splash ad callback stored on the application decides the path. A null
                // application counts as having none.
                if ((myApplication != null ? myApplication.splashAdCallback : null) != null) {
                    Log.e("StartActivity", "onCreate -> if");
                    AdManager adManager = AdManager.getInstance();
                    MyApplication myApplication2 = MyApplication.instance;
                    if (myApplication2 != null) {
                        adInstance = myApplication2.splashAdCallback;
                    }
                    StartScreenAdCallback nextCallback = new StartScreenAdCallback(startActivity, 1);
                    adManager.getClass();
                    // Milliseconds since the last interstitial impression. With no stored time the
                    // default is 0, so the difference equals the current time.
                    long sinceLastImpression = System.currentTimeMillis() - startActivity.getSharedPreferences("qtonz_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L);
                    AdManager.getInstance().config.getClass();
                    // Skips the interstitial while the minimum interval since the last impression has not passed.
                    if (sinceLastImpression < 0 * 1000L) {
                        nextCallback.onNextAction();
                    } else {
                        AdEventReporter.getInstance().getClass();
                        // Only an ad instance that reports ready is shown. Otherwise nextCallback
                        // runs at once.
                        if (adInstance != null && adInstance.isReady()) {
                            InterstitialShowCallback showCallback = new InterstitialShowCallback(nextCallback, startActivity, adInstance);
                            AppStats appStats = AppStats.getInstance();
                            InterstitialAd interstitialAd = adInstance.interstitialAd;
                            // Copies interstitialClickCount into currentClicked before the show
                            // attempt.
                            appStats.currentClicked = appStats.interstitialClickCount;
                            // The first call starts a counting window by storing KEY_FIRST_TIME
                            // and setting IS_FIRST_OPEN. Clearing the admob file later removes
                            // KEY_FIRST_TIME too, which is why it is written again immediately
                            // afterward.
                            if (!startActivity.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                                startActivity.getSharedPreferences("setting_admob.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                startActivity.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
                            } else {
                                long firstTime = startActivity.getSharedPreferences("setting_admob.pref", 0).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                                // Resets the per-ad counters once a day.
                                if (System.currentTimeMillis() - firstTime >= 86400000L) {
                                    startActivity.getSharedPreferences("setting_admob.pref", 0).edit().clear().apply();
                                    startActivity.getSharedPreferences("setting_admob.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                }
                            }
                            AdEventReporter.getInstance().getClass();
                            // With an instance but no underlying ad, showCallback continues
                            // without showing anything.
                            if (interstitialAd == null) {
                                showCallback.onNextAction();
                            } else {
                                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(appStats, startActivity, showCallback, interstitialAd, 0));
                                String adUnitId = interstitialAd.getAdUnitId();
                                // Show counts are kept per ad unit id in the admob file, which the
                                // daily reset clears. At 100 or more, the ad is skipped and
                                // showCallback.onNextAction runs instead.
                                if (startActivity.getSharedPreferences("setting_admob.pref", 0).getInt(adUnitId, 0) < 100) {
                                    appStats.showInterstitial(startActivity, showCallback, interstitialAd);
                                } else {
                                    showCallback.onNextAction();
                                }
                            }
                        } else {
                            nextCallback.onNextAction();
                        }
                    }
                    return;
                }
                Log.e("StartActivity", "onCreate -> else");
                AppStats appStats = AppStats.getInstance();
                String newValue = AppPreferences.getInstance(startActivity).getString("tag_click_interstitial_ad_count", "3");
                Intrinsics.checkNotNullExpressionValue(newValue, "getString(...)");
                // Without a splash ad callback, currentClicked is set from the same
                // "tag_click_interstitial_ad_count" preference that the splash step reads.
                appStats.currentClicked = Integer.parseInt(newValue);
                Log.e("StartActivity", "onCreate -> Admob currentClicked = " + AppStats.getInstance().currentClicked);
                AppStats appStats2 = AppStats.getInstance();
                MyApplication myApplication3 = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication3);
                // Preloads an interstitial, then opens MainActivity and finishes this activity so
                // Back does not return here.
                appStats2.loadInterstitial(myApplication3.interstitialAdId, true);
                startActivity.startActivity(new Intent(startActivity, MainActivity.class));
                startActivity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                Intrinsics.checkNotNull(view);
                // Disables the view at once and posts a ViewEnableRunnable after 1000 ms, so a
                // quick second tap on the disabled view does nothing.
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/privacy-policy"));
                // resolveActivity returns null when no app can handle the VIEW intent. In that
                // case a toast is shown instead, and duration 1 is Toast.LENGTH_LONG.
                if (intent.resolveActivity(startActivity.getPackageManager()) != null) {
                    startActivity.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(startActivity, startActivity.getString(R.string.no_browser_found), 1).show();
                    return;
                }
            }
            default: {
                // Uses the same tap guard and no-browser fallback as mode 1, for the second page.
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                Intrinsics.checkNotNull(view);
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://terms.example/terms-of-service"));
                if (intent2.resolveActivity(startActivity.getPackageManager()) != null) {
                    startActivity.startActivity(intent2);
                    return;
                } else {
                    Toast.makeText(startActivity, startActivity.getString(R.string.no_browser_found), 1).show();
                    return;
                }
            }
        }
    }
}
