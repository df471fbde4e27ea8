/*
 * Countdown for a join-room prompt, shared by ConnectWithFriendsNew (kind 0) and
 * JoinFriendsRoomActivity (any other kind). Once started it runs for 12 seconds, ticking each
 * second to relabel the button as the join text followed by the seconds left, and on finish
 * dismisses the activity's loading dialog unless the activity is finishing. kind must match the
 * class of target, because both callbacks cast target to that class.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class JoinRoomCountDownTimer extends CountDownTimer {
    public final AppCompatButton button;
    public final int kind;
    public final AppCompatActivity target;

    public JoinRoomCountDownTimer(AppCompatButton appCompatButton, AppCompatActivity targetActivity, int kind) {
        // 12000 ms in total with a tick every 1000 ms.
        super(12000L, 1000L);
        this.kind = kind;
        this.button = appCompatButton;
        this.target = targetActivity;
    }

    @Override
    public final void onFinish() {
        int kind = this.kind;
        AppCompatActivity targetActivity = this.target;
        switch (kind) {
            case 0:
                ConnectWithFriendsNew connectWithFriendsNew = (ConnectWithFriendsNew) targetActivity;
                // A finishing activity is left alone; otherwise loadingDialog must be non-null, or
                // checkNotNull throws.
                if (!connectWithFriendsNew.isFinishing()) {
                    Dialog dialog = connectWithFriendsNew.loadingDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                JoinFriendsRoomActivity joinFriendsRoomActivity = (JoinFriendsRoomActivity) targetActivity;
                if (!joinFriendsRoomActivity.isFinishing()) {
                    Dialog dialog2 = joinFriendsRoomActivity.loadingDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int kind = this.kind;
        AppCompatButton appCompatButton = this.button;
        AppCompatActivity targetActivity = this.target;
        switch (kind) {
            case 0:
                // Integer division truncates: with 11,400 ms left the label ends in "(11)", and
                // with 980 ms left it ends in "(0)".
                long seconds = millisUntilFinished / 1000;
                appCompatButton.setText(((ConnectWithFriendsNew) targetActivity).getString(R.string.yes_join) + "(" + seconds + ")");
                return;
            default:
                long secondsLeft = millisUntilFinished / 1000;
                appCompatButton.setText(((JoinFriendsRoomActivity) targetActivity).getString(R.string.yes_join) + "(" + secondsLeft + ")");
                return;
        }
    }
}
