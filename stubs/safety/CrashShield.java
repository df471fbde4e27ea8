// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (CrashShieldHandler).
package safety;

public final class CrashShield {
    public static boolean isDisabled(Object owner) {
        return true;
    }

    public static void handleThrowable(Object owner, Throwable error) {
    }
}
