// Stand-in: minified name of androidx.viewbinding.ViewBindings (j(id, root) = findChildViewById(root, id), with the
// arguments swapped as the callers pass them). The viewbinding artifact is not on the class path, so this is the
// same lookup written out: the first view with the id among root's children (root itself is not matched).
// views.ViewBindingFinder hands on to it.
package r4;

import android.view.View;
import android.view.ViewGroup;

public final class i_2 {
    private i_2() {
    }

    /** ViewBindings.findChildViewById(root, id) */
    public static View j(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) root;
        int childCount = rootGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
