// Stand-in: minified name of androidx.lifecycle.Lifecycle.State; its constants are the real Lifecycle.State values.
package androidx.lifecycle;

public final class n_2 {
    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;
    public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;

    private n_2() {
    }
}
