/*
 * Uses the default Firebase Remote Config namespace of the default FirebaseApp. refresh starts
 * fetchAndActivate without waiting for its result, so new values apply whenever that task
 * completes. Lookup errors, such as Firebase not being initialised, are logged and swallowed.
 */
package config;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

/** Kept by the application for the current screen; refresh() fetches the remote settings again. */
public final class AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public void refresh() {
        try {
            FirebaseApp.getInstance().get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE).fetchAndActivate();
        } catch (Exception e) {
            Log.e("AppConfig", "refresh: " + e);
        }
    }
}
