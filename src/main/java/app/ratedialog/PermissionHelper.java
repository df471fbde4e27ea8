/*
 * Static helpers used by the lock-screen flow. isGranted asks AppOpsManager about an app-op for
 * this app's own uid and package. openAppSettings sends the user to the app's details page, which
 * DialogHelper uses after a permanent denial.
 */
package app.ratedialog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Permission checks of the lock-screen feature. Some are app-ops without a public API (24 is
 * SYSTEM_ALERT_WINDOW; 10020 "show on lock screen" and 10021 "start in background" exist only on
 * MIUI), so they are asked through AppOpsManager.checkOpNoThrow by reflection.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** True when the app-op with this number is allowed for this app. */
    public static boolean isGranted(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow taking an int op code is not public API, hence getMethod. When the
            // method is missing or the call throws, the catch logs and returns false, so an
            // unknown op always reads as not granted.
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object result = method.invoke(manager, op, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; ignored, errored, default or foreground modes, and a
            // non-Integer result, all give false.
            return result instanceof Integer && (Integer) result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("PermissionHelper", "isGranted(" + op + ") -> " + e);
            return false;
        }
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
