// Stand-in for the Adjust SDK: attribution is not tracked here; calls are accepted and logged.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    final String appToken;
    final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    /**
     * These setters ignore their argument, unlike the Adjust SDK, which keeps it for initSdk.
     */
    public void setLogLevel(LogLevel level) {}

    public void enablePreinstallTracking() {}

    public void enableSendingInBackground() {}

    public void setOnAttributionChangedListener(OnAttributionChangedListener l) {}

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener l) {}

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener l) {}

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener l) {}

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener l) {}
}
