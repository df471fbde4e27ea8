// Stand-in: the decompiled code names androidx.core.view.SoftwareKeyboardControllerCompat (built on the window's
// decor view and handed to the WindowInsetsControllerCompat implementations) under this name; it keeps the view,
// which the view.WindowInsetsControllerImpl* stand-ins hand on to the real WindowInsetsControllerCompat.
package helper;

import android.view.View;

public final class DecorViewHelper {
    public final View view;

    public DecorViewHelper(View view) {
        this.view = view;
    }
}
