package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preference store (room code, socket id, first-visit flags, cached catalogues,
 * chosen language). Field a is the SharedPreferences
 * read directly by callers; the setters write and apply at once.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    public final SharedPreferences a;

    /** The single instance. */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public PreferenceStore(Context context) {
        this.a = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences_store", Context.MODE_PRIVATE);
    }

    /** putBoolean(key, value) */
    public final void a(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }

    /** putLong(key, value); the value comes first. */
    public final void b(long value, String key) {
        a.edit().putLong(key, value).apply();
    }

    /** putString(key, value) */
    public final void c(String key, String value) {
        a.edit().putString(key, value).apply();
    }
}
