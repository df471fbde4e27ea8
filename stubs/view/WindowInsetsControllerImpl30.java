// Stand-in: androidx.core.view.WindowInsetsControllerCompat.Impl30 (the platform android.view.WindowInsetsController,
// field window = mWindow); it hands on to the real WindowInsetsControllerCompat built on that platform controller.
package view;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import helper.DecorViewHelper;

public class WindowInsetsControllerImpl30 extends compat.AdEventReporter {
    public Window window;

    public WindowInsetsControllerImpl30(WindowInsetsController insetsController, DecorViewHelper decorView) {
        super(WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController));
    }
}
