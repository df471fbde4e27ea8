/*
 * Enables or disables the action button of one of two screens as text is typed, and swaps its
 * background between an active and a disabled drawable. The type given at construction picks the
 * screen. Type 0 casts the owner to ConnectWithFriendsNew and drives binding.btnAction. Any other
 * value casts it to JoinFriendsRoomActivity and drives binding.shimmerBinding as an
 * AppCompatButton. Only onTextChanged does any work; the other two TextWatcher callbacks are
 * empty.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity;

public final class ButtonStateWatcher implements TextWatcher {
    /**
     * Selects the branch in onTextChanged, so it must match the owner's class or the cast there
     * throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity owner;

    public ButtonStateWatcher(AppCompatActivity activity, int watcherType) {
        this.type = watcherType;
        this.owner = activity;
    }

    /**
     * Left empty because onTextChanged already sets the whole button state on each edit.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int watcherType = this.type;
        AppCompatActivity activity = this.owner;
        switch (watcherType) {
            case 0: {
                // Enable the button only when a code has been typed
                ConnectWithFriendsNew connectWithFriendsNew = (ConnectWithFriendsNew) activity;
                // Any non-empty text enables the button, even a single space (length 1). Clearing
                // the field (length 0) disables it again.
                if (String.valueOf(s).length() > 0) {
                    Drawable drawable = connectWithFriendsNew.getResources()
                            .getDrawable(R.drawable.bg_app_button, connectWithFriendsNew.getTheme());
                    connectWithFriendsNew.binding.btnAction.setBackground(drawable);
                    connectWithFriendsNew.binding.btnAction.setEnabled(true);
                } else {
                    Drawable drawable = connectWithFriendsNew.getResources()
                            .getDrawable(R.drawable.bg_app_button_disable, connectWithFriendsNew.getTheme());
                    connectWithFriendsNew.binding.btnAction.setBackground(drawable);
                    connectWithFriendsNew.binding.btnAction.setEnabled(false);
                }
                return;
            }
            default: {
                // Every type other than 0 lands here, so the owner must be a
                // JoinFriendsRoomActivity.
                JoinFriendsRoomActivity joinActivity = (JoinFriendsRoomActivity) activity;
                // Same length rule as the first branch, applied to the shimmerBinding view, which
                // this branch treats as the button.
                if (String.valueOf(s).length() > 0) {
                    ((AppCompatButton) joinActivity.binding.shimmerBinding)
                            .setBackground(joinActivity.getResources()
                            .getDrawable(R.drawable.bg_app_button, joinActivity.getTheme()));
                    ((AppCompatButton) joinActivity.binding.shimmerBinding).setEnabled(true);
                } else {
                    ((AppCompatButton) joinActivity.binding.shimmerBinding)
                            .setBackground(joinActivity.getResources()
                            .getDrawable(R.drawable.bg_app_button_disable, joinActivity.getTheme()));
                    ((AppCompatButton) joinActivity.binding.shimmerBinding).setEnabled(false);
                }
                return;
            }
        }
    }
}
