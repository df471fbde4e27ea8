/*
 * Runs a caller's action only after storage read access is settled, asking for it through Dexter
 * below API 33. The listener invokes onGranted when granted and opens the app settings when the
 * user has denied the permission for good. When the permission was only denied this time, it does
 * nothing, so the user has to trigger the action again.
 */
package app.ratedialog;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Runtime-permission gate of the lock-screen feature. Showing the drawing over the lock screen
 * uses the wallpaper as background, which needs storage read access up to Android 12; once it is
 * granted (or not needed) the action runs. A permanently denied permission leads to the app's
 * settings page.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void show(Activity activity, Function0 onGranted) {
        // From API 33 READ_EXTERNAL_STORAGE no longer governs access to media, so no request is
        // made there and the action runs at once.
        if (Build.VERSION.SDK_INT >= 33) {
            onGranted.invoke();
            return;
        }
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            onGranted.invoke();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            PermissionHelper.openAppSettings(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing lets the system dialog appear again without a custom
                        // explanation; a token left unanswered would keep the request pending.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
}
