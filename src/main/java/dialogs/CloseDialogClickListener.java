/*
 * Dismisses the given dialog whenever the view it is attached to is clicked; one listener class
 * serves several dialogs, and the clicked view itself is not consulted.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a dialog's close control: dismisses the
 * dialog. Kind 7 is the drawing screen's more-options sheet, kind 8 its colour picker dialog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseDialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
