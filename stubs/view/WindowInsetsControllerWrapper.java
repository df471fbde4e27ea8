// Stand-in: androidx.core.view.WindowInsetsControllerCompat as the decompiled code reaches it: field controller =
// its implementation (mImpl), which hands on to the real WindowInsetsControllerCompat.
package view;

public final class WindowInsetsControllerWrapper {
    public final compat.AdEventReporter controller;

    public WindowInsetsControllerWrapper(compat.AdEventReporter controller) {
        this.controller = controller;
    }
}
