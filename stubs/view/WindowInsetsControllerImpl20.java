// Stand-in: androidx.core.view.WindowInsetsControllerCompat.Impl20 (window + decor view); it hands on to a real
// WindowInsetsControllerCompat(window, decorView).
package view;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import helper.DecorViewHelper;

public class WindowInsetsControllerImpl20 extends compat.AdEventReporter {
    public WindowInsetsControllerImpl20(Window window, DecorViewHelper decorView) {
        super(new WindowInsetsControllerCompat(window, decorView.view));
    }
}
