// Stand-in: in MyApplication this name stands for androidx.core.view.WindowInsetsControllerCompat.Impl (the
// implementation behind a WindowInsetsControllerCompat; the minifier merged unrelated classes under one name). Each
// member hands on to a real androidx.core.view.WindowInsetsControllerCompat: setAppearanceLightStatusBars,
// hideSystemBars = hide(WindowInsetsCompat.Type.systemBars()), setSystemBarsBehavior.
package compat;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class AdEventReporter implements com.adjust.sdk.OnAttributionChangedListener,
        com.adjust.sdk.OnEventTrackingSucceededListener, com.adjust.sdk.OnEventTrackingFailedListener,
        com.adjust.sdk.OnSessionTrackingSucceededListener, com.adjust.sdk.OnSessionTrackingFailedListener {
    private final WindowInsetsControllerCompat compat;

    /**
     * The same merged name also stands for the Adjust SDK listeners MyApplication registers (added by
     * helper ads): without a controller, an instance only logs the Adjust callbacks.
     */
    public AdEventReporter() {
        this(null);
    }

    @Override
    public void onAttributionChanged(com.adjust.sdk.AdjustAttribution attribution) {
        android.util.Log.d("DemoAdjust", "onAttributionChanged");
    }

    @Override
    public void onEventTrackingSucceeded(com.adjust.sdk.AdjustEventSuccess success) {
        android.util.Log.d("DemoAdjust", "onEventTrackingSucceeded");
    }

    @Override
    public void onEventTrackingFailed(com.adjust.sdk.AdjustEventFailure failure) {
        android.util.Log.d("DemoAdjust", "onEventTrackingFailed");
    }

    @Override
    public void onSessionTrackingSucceeded(com.adjust.sdk.AdjustSessionSuccess success) {
        android.util.Log.d("DemoAdjust", "onSessionTrackingSucceeded");
    }

    @Override
    public void onSessionTrackingFailed(com.adjust.sdk.AdjustSessionFailure failure) {
        android.util.Log.d("DemoAdjust", "onSessionTrackingFailed");
    }

    public AdEventReporter(WindowInsetsControllerCompat compat) {
        this.compat = compat;
    }

    /** The real controller the members hand on to. */
    protected WindowInsetsControllerCompat compat() {
        return compat;
    }

    public void setAppearanceLightStatusBars(boolean light) {
        compat().setAppearanceLightStatusBars(light);
    }

    public void hideSystemBars() {
        compat().hide(WindowInsetsCompat.Type.systemBars());
    }

    public void setSystemBarsBehavior(int behavior) {
        compat().setSystemBarsBehavior(behavior);
    }
}
