// Stand-in for Firebase Remote Config (the client, under the name the app's code uses): no
// server here, so a fetch activates nothing and every key keeps the default the code passes.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import settings.ConfigSettings;

public class ConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public ConfigSettings settings = new ConfigSettings();

    /** The activated value of key, "" when there is none (always, here). */
    public String getString(String key) {
        return "";
    }

    /** fetchAndActivate(): nothing new was activated. */
    public Task<Boolean> refresh() {
        return Tasks.forResult(Boolean.FALSE);
    }
}
