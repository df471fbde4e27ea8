/*
 * Plain holder of view references for an onboarding page layout, filled once through the
 * constructor and read through public final fields or getRoot. It does no inflation or view lookup
 * itself, so the caller must pass the views that belong to the layout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding for the onboarding pages with a native ad (fragment_start_1 and fragment_start_3).
 * adFrame and adContainer are the same FrameLayout (layoutAdNative); adContent is the shimmer
 * placeholder included as layouinclude.
 */
public final class BoardingOneBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton btnNext;
    @NonNull public final AppCompatButton btnPre;
    @NonNull public final ImageView ivNewHalloweenImage;
    @NonNull public final ImageView ivOldImage;
    @NonNull public final AdContentBinding adContent;
    @NonNull public final FrameLayout adFrame;
    @NonNull public final FrameLayout adContainer;
    public final int variant;

    /**
     * Parameter order follows the fields; because several parameters share a type, swapped
     * arguments would compile but bind the wrong view.
     */
    public BoardingOneBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPre, @NonNull ImageView ivNewHalloweenImage, @NonNull ImageView ivOldImage, @NonNull AdContentBinding adContent, @NonNull FrameLayout adFrame, int variant) {
        this.root = root;
        this.btnNext = btnNext;
        this.btnPre = btnPre;
        this.ivNewHalloweenImage = ivNewHalloweenImage;
        this.ivOldImage = ivOldImage;
        this.adContent = adContent;
        this.adFrame = adFrame;
        // Both fields point at the same adFrame, so an ad placed through either name lands in one
        // container.
        this.adContainer = adFrame;
        this.variant = variant;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
