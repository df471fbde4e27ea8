// Stand-in: androidx.core.view.WindowInsetsControllerCompat.Impl26; like Impl20 (which it extends unchanged) it hands
// on to a real WindowInsetsControllerCompat(window, decorView), which picks the API level's own implementation.
package view;

import android.view.Window;

import helper.DecorViewHelper;

public class WindowInsetsControllerImpl26 extends WindowInsetsControllerImpl20 {
    public WindowInsetsControllerImpl26(Window window, DecorViewHelper decorView) {
        super(window, decorView);
    }
}
