/*
 * Closes the given dialog when the view is tapped. Action 0 also counts the tap in AppStats before
 * dismissing, and every other value only dismisses.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.ads.AppStats;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    /**
     * Takes an AlertDialog but keeps it as a plain Dialog, because onClick needs nothing beyond
     * dismiss.
     */
    public DialogDismissListener(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialogToDismiss = this.dialog;
        switch (action) {
            case 0:
                AppStats.getInstance().clickCount++;
                dialogToDismiss.dismiss();
                return;
            case 1:
                dialogToDismiss.dismiss();
                return;
            default:
                dialogToDismiss.dismiss();
                return;
        }
    }
}
