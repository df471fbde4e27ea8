/*
 * Static helper that records the current wall-clock time, in milliseconds, as the time of the last
 * interstitial impression.
 */
package ads;

import android.content.Context;

/**
 * Stamps the last interstitial impression: KEY_LAST_IMPRESSION_INTERSTITIAL_TIME = now in "qtonz_ad_pref",
 * which the start screen reads before it shows its interstitial.
 */
public final class InterstitialImpressionTime {
    private InterstitialImpressionTime() {
    }

    public static void save(Context context) {
        // Mode 0 is a private preferences file; apply() writes to disk in the background, but a
        // read right after already sees the new value in memory.
        context.getSharedPreferences("qtonz_ad_pref", 0).edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
    }
}
