// Stand-in: androidx.lifecycle SavedStateHandlesProvider (absent from lifecycle 2.3.1) under its minified name, used
// only by the dead kind 2 of lifecycle/LifecycleEventHandler. b() = performRestore.
package androidx.lifecycle;

public class w0_2 {
    public void b() {
    }
}
