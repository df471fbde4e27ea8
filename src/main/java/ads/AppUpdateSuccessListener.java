/*
 * Success listener for Play's update-info request: it starts the update flow of the requested type
 * on the manager's activity, but only when an update is available, that type is allowed and an
 * activity is set.
 */
package ads;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Starts the in-app update flow of updateType when Play reports an allowed update. */
public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * Request code handed to the update flow; the activity's result callback sees it when the flow
     * ends.
     */
    static final int REQUEST_CODE_UPDATE = 1001;
    public final AdManager manager;
    public final int updateType;

    public AppUpdateSuccessListener(AdManager manager, int updateType) {
        this.manager = manager;
        this.updateType = updateType;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Any other availability, a disallowed type or a null activity ends here silently, and no
        // retry is made.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)
                && manager.activity != null) {
            manager.appUpdateManager.startUpdateFlowForResult(info, updateType, manager.activity, REQUEST_CODE_UPDATE);
        }
    }
}
