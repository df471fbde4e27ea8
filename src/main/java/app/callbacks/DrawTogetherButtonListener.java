/*
 * Click listener for the buttons of DrawTogetherActivity. Each instance is bound to one activity
 * and one action number, and onClick runs that action through the activity's dialogs, permission
 * flow, navigation or drawing history. Permission results, dialog choices and navigation after an
 * ad come back to the activity through its own callbacks, not through this listener.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import app.ads.AppStats;
import app.ratedialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * One listener class serves many DrawTogetherActivity buttons, and actionId picks the
 * action. Any value above 12 falls to the default branch, which hands the clicked view to
 * openBackgroundScreen.
 */
public final class DrawTogetherButtonListener implements View.OnClickListener {
    // Selects which button action this listener performs.
    public final int actionId;
    public final DrawTogetherActivity activity;

    /**
     * The action number is kept as given with no range check, so a negative number also takes the
     * default branch.
     */
    public DrawTogetherButtonListener(DrawTogetherActivity drawTogetherActivity, int actionId) {
        this.actionId = actionId;
        this.activity = drawTogetherActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Most branches bump the shared clickCount before acting. Cases 2, 3, 5, 11 and 12 do not.
        switch (this.actionId) {
            case 0:
                // The not-null check throws on a null activity before any action runs, and every
                // branch repeats it.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                // Cases 0 and 1 both open the DialogHelper dialog with a DrawTogetherAction of
                // kind 4, so the two buttons share one result.
                DialogHelper.show(this.activity, new DrawTogetherAction(this.activity, 4));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                DialogHelper.show(this.activity, new DrawTogetherAction(this.activity, 4));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Going through the back dispatcher rather than calling finish lets any back
                // callback registered by the activity run first.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                // Case 4 ends the activity directly and skips the back callbacks that cases 2 and
                // 3 would trigger.
                this.activity.finish();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The destination is stored before showInterstitialAd, so it is already in place
                // when the ad close callback calls navigateToTarget.
                this.activity.navigationTarget = 4;
                this.activity.showInterstitialAd();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                Dialog dialog = this.activity.permissionDialog;
                // permissionDialog may not exist yet. In that case the click is only counted.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                // The log line is written on every click of this button, whether or not the
                // settings screen opens.
                Log.e("DrawTogetherActivity", "requestOverlayPermission called");
                // The settings screen opens only while overlay permission is missing. If it is
                // already granted, only a log line is written.
                if (!Settings.canDrawOverlays(this.activity)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    // The package: URI points the overlay settings page at this app instead of the
                    // general list.
                    intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    // The outcome arrives through overlayPermissionLauncher, not in this listener.
                    this.activity.overlayPermissionLauncher.launch(intent);
                    return;
                }
                Log.e("DrawTogetherActivity", "Overlay permission already granted");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                // Cases 8, 9 and 10 all open the same permission dialog, and each one counts the
                // click.
                this.activity.showMIUIPermissionDialog();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                this.activity.showMIUIPermissionDialog();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                this.activity.showMIUIPermissionDialog();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Undo and redo change only the drawing history and are not counted as clicks.
                this.activity.undo();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.redo();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only this branch uses the clicked view, and it must not be null here.
                Intrinsics.checkNotNull(view);
                this.activity.openBackgroundScreen(view);
                return;
        }
    }
}
