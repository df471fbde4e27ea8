/*
 * Lazily created process-wide wrapper around a private preferences file named app_preferences.
 * getInstance is synchronized, so concurrent first calls build only one instance, and the
 * application context is used so the singleton holds no activity. It only reads: strings with a
 * caller default, and booleans that default to false.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store for remote-config values and flags (ad switches such as
 * native_on_boarding_one, inter_all, splash_open_ads, IS_USER). One instance per process.
 */
public final class AppPreferences {
    private static AppPreferences instance;

    public final SharedPreferences prefs;

    private AppPreferences(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
