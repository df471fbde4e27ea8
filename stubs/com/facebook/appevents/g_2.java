// Stand-in: the app's own helper u(Context) (ads code) under this name.
package com.facebook.appevents;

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
}
