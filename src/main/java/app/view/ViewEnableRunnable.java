/*
 * Holds the view to enable again. run() only sets it enabled, and like every view change it must
 * run on the UI thread.
 */
package app.view;

import android.view.View;

/** Posted with a delay after a click to enable the clicked view again. */
public final class ViewEnableRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewEnableRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
