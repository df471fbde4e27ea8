// Stand-in: the decompiled code reads the platform's system-bar insets under this name (API 30:
// WindowInsets.getInsets(WindowInsets.Type.systemBars())); read hands on to it.
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemInsetsReader {
    private SystemInsetsReader() {
    }

    public static Insets read(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemBars());
    }
}
