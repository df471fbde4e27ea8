/*
 * Carries the views of the rating dialog (five stars, an emoji image, a feedback field and two
 * buttons), so the dialog code can set their state directly. It only stores references. Unlike the
 * list-row bindings it does not implement ViewBinding, and getRoot returns the LinearLayout type
 * itself.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding for dialog_rate_us.
 */
public final class RateUsBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton btnCancel;
    @NonNull public final AppCompatButton btnDone;
    @NonNull public final EditText edtFeedBack;
    @NonNull public final ImageView ivStarEmoji;
    @NonNull public final ImageView ivStarFive;
    @NonNull public final ImageView ivStarFour;
    @NonNull public final ImageView ivStarOne;
    @NonNull public final ImageView ivStarThree;
    @NonNull public final ImageView ivStarTwo;
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvTitle;

    /**
     * The stars come in name order (Five, Four, One, Three, Two), not in rating order. All are
     * ImageView, so passing them in rating order compiles but wires the wrong stars.
     */
    public RateUsBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDone, @NonNull EditText edtFeedBack, @NonNull ImageView ivStarEmoji, @NonNull ImageView ivStarFive, @NonNull ImageView ivStarFour, @NonNull ImageView ivStarOne, @NonNull ImageView ivStarThree, @NonNull ImageView ivStarTwo, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.edtFeedBack = edtFeedBack;
        this.ivStarEmoji = ivStarEmoji;
        this.ivStarFive = ivStarFive;
        this.ivStarFour = ivStarFour;
        this.ivStarOne = ivStarOne;
        this.ivStarThree = ivStarThree;
        this.ivStarTwo = ivStarTwo;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
