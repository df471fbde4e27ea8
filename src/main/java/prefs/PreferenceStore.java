/*
 * Process-wide preference store backed by a private file named after the package plus
 * _preferences_store. getInstance builds it once under a lock, while the public constructor opens
 * the same file when called directly. Each setter writes with apply, so the value is in memory at
 * once and reaches disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preference store (room code, socket id, first-visit flags, cached catalogues,
 * chosen language). Callers read sharedPreferences directly; the setters write and apply at once.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    public final SharedPreferences sharedPreferences;

    /** The single instance. */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public PreferenceStore(Context context) {
        this.sharedPreferences = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences_store", Context.MODE_PRIVATE);
    }

    public final void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** The value comes first. */
    public final void putLong(long value, String key) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
