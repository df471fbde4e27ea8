/*
 * Builds an OnboardingBinding from the start layout's views and attaches StartButtonClickListener
 * instances with indices 0 to 2, then loads the native ad for the bottom frame. Ad results go
 * through one CallbackAdapter created in mode 2. It gets the loaded NativeAdResult, or null on
 * failure or when there is no application instance. Callbacks that arrive while the activity is
 * finishing are dropped.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.LoadAdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import ads.AdEventReporter;
import ads.AdManager;
import ads.NativeAdResult;
import app.callbacks.StartButtonClickListener;
import app.support.CallbackAdapter;
import app.ui.binding.AdContentBinding;
import app.ui.binding.OnboardingBinding;

/**
 * Welcome screen after onboarding: "Get started" (to the home screen, through an interstitial when
 * one is ready), privacy policy and terms links, and a native ad at the bottom.
 */
public final class StartActivity extends AppCompatActivity {
    public OnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The constructor takes the views in this fixed order, so the casts and the order must
        // match both OnboardingBinding and activity_start. The included ad layout is bound
        // separately through AdContentBinding.bind.
        binding = new OnboardingBinding(
                (RelativeLayout) findViewById(R.id.startRoot),
                (AppCompatButton) findViewById(R.id.btnGetStart),
                (ImageView) findViewById(R.id.ivStartImage),
                (ImageView) findViewById(R.id.ivNewHalloweenImage),
                (ImageView) findViewById(R.id.ivOldImage),
                AdContentBinding.bind(findViewById(R.id.layouinclude)),
                (FrameLayout) findViewById(R.id.layoutAdNative),
                (LinearLayout) findViewById(R.id.llContent),
                (RelativeLayout) findViewById(R.id.rlBottom),
                (TextView) findViewById(R.id.tvWelcome),
                (TextView) findViewById(R.id.tvWelcomeDesc),
                (TextView) findViewById(R.id.tvPrivacyPolicy),
                (TextView) findViewById(R.id.tvTerms),
                (TextView) findViewById(R.id.tvAnd),
                (TextView) findViewById(R.id.tvAgree));

        // One listener class serves all three views; the index passed with each picks the action
        // it runs.
        binding.btnStart.setOnClickListener(new StartButtonClickListener(this, 0));
        binding.viewDot1.setOnClickListener(new StartButtonClickListener(this, 1));
        binding.viewDot2.setOnClickListener(new StartButtonClickListener(this, 2));

        loadNativeAd();
    }

    private void loadNativeAd() {
        // Created before the null check so the missing-application path and both ad callbacks
        // report to the same adapter, where null means no ad to show.
        CallbackAdapter adState = new CallbackAdapter(this, 2);
        MyApplication app = MyApplication.instance;
        if (app == null) {
            // Without the application instance there is no ad unit id, so the adapter is told at
            // once that there is no ad.
            adState.updateLoadingState(null);
            return;
        }
        // Requests the start-screen native ad unit rendered with the native_large layout.
        AdManager.getInstance().loadNativeAd(this, app.nativeAdIdStartScreen, R.layout.native_large, new AdEventReporter() {
            @Override
            public void onNativeAdLoaded(NativeAdResult nativeAdResult) {
                // The load can end after the user has left; a finishing activity ignores the
                // result so no view of a closing screen is updated.
                if (!isFinishing()) {
                    adState.updateLoadingState(nativeAdResult);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (!isFinishing()) {
                    adState.updateLoadingState(null);
                }
            }
        });
    }
}
