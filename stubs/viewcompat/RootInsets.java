// Stand-in: another name of androidx.core.view.ViewCompat.getRootWindowInsets(view); of(view) hands on to
// windowinsets.RootInsetsReader.read (a WindowInsetsCompat whose impl.getInsets(typeMask) callers read).
package viewcompat;

import android.view.View;

import windowinsets.InsetsSnapshot;
import windowinsets.RootInsetsReader;

public final class RootInsets {
    private RootInsets() {
    }

    public static InsetsSnapshot of(View view) {
        return RootInsetsReader.read(view);
    }
}
