/*
 * A sheet dialog whose behaviour flags are public fields that are read only when content is set. A
 * change made after setContentView takes effect only at the next call.
 */
package bottomsheet;

import android.content.Context;
import android.view.View;

import app.sheet.SheetDialog;

/**
 * The "more options" bottom sheet of the drawing screen. The caller sets whether it can be
 * cancelled (also by a tap outside), the sheet callback and the edge-to-edge flag before
 * setContentView; they are applied when the content is set.
 */
public class BottomDialog extends SheetDialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean edgeToEdgeEnabled;
    public BottomDialogCallback callback;

    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (callback != null) {
            // Added on each setContentView call, so setting content twice registers the same
            // callback twice.
            getBehavior().addBottomSheetCallback(callback);
        }
    }
}
