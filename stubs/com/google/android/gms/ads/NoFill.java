// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network here, every load answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the "no fill" answer on the main looper, as the real SDK answers asynchronously. */
public final class NoFill {
    private NoFill() {}

    public static LoadAdError error() { return LoadAdError.noFill(); }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
