/*
 * Launcher activity that registers itself on the application object, starts the splash banner load
 * and runs the consent request before any splash step. SplashStepRunnable and SplashAdListener
 * hold this activity and drive the rest of the flow through its public methods and flags, which
 * are the state shared with them. goToNext is guarded by navigated, so several ad callbacks ending
 * close together open only one next screen. onDestroy clears the application's reference only
 * while it still points at this instance.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import app.ads.AdsConsentManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PreferenceStore;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import ads.AdManager;
import app.ads.AppOpenAdManager;
import app.ads.AppStats;
import app.callbacks.SplashAdListener;
import app.callbacks.SplashStepRunnable;

/**
 * Launcher screen. After splashDelay, SplashStepRunnable preloads the language native ad for new
 * users and runs the splash ad chosen by the remote key splash_open_ads (app-open ad, interstitial
 * or none); every path ends in goToNext(): the language screen for a new user, else the home
 * screen.
 */
public final class SplashActivity extends AppCompatActivity {
    /** Time the splash stays up before the ad step runs. */
    public long splashDelay = 1500L;
    /** Delay before a loaded splash interstitial may show. */
    public static final long SPLASH_INTERSTITIAL_DELAY = 3000L;
    public boolean adReady;
    public boolean adClicked;
    public boolean interstitialStarted;
    /** The language native ad preload has ended (loaded, failed or switched off). */
    public boolean nativeAdFinished;
    /**
     * Set by the first goToNext call. Later calls return at once, so the next screen is started
     * and the splash finished only once.
     */
    private boolean navigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyApplication app = MyApplication.instance;
        if (app != null) {
            app.splashActivity = this;
            // Skipped when the application instance is null. The banner reports through
            // SplashAdListener mode 1; modes 0 and 2 below serve the app-open ad and the
            // interstitial.
            AdManager.loadBannerAd(this, app.bannerAdIdSplashScreen, new SplashAdListener(this, 1));
        }
        // The consent step comes first; the splash steps start once it is over, whatever its outcome.
        new AdsConsentManager(this).requestUMP(() -> new Handler(Looper.getMainLooper()).post(new SplashStepRunnable(this, 0)));
    }

    public final void onNativeAdFinished() {
        nativeAdFinished = true;
    }

    /** Leaves the splash once: new users choose a language first, others go home. */
    public final void goToNext() {
        // Also refuses to navigate once the activity is finishing or destroyed, for example when
        // an ad callback arrives after the user has left the splash.
        if (navigated || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        PreferenceStore prefs = PreferenceStore.getInstance(this);
        // A missing PreferenceStore and a never-written key both count as a new user, so a fresh
        // install always goes to the language screen first.
        boolean newUser = prefs == null || prefs.sharedPreferences.getBoolean("new_user", true);
        Log.e("SplashActivity", "goToNext -> newUser = " + newUser);
        startActivity(new Intent(this, newUser ? LanguageActivity.class : MainActivity.class));
        finish();
    }

    public final void loadAppOpenAd() {
        MyApplication app = MyApplication.instance;
        // With no application instance the ad id is an empty string. The load is bounded by
        // AppStats' splashTimeout and reports through SplashAdListener mode 0.
        AppOpenAdManager.getInstance().loadOpenAppAdSplash(this, app != null ? app.appOpenAdId : "",
                AppStats.getInstance().splashTimeout, new SplashAdListener(this, 0));
    }

    public final void loadInterstitialAd() {
        MyApplication app = MyApplication.instance;
        // Same timeout as the app-open path, plus SPLASH_INTERSTITIAL_DELAY (3000 ms) before the
        // ad may show, reporting through mode 2.
        AppStats.getInstance().loadSplashInterstitialAds(this, app != null ? app.interSplashAdId : "",
                AppStats.getInstance().splashTimeout, SPLASH_INTERSTITIAL_DELAY, new SplashAdListener(this, 2));
    }

    @Override
    protected void onDestroy() {
        MyApplication app = MyApplication.instance;
        // Compared by identity so that a newer splash instance that already registered itself is
        // not cleared when an older one is destroyed.
        if (app != null && app.splashActivity == this) {
            app.splashActivity = null;
        }
        super.onDestroy();
    }
}
