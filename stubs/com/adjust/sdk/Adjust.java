// Stand-in for the Adjust SDK: attribution is not tracked here; calls are accepted and logged.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {}

    /**
     * Only logs; the Adjust SDK starts tracking here.
     */
    public static void initSdk(AdjustConfig config) {
        Log.d("Adjust", "initSdk " + config.environment);
    }

    public static void onResume() {}

    public static void onPause() {}
}
