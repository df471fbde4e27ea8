/*
 * Sets the saved language, wires the four settings rows to SettingClickListener instances told
 * apart by an index, and sends both the toolbar back and the system back through
 * showInterstitialAd. actionType records what to do once the ad step ends.
 * AppUtils.showInterAllInterstitial gets a factory that builds a SettingActivityCallback for each
 * ad mode, plus a closing action that reads actionType. So actionType must be set before the ad
 * step starts.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import app.callbacks.SettingActivityCallback;
import app.callbacks.SettingClickListener;
import app.utils.AppUtils;

/**
 * Settings: back, share the app, privacy policy, rate us. Leaving the screen goes through the
 * interstitial (remote key inter_all: "1" plain, "2" time-spaced, other values none).
 */
public final class SettingActivity extends AppCompatActivity {
    /** What to do once the interstitial is over: 0 = close the screen. */
    public int actionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView, so whatever it changes on this
        // context is in place before the layout is inflated.
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.ivBack).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.llShareApp).setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.llPrivacyPolicy).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.llRateUs).setOnClickListener(new SettingClickListener(this, 3));

        // Registered with this activity as lifecycle owner and enabled from the start, so system
        // back never falls through to the default finish. It sets actionType to 0 first so the
        // closing action finishes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                actionType = 0;
                showInterstitialAd();
            }
        });
    }

    public final void showInterstitialAd() {
        // The closing action runs after the ad step. Only actionType 0 finishes the screen; any
        // other value leaves it open.
        AppUtils.showInterAllInterstitial(this, mode -> new SettingActivityCallback(this, mode), () -> {
            if (actionType == 0) {
                finish();
            }
        });
    }
}
