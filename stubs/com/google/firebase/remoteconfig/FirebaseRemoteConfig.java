// Stand-in for Firebase Remote Config: no server here, so a fetch activates nothing and every key
// keeps the default the code passes.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();

    /** The activated value of key, "" when there is none (always, here). */
    public String getString(String key) {
        return "";
    }

    /** Nothing new was activated. */
    public Task<Boolean> fetchAndActivate() {
        // Nothing is fetched here, while Firebase fetches from its server and may activate new
        // values.
        return Tasks.forResult(Boolean.FALSE);
    }
}
