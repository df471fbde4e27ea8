/*
 * One back-callback class whose kind picks the screen. It is enabled from construction, so it
 * handles back as soon as it is added.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back handlers. Kind 3: back on the
 * drawing screen goes home after the interstitial. Kind 7: back on the home screen asks whether to
 * exit.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Object host;
    public final int kind;

    public BackPressHandler(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 3) {
            DrawTogetherActivity activity = (DrawTogetherActivity) host;
            activity.navigationTarget = 2;
            activity.showInterstitialAd();
        } else {
            // Every kind other than 3 lands here, so host must then be a MainActivity or the cast
            // throws.
            MainActivity.exitApp((MainActivity) host);
        }
    }
}
