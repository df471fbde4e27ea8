// Stand-in: androidx.viewbinding.ViewBinding (a generated binding's getRoot()); the viewbinding artifact is not
// served here, so this is that one-method interface under its own name.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
