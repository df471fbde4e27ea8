// Stand-in for Play In-App Update: always answers "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    /**
     * A fixed answer here, while the library reports what the store says.
     */
    public int updateAvailability() { return UpdateAvailability.UPDATE_NOT_AVAILABLE; }

    public boolean isUpdateTypeAllowed(int updateType) { return false; }

    public int installStatus() { return 0; }
}
