/*
 * Plain holder of the dialog's views, filled once through the constructor and never changed. It
 * does no view lookup itself, so whoever builds it must pass the views in the declared parameter
 * order with matching types.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

/**
 * View binding of dialog_lock_screen_permission: the grant buttons and check marks of the
 * lock-screen permission dialog.
 */
public final class DialogLockScreenPermissionBinding {
    public final LinearLayout root;
    /**
     * Four grant buttons. Only three have a check mark field, matched by name: background pop-up,
     * pop-up window and show on lock screen; display over other apps has none.
     */
    public final AppCompatButton btnGrantPermissionDisplayOverOtherApps;
    public final AppCompatButton btnGrantPermissionDisplayPopUpBackGround;
    public final AppCompatButton btnGrantPermissionDisplayPopUpWindow;
    public final AppCompatButton btnGrantPermissionShowOnLockScreen;
    public final ImageView imageView;
    public final ImageView ivClose;
    public final ImageView ivGrantPermissionDisplayPopUpBackGround;
    public final ImageView ivGrantPermissionDisplayPopUpWindow;
    public final ImageView ivGrantPermissionShowOnLockScreen;
    public final LinearLayout llXiaomiPermissions;
    public final RelativeLayout rlDisplayOverLayPermission;
    public final TextView textView;
    public final TextView tvDisplayOverPermission;
    public final View view;

    /**
     * Parameters follow the field order exactly. Many share a type (four buttons, five image
     * views, two text views), so swapped arguments compile but bind the wrong views.
     */
    public DialogLockScreenPermissionBinding(
            LinearLayout root,
            AppCompatButton btnGrantPermissionDisplayOverOtherApps,
            AppCompatButton btnGrantPermissionDisplayPopUpBackGround,
            AppCompatButton btnGrantPermissionDisplayPopUpWindow,
            AppCompatButton btnGrantPermissionShowOnLockScreen,
            ImageView imageView,
            ImageView ivClose,
            ImageView ivGrantPermissionDisplayPopUpBackGround,
            ImageView ivGrantPermissionDisplayPopUpWindow,
            ImageView ivGrantPermissionShowOnLockScreen,
            LinearLayout llXiaomiPermissions,
            RelativeLayout rlDisplayOverLayPermission,
            TextView textView,
            TextView tvDisplayOverPermission,
            View view) {
        this.root = root;
        this.btnGrantPermissionDisplayOverOtherApps = btnGrantPermissionDisplayOverOtherApps;
        this.btnGrantPermissionDisplayPopUpBackGround = btnGrantPermissionDisplayPopUpBackGround;
        this.btnGrantPermissionDisplayPopUpWindow = btnGrantPermissionDisplayPopUpWindow;
        this.btnGrantPermissionShowOnLockScreen = btnGrantPermissionShowOnLockScreen;
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.ivGrantPermissionDisplayPopUpBackGround = ivGrantPermissionDisplayPopUpBackGround;
        this.ivGrantPermissionDisplayPopUpWindow = ivGrantPermissionDisplayPopUpWindow;
        this.ivGrantPermissionShowOnLockScreen = ivGrantPermissionShowOnLockScreen;
        this.llXiaomiPermissions = llXiaomiPermissions;
        this.rlDisplayOverLayPermission = rlDisplayOverLayPermission;
        this.textView = textView;
        this.tvDisplayOverPermission = tvDisplayOverPermission;
        this.view = view;
    }
}
