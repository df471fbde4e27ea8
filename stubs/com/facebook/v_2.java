// Stand-in for the Facebook SDK: nothing is sent; events go to the log.
package com.facebook;

import android.content.Context;
import android.util.Log;

/** FacebookSdk under its shrunk name: f = client token, j(context) = sdkInitialize. */
public final class v_2 {
    public static volatile String f;
    private static Context applicationContext;

    private v_2() {}

    /** getApplicationContext() */
    public static Context a() {
        return applicationContext;
    }

    /** getApplicationId(): no Facebook app here. */
    public static String b() {
        return null;
    }

    public static synchronized void j(Context context) {
        applicationContext = context.getApplicationContext();
        Log.d("FacebookSdk", "sdkInitialize");
    }
}
