// Stand-in: the decompiled code names androidx.viewbinding.ViewBinding (a generated binding's getRoot()) under this
// name; the viewbinding artifact is not on the class path, so this is that one-method interface.
// app.binding.ViewBinding and i2.a_2 extend it.
package viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
