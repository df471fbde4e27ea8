// Stand-in: androidx.lifecycle SavedStateHandlesProvider (absent from lifecycle 2.3.1), used only by the dead kind 2
// of lifecycle/LifecycleEventHandler.
package androidx.lifecycle;

public class SavedStateHandlesProvider {
    /**
     * Empty here; in androidx.lifecycle this restores the handles' saved state.
     */
    public void performRestore() {
    }
}
