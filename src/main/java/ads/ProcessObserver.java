/*
 * Install-state listener for in-app updates: whenever the reported status becomes DOWNLOADED and
 * the manager has an update manager, it completes the update; every other state is ignored.
 */
package ads;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** In-app update: once a flexible update has downloaded, it is installed. */
public final class ProcessObserver implements InstallStateUpdatedListener {
    public final AdManager manager;

    public ProcessObserver(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED && manager.appUpdateManager != null) {
            manager.appUpdateManager.completeUpdate();
        }
    }
}
