/*
 * Drives the splash sequence in two steps. Step 0 waits for the activity's splashDelay and then
 * posts step 1 on the main looper. Step 1 starts loading the language-screen native ad for new
 * users, then picks which splash ad to load from string preferences. Step 1 reads
 * "splash_open_ads" three times: to turn ads off with "0", to choose between app-open and
 * interstitial loading, and to decide whether the application also shows its splash interstitial
 * for IS_USER users. SplashAdListener in mode 3 receives the native ad outcome, and the activity's
 * adClicked and interstitialStarted flags are shared with its ad listeners.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdManager;
import app.ads.AppStats;
import prefs.TimeStamps;
import prefs.AppPreferences;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SplashActivity;

public final class SplashStepRunnable implements Runnable {
    public final int step;
    public final SplashActivity activity;

    public SplashStepRunnable(SplashActivity splashActivity, int step) {
        this.step = step;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = this.step;
        SplashActivity splashActivity = this.activity;
        switch (step) {
            case 0: {
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // A fresh Handler on the main looper makes step 1 run on the UI thread splashDelay
                // milliseconds later, whatever thread ran step 0.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashStepRunnable(splashActivity, 1), splashActivity.splashDelay);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                long splashTimeout = AppStats.getInstance().splashTimeout;
                PreferenceStore preferences = PreferenceStore.getInstance(splashActivity);
                Intrinsics.checkNotNull(preferences);
                // A missing key counts as a new user, so a first launch requests the native ad.
                boolean isNewUser = preferences.sharedPreferences.getBoolean("new_user", true);
                if (isNewUser) {
                    Log.e("preloadLangugeOne", "==>");
                    // Layout choice: "1" keeps the small layout and "2" selects the large one. Any
                    // other value, including the default "0", also keeps the small layout.
                    String languageAdLayout = AppPreferences.getInstance(splashActivity).getString("native_language_one", "0");
                    Log.e("preLoadNativeAdLangugeTwo", "==>" + languageAdLayout);
                    boolean isSmallLayout = Intrinsics.areEqual(languageAdLayout, "1");
                    int layoutId = R.layout.native_small_langugae;
                    if (isSmallLayout) {
                        Log.e("preloadLangugeOne", " ==>" + languageAdLayout);
                    } else if (Intrinsics.areEqual(languageAdLayout, "2")) {
                        Log.e("preloadLangugeOne", " ==>" + languageAdLayout);
                        layoutId = R.layout.native_large;
                    }
                    String languageAdSetting = AppPreferences.getInstance(splashActivity).getString("native_language_one", "1");
                    // "0" skips the load. The activity is told the native ad is finished and
                    // splashAdLiveData gets null, the same outcome as a failed load in
                    // SplashAdListener mode 3.
                    if (Intrinsics.areEqual(languageAdSetting, "0")) {
                        splashActivity.onNativeAdFinished();
                        MyApplication myApplication = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication);
                        myApplication.splashAdLiveData.setValue(null);
                    } else {
                        AdManager adManager = AdManager.getInstance();
                        MyApplication myApplication2 = MyApplication.instance;
                        Intrinsics.checkNotNull(myApplication2);
                        adManager.loadNativeAd(splashActivity, myApplication2.nativeAdIdLangOne, layoutId, new SplashAdListener(splashActivity, 3));
                    }
                }
                String splashOpenAdsSetting = AppPreferences.getInstance(splashActivity).getString("splash_open_ads", "1");
                // "0" turns splash ads off and goes straight to the next screen. The click-counter
                // and splash-interstitial steps below are skipped as well.
                if (Intrinsics.areEqual(splashOpenAdsSetting, "0")) {
                    Log.e("IsAdOff", "==>");
                    splashActivity.goToNext();
                } else {
                    boolean isLanguageOpened = AppPreferences.getInstance(splashActivity).getBoolean("IS_LANGUAGE_OPENED");
                    String splashOpenAds = AppPreferences.getInstance(splashActivity).getString("splash_open_ads", "1");
                    Log.e("SplashActivity", " tagCheck  == > " + AppPreferences.getInstance(splashActivity).getString("tag_click_interstitial_ad_count", "3"));
                    try {
                        AppStats appStats = AppStats.getInstance();
                        // The interstitial click counter comes from a string preference that
                        // defaults to "3". If the value does not parse as an integer, for example
                        // "abc", the counter falls back to 6.
                        String newValue = AppPreferences.getInstance(splashActivity).getString("tag_click_interstitial_ad_count", "3");
                        Intrinsics.checkNotNullExpressionValue(newValue, "getString(...)");
                        appStats.interstitialClickCount = Integer.parseInt(newValue);
                        Log.e("SplashActivity", " try == > " + isLanguageOpened);
                    } catch (Exception unused) {
                        AppStats.getInstance().interstitialClickCount = 6;
                    }
                    Log.e("SplashActivity", " tagCheck  == > " + splashOpenAds);
                    if (splashOpenAds == null) {
                        splashActivity.goToNext();
                    } else {
                        // Value "1" loads an app-open ad and "2" an interstitial. "3" loads an
                        // interstitial if the language screen has been opened, after stamping
                        // "time_interval", and an app-open ad otherwise. "4" does the reverse of
                        // "3". Any other value goes to the next screen. Before an interstitial
                        // load, interstitialStarted is set, and a recorded click skips the load.
                        switch (splashOpenAds) {
                            case "1":
                                splashActivity.loadAppOpenAd();
                                break;
                            case "2":
                                splashActivity.interstitialStarted = true;
                                if (!splashActivity.adClicked) {
                                    splashActivity.loadInterstitialAd();
                                }
                                break;
                            case "3":
                                if (isLanguageOpened) {
                                    TimeStamps.saveTime(PreferenceStore.getInstance(splashActivity), "time_interval");
                                    splashActivity.interstitialStarted = true;
                                    if (!splashActivity.adClicked) {
                                        splashActivity.loadInterstitialAd();
                                    }
                                    break;
                                } else {
                                    splashActivity.loadAppOpenAd();
                                    break;
                                }
                            case "4":
                                if (isLanguageOpened) {
                                    splashActivity.loadAppOpenAd();
                                } else {
                                    splashActivity.interstitialStarted = true;
                                    if (!splashActivity.adClicked) {
                                        splashActivity.loadInterstitialAd();
                                    }
                                }
                                break;
                            default:
                                splashActivity.goToNext();
                                break;
                        }
                    }
                    String splashAdMode = AppPreferences.getInstance(splashActivity).getString("splash_open_ads", "1");
                    if (splashAdMode != null) {
                        // The hashCode switch matches the one-character strings "1" (49), "2" (50)
                        // and "4" (52), and equals confirms each match. For IS_USER users in those
                        // three modes, the application is also asked to show its splash
                        // interstitial. Mode "3" and every other value return without doing so.
                        int hashCode = splashAdMode.hashCode();
                        if (hashCode != 49) {
                            if (hashCode != 50) {
                                if (hashCode == 52 && splashAdMode.equals("4") && AppPreferences.getInstance(splashActivity).getBoolean("IS_USER")) {
                                    MyApplication myApplication3 = MyApplication.instance;
                                    Intrinsics.checkNotNull(myApplication3);
                                    myApplication3.showSplashInterstitial();
                                    return;
                                }
                                return;
                            } else if (splashAdMode.equals("2") && AppPreferences.getInstance(splashActivity).getBoolean("IS_USER")) {
                                Log.e("INTER_PRELOAD", "Splash Second Time After Inter" + splashAdMode);
                                MyApplication myApplication4 = MyApplication.instance;
                                Intrinsics.checkNotNull(myApplication4);
                                myApplication4.showSplashInterstitial();
                                return;
                            } else {
                                return;
                            }
                        } else if (splashAdMode.equals("1") && AppPreferences.getInstance(splashActivity).getBoolean("IS_USER")) {
                            Log.e("INTER_PRELOAD", "Splash Second Time After App Open " + splashAdMode);
                            MyApplication myApplication5 = MyApplication.instance;
                            Intrinsics.checkNotNull(myApplication5);
                            myApplication5.showSplashInterstitial();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
        }
    }
}
