// Stand-in: the decompiled code calls androidx.core.view.ViewCompat.getRootWindowInsets(view) under this name;
// read(view) hands on to it (null where it returns null).
package windowinsets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class RootInsetsReader {
    private RootInsetsReader() {
    }

    public static InsetsSnapshot read(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new InsetsSnapshot(insets);
    }
}
