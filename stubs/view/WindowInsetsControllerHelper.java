// Stand-in: the decompiled code calls androidx.core.view.ViewCompat.getWindowInsetsController(view) under this name;
// it hands on to it and returns null where it does.
package view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsControllerHelper {
    private WindowInsetsControllerHelper() {
    }

    public static WindowInsetsControllerWrapper getInsetsController(View view) {
        WindowInsetsControllerCompat compat = ViewCompat.getWindowInsetsController(view);
        return compat == null ? null : new WindowInsetsControllerWrapper(new compat.AdEventReporter(compat));
    }
}
