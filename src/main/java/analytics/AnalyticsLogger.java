package analytics;

import com.facebook.b_2;

/**
 * Stamps the current time (ms) under a key of the app preferences; the ad screens stamp
 * "time_interval" when a timed interstitial shows or fails to show. All names do the same.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void saveTime(b_2 prefs, String key) {
        if (prefs != null) {
            prefs.a.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }

    public static void log(b_2 prefs, String key) {
        saveTime(prefs, key);
    }

    public static void record(b_2 prefs, String key) {
        saveTime(prefs, key);
    }

    public static void track(b_2 prefs, String key) {
        saveTime(prefs, key);
    }

    public static void recordTime(b_2 prefs, String key) {
        saveTime(prefs, key);
    }
}
