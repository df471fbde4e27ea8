// Stand-in for the Adjust SDK: attribution is not tracked here; calls are accepted and logged.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess success);
}
