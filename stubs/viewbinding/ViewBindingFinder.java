// Stand-in: another name of androidx.viewbinding.ViewBindings.findChildViewById (arguments swapped: id, root); it
// hands on to r4.i_2.j.
package viewbinding;

import android.view.View;

public final class ViewBindingFinder {
    private ViewBindingFinder() {
    }

    public static View findChild(int id, View root) {
        return r4.i_2.j(id, root);
    }
}
