// Stand-in for the Facebook SDK: nothing is sent; initialising only writes to the log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static volatile String clientToken;

    private FacebookSdk() {}

    public static void setClientToken(String token) {
        clientToken = token;
    }

    /**
     * Only logs; the Facebook SDK sets itself up here.
     */
    public static synchronized void sdkInitialize(Context context) {
        Log.d("FacebookSdk", "sdkInitialize");
    }
}
