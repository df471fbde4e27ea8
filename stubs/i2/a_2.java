// Stand-in: minified name of androidx.viewbinding.ViewBinding, whose getRoot() the decompiled bindings implement as
// b(). It extends app.binding.ViewBinding (so viewbinding.ViewBinding), and its getRoot() hands on to b().
package i2;

import android.view.View;

public interface a_2 extends app.binding.ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
