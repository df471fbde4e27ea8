// Stand-in: another name of androidx.viewbinding.ViewBindings.findChildViewById (arguments swapped: id, root), under
// each member name the decompiled code calls; each member hands on to r4.i_2.j.
package views;

import android.view.View;

public final class ViewBindingFinder {
    private ViewBindingFinder() {
    }

    public static View find(int id, View root) {
        return r4.i_2.j(id, root);
    }

    public static View findView(int id, View root) {
        return r4.i_2.j(id, root);
    }

    public static View findChild(int id, View root) {
        return r4.i_2.j(id, root);
    }

    public static View findChildView(int id, View root) {
        return r4.i_2.j(id, root);
    }

    public static View findChildViewById(int id, View root) {
        return r4.i_2.j(id, root);
    }
}
