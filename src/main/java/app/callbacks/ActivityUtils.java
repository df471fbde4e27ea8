/*
 * Static helpers that build a delegate-last dex class loader over a given parent, do nothing, or
 * let an activity show above the lock screen.
 */
package app.callbacks;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static void noOp() {}

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
