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
 * One listener class serves many DrawTogetherActivity buttons, and switching_field picks the
 * action. Any value above 12 falls to the default branch, which hands the clicked view to
 * onAdButtonClick.
 */
public final class DrawTogetherClickListener2 implements View.OnClickListener {
    // Selects which button action this listener performs.
    public final int switching_field;
    public final DrawTogetherActivity activity;

    public DrawTogetherClickListener2(DrawTogetherActivity drawTogetherActivity, int i) {
        this.switching_field = i;
        this.activity = drawTogetherActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Most branches bump the shared clickCount before acting. Cases 2, 3, 5, 11 and 12 do not.
        switch (this.switching_field) {
            case 0:
                int i = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                DialogHelper.show(this.activity, new DrawTogetherAction(this.activity, 4));
                return;
            case 1:
                int i2 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                DialogHelper.show(this.activity, new DrawTogetherAction(this.activity, 4));
                return;
            case 2:
                int i3 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                int i4 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                int i5 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                this.activity.finish();
                return;
            case 5:
                int i6 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The destination is stored before showInterstitialAd, so it is already in place
                // when the ad close callback calls navigateToTarget.
                this.activity.navigationTarget = 4;
                this.activity.showInterstitialAd();
                return;
            case 6:
                int i7 = DrawTogetherActivity.classInit;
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
                int i8 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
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
                int i9 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                this.activity.showMIUIPermissionDialog();
                return;
            case 9:
                int i10 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                this.activity.showMIUIPermissionDialog();
                return;
            case 10:
                int i11 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppStats.getInstance().clickCount++;
                this.activity.showMIUIPermissionDialog();
                return;
            case 11:
                int i12 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.undo();
                return;
            case 12:
                int i13 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.redo();
                return;
            default:
                int i14 = DrawTogetherActivity.classInit;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                this.activity.onAdButtonClick(view);
                return;
        }
    }
}
