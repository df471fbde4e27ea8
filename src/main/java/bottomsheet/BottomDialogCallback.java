/*
 * Watches the sheet's state. When it reaches STATE_HIDDEN, it cancels the owning dialog, which
 * runs any cancel listener and then dismisses the dialog. Slide offsets are ignored.
 */
package bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the bottom dialog once its sheet has been swiped away.
 */
public final class BottomDialogCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomDialog dialog;

    public BottomDialogCallback(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
