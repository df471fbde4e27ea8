/*
 * Completion listener for the remote-config fetch. On success it copies a fixed list of keys from
 * the app's FirebaseRemoteConfig into AppPreferences in one batched write.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import prefs.AppPreferences;

/**
 * After the remote-config fetch: every key the app steers its ads and screens by is copied into
 * AppPreferences when the remote config has a value for it; a key without one keeps the default
 * its reader passes.
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    /**
     * Only these keys are copied. A new remote parameter reaches the app only once its name is
     * added to this list.
     */
    static final String[] KEYS = {
            "splash_open_ads", "inter_all", "tag_click_interstitial_ad_count", "tag_banner_home",
            "tag_banner_drawing", "native_language_one", "native_exit", "native_on_boarding_one",
            "native_on_boarding_two", "native_on_boarding_three", "drawing_screen", "Onboarding_and_Home_Screen"};

    public final MyApplication application;

    public RemoteConfigListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch changes nothing, so values saved by an earlier successful run stay in
        // place.
        if (!task.isSuccessful()) {
            Log.e("MyApplication", "remote config fetch failed: " + task.getException());
            return;
        }
        FirebaseRemoteConfig client = application.appComponent;
        SharedPreferences.Editor editor = AppPreferences.getInstance(application).prefs.edit();
        for (String key : KEYS) {
            String value = client.getString(key);
            // Empty values are skipped, so a key with no remote value keeps whatever is already
            // stored instead of being blanked.
            if (value != null && !value.isEmpty()) {
                editor.putString(key, value);
            }
        }
        // One apply after all keys are staged writes them together, asynchronously.
        editor.apply();
    }
}
