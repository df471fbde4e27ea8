/*
 * Writes System.currentTimeMillis under the given key in the store's preferences; a null store is
 * skipped silently, so callers need no check.
 */
package prefs;

/**
 * Stamps the current time (ms) under a key of the app preferences; the ad screens stamp
 * "time_interval" when a timed interstitial shows or fails to show.
 */
public final class TimeStamps {
    private TimeStamps() {
    }

    public static void saveTime(PreferenceStore prefs, String key) {
        if (prefs != null) {
            prefs.sharedPreferences.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }
}
