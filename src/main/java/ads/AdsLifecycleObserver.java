/*
 * On each resume of the observed lifecycle owner, asks Play's update manager for the current
 * update info and, if an update has already downloaded, completes it so that it gets installed.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.play.core.install.model.InstallStatus;

/** In-app update: on resume, an update downloaded while the app was away is installed. */
public final class AdsLifecycleObserver implements LifecycleEventObserver {
    public final AdManager manager;

    public AdsLifecycleObserver(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Without an update manager there is nothing to check; the query runs on every resume, and
        // a failed query is ignored because only a success listener is added.
        if (event == Lifecycle.Event.ON_RESUME && manager.appUpdateManager != null) {
            manager.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    manager.appUpdateManager.completeUpdate();
                }
            });
        }
    }
}
