// Stand-in: another name of androidx.viewbinding.ViewBindings.findChildViewById (arguments swapped: id, root); it
// hands on to r4.i_2.j.
package bindings;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildView(int id, View root) {
        return r4.i_2.j(id, root);
    }
}
