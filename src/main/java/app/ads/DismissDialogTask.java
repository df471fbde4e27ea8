/*
 * Closes the InterstitialManager's loading dialog when run; InterstitialShowTask posts it 1500 ms
 * after starting a show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

public final class DismissDialogTask implements Runnable {
    public final InterstitialManager owner;
    public final Context context;
    public final int mode;

    public DismissDialogTask(InterstitialManager owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // context must be an Activity or the cast throws. The dialog is dismissed only if
                // it exists, is showing and its activity is not destroyed, and both modes run this
                // same check.
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                    owner.loadingDialog.dismiss();
                }
                break;

            default:
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                    owner.loadingDialog.dismiss();
                }
                break;
        }
    }
}
