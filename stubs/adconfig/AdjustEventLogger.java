// Stand-in: the Adjust SDK listeners MyApplication registers (attribution, event and session tracking); each
// callback only logs.
package adconfig;

public class AdjustEventLogger implements com.adjust.sdk.OnAttributionChangedListener,
        com.adjust.sdk.OnEventTrackingSucceededListener, com.adjust.sdk.OnEventTrackingFailedListener,
        com.adjust.sdk.OnSessionTrackingSucceededListener, com.adjust.sdk.OnSessionTrackingFailedListener {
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
}
