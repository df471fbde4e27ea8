/*
 * Applies the status bar height to the Draw Together activity's top margins whenever window insets
 * are dispatched. On API 30 and above, the height comes from WindowCompatHelper applied to the
 * received insets. Below that, it is read from the root window insets of the binding's root view,
 * which must be available or the non-null check throws. Both modes compute the height the same way
 * and return the insets unchanged; below API 30, mode 0 also requires a second root-insets read to
 * be non-null.
 */
package app.callbacks;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.binding.DrawTogetherBinding;
import app.compat.WindowCompatHelper;

import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

public final class DrawTogetherInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int mode;
    public final DrawTogetherActivity activity;

    public DrawTogetherInsetsListener(DrawTogetherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawTogetherActivity activity = this.activity;
        Insets systemBarInsets = null;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(insets, "insets");
                int sdkInt = Build.VERSION.SDK_INT;
                int statusBarHeight;
                // API 30 is the split point: newer releases read the top from the dispatched
                // insets, older ones from the root view's current insets.
                if (sdkInt >= 30) {
                    statusBarHeight = WindowCompatHelper.getStatusBarInsets(insets).top;
                } else {
                    // Below API 30 the top inset is read from the root view's insets
                    DrawTogetherBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WindowInsetsCompat snapshot = ViewCompat.getRootWindowInsets(binding.rootView);
                    Insets barInsets;
                    if (snapshot != null) {
                        // When the root view yields no insets snapshot, barInsets stays null and
                        // the checkNotNull below throws.
                        barInsets = snapshot.getInsets(7);
                    } else {
                        barInsets = null;
                    }
                    Intrinsics.checkNotNull(barInsets);
                    statusBarHeight = barInsets.top;
                }
                if (sdkInt < 30) {
                    DrawTogetherBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WindowInsetsCompat snapshot = ViewCompat.getRootWindowInsets(binding.rootView);
                    Intrinsics.checkNotNull(snapshot != null ? snapshot.getInsets(2) : systemBarInsets);
                }
                // A height of 0 leaves the existing top margins untouched; a top inset of 24, for
                // instance, calls setTopMargins(24).
                if (statusBarHeight > 0) {
                    activity.setTopMargins(statusBarHeight);
                }
                // The insets go back exactly as received; only the margins change.
                return insets;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(insets, "insets");
                int statusBarHeight;
                if (Build.VERSION.SDK_INT >= 30) {
                    statusBarHeight = WindowCompatHelper.getStatusBarInsets(insets).top;
                } else {
                    DrawTogetherBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WindowInsetsCompat snapshot = ViewCompat.getRootWindowInsets(binding.rootView);
                    if (snapshot != null) {
                        systemBarInsets = snapshot.getInsets(7);
                    }
                    // systemBarInsets doubles as the result holder here. It stays null when no
                    // root insets are available, and the check then throws.
                    Intrinsics.checkNotNull(systemBarInsets);
                    statusBarHeight = systemBarInsets.top;
                }
                if (statusBarHeight > 0) {
                    activity.setTopMargins(statusBarHeight);
                }
                return insets;
            }
        }
    }
}
