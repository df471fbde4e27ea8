// Stand-in: the decompiled code reaches lifecycle-runtime-ktx's LifecycleOwnerKt.getLifecycleScope under this
// minified name (l(owner) = owner.lifecycleScope, handed on as androidx.lifecycle.q_2). The same minified class
// also holds the app's own u(Context) (ads code), which is not a library member and is not written here.
package com.facebook.appevents;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.q_2;

public final class g_2 {
    private g_2() {
    }

    /**
     * The app's own helper that shares this name (ads code, not a library member): stamps the last
     * interstitial impression, KEY_LAST_IMPRESSION_INTERSTITIAL_TIME = now in "qtonz_ad_pref".
     */
    public static void u(android.content.Context context) {
        context.getSharedPreferences("qtonz_ad_pref", 0).edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
    }

    /** LifecycleOwnerKt.getLifecycleScope(owner) */
    public static q_2 l(LifecycleOwner owner) {
        return new q_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }
}
