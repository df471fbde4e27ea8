/*
 * Dexter listener for a batch permission request that turns the final report into one of three
 * outcomes: run the granted callback, send the user to app settings, or do nothing. mode picks the
 * behaviour, but the switch has only one branch, so every mode value acts like 0.
 */
package app.ratedialog;

import android.app.Activity;

import callbacks.PermissionGrantedAction;

import kotlin.jvm.internal.Intrinsics;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionCheckListener implements MultiplePermissionsListener {

    public final int mode;
    /**
     * Invoked with no arguments once every requested permission is granted; the constructor takes
     * a PermissionGrantedAction and stores it as a Function0.
     */
    public final Function0 onAllGranted;
    public final Activity activity;

    public PermissionCheckListener(PermissionGrantedAction onAllGranted, Activity activity, int mode) {
        this.mode = mode;
        this.onAllGranted = onAllGranted;
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        // Rationale requests always continue straight away, so the system prompt shows again
        // without any custom explanation; a null token would throw at checkNotNull.
        switch (mode) {
            case 0:
            default:
                Intrinsics.checkNotNull(token);
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int mode = this.mode;
        Activity currentActivity = this.activity;
        Function0 onAllGranted = this.onAllGranted;
        switch (mode) {
            case 0:
            default:
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "multiplePermissionsReport");
                // An all-granted report runs the callback. Otherwise, any permanently denied
                // permission opens the app settings page. A plain denial that can still be asked
                // again gets no response.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    onAllGranted.invoke();
                    break;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PermissionHelper.openAppSettings(currentActivity);
                    break;
                }
                break;
        }
    }
}
