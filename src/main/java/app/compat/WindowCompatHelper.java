/*
 * Static one-call wrappers over Android platform APIs for window insets, decor fitting, SDK
 * extension versions and process exit history. The inset, decor-fitting, extension-version and
 * exit-reason APIs used here come from API 30 or 31, so callers must check the device's SDK level
 * before using them.
 */
package app.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsets;

import java.util.List;

public abstract class WindowCompatHelper {
    public static Insets getStatusBarInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.statusBars());
    }

    public static void enableDecorFitting(Window window) {
        // Passing true lets the framework pad content for system bars; false leaves inset handling
        // to the app.
        window.setDecorFitsSystemWindows(true);
    }

    public static void disableDecorFitting(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static int getExtension30Version() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getExtension31Version() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static void applyNavigationInsetsIgnoringVisibility(WindowInsets windowInsets) {
        windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
    }

    /**
     * A pid of 0 matches any process of the package, and a maximum of 1 returns at most the most
     * recent exit record.
     */
    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }
}
