/*
 * Receives results from activities launched by DrawTogetherActivity, with one class serving three
 * launchers chosen by the constructor mode. Mode 0 continues lock-screen setup only on a
 * successful result. Mode 1 rechecks the overlay permission and updates the lock-screen toggle's
 * look. Any other mode checks three permissions through PermissionHelper. Every branch works on
 * the activity's own fields (binding, permissionDialog, permissionBinding), and modes 1 and 2
 * require the binding to be set before a result arrives.
 */
package app.callbacks;

import android.app.Dialog;
import android.provider.Settings;
import android.util.Log;

import app.ratedialog.PermissionHelper;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.ui.binding.DrawTogetherBinding;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

public final class DrawTogetherResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Selects the branch in onActivityResult: 0, 1, or any other value for the default branch.
     */
    public final int mode;
    public final DrawTogetherActivity activity;

    public DrawTogetherResultCallback(DrawTogetherActivity drawTogetherActivity, int mode) {
        this.mode = mode;
        this.activity = drawTogetherActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        int mode = this.mode;
        DrawTogetherActivity drawTogetherActivity = this.activity;
        switch (mode) {
            case 0: {
                ActivityResult result = obj;
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, only logs.
                if (result.getResultCode() == -1) {
                    drawTogetherActivity.checkPermissionAndSetLockScreenService();
                    return;
                } else {
                    Log.e("DrawTogetherActivity", "appSettingsLauncher-> else called");
                    return;
                }
            }
            case 1: {
                ActivityResult result = obj;
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                // The result code is ignored here. The outcome is read directly from
                // Settings.canDrawOverlays.
                if (Settings.canDrawOverlays(drawTogetherActivity)) {
                    Log.e("DrawTogetherActivity", "Overlay permission granted");
                    DrawTogetherBinding drawTogetherBinding = drawTogetherActivity.binding;
                    if (drawTogetherBinding != null) {
                        drawTogetherBinding.lockScreenToggle.setBackgroundResource(R.drawable.ic_selected_base);
                        Dialog dialog = drawTogetherActivity.permissionDialog;
                        // The dialog is dismissed only if it exists and is showing, and the toggle
                        // runs either way once permission is granted.
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = drawTogetherActivity.permissionDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                        }
                        drawTogetherActivity.toggleShowOnLockScreen();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On denial the toggle goes back to its default background and
                // toggleShowOnLockScreen is not called.
                Log.e("DrawTogetherActivity", "Overlay permission denied");
                DrawTogetherBinding drawTogetherBinding2 = drawTogetherActivity.binding;
                if (drawTogetherBinding2 != null) {
                    drawTogetherBinding2.lockScreenToggle.setBackgroundResource(R.drawable.bg_default_base);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                // All three checks must pass before the dialog closes and the toggle runs.
                // Otherwise the permission views are refreshed, but only if the dialog's binding
                // exists.
                if (PermissionHelper.isGranted(drawTogetherActivity, 10020) && PermissionHelper.isGranted(drawTogetherActivity, 10021) && PermissionHelper.isGranted(drawTogetherActivity, 24)) {
                    Dialog dialog3 = drawTogetherActivity.permissionDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    drawTogetherActivity.toggleShowOnLockScreen();
                    return;
                } else if (drawTogetherActivity.permissionBinding != null) {
                    drawTogetherActivity.updatePermissionViews();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
