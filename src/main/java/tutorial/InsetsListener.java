/*
 * Window-insets listener for the onboarding activity that returns the incoming insets unchanged,
 * so the views below it still receive them. Before it does, it reads the system-bar top inset and
 * the navigation-bar bottom inset.
 */
package tutorial;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import binding.StickerViewPosition;

import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity;


public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final OnBordingActivity activity;

    public InsetsListener(OnBordingActivity onBordingActivity) {
        this.activity = onBordingActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int sdkInt = Build.VERSION.SDK_INT;
        OnBordingActivity onBordingActivity = this.activity;
        // From API 30 the values are read from the system-bar insets passed in.
        if (sdkInt >= 30) {
            Insets.toCompatInsets(windowInsets.getInsets(WindowInsets.Type.systemBars()));
        } else {
            // Below API 30 the values come from the root window insets of the sticker view's root
            // instead; getRootWindowInsets returns null while that view is detached.
            StickerViewPosition stickerViewPosition = onBordingActivity.stickerViewPosition;
            int mode = stickerViewPosition.mode;
            // 7: system bars
            int top = ViewCompat.getRootWindowInsets(stickerViewPosition.root).getInsets(7).top;
        }
        if (sdkInt < 30) {
            StickerViewPosition stickerViewPosition = onBordingActivity.stickerViewPosition;
            int mode = stickerViewPosition.mode;
            // 2: navigation bars
            int bottom = ViewCompat.getRootWindowInsets(stickerViewPosition.root).getInsets(2).bottom;
        }
        // Returning the insets unconsumed lets the default dispatch continue to child views.
        return windowInsets;
    }
}
