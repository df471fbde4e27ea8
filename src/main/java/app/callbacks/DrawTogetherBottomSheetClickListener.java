/*
 * Handles the three options of the drawing screen's bottom sheet. actionId 0 toggles the color
 * options, 1 toggles the brush options, and any other value opens the sticker picker for the
 * tapped view. Each branch runs the activity action first and dismisses the shared bottom sheet
 * afterwards.
 */
package app.callbacks;

import android.view.View;

import app.sheet.SheetDialog;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

public final class DrawTogetherBottomSheetClickListener implements View.OnClickListener {
    // Selects which bottom sheet option this listener handles.
    public final int actionId;
    public final DrawTogetherActivity activity;
    public final SheetDialog bottomSheetDialog;

    /**
     * The same SheetDialog is dismissed whichever option is chosen, so one listener per option can
     * share one sheet.
     */
    public DrawTogetherBottomSheetClickListener(DrawTogetherActivity drawTogetherActivity, SheetDialog sheetDialog, int actionId) {
        this.actionId = actionId;
        this.activity = drawTogetherActivity;
        this.bottomSheetDialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.activity.toggleColorOptions();
                this.bottomSheetDialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.activity.toggleBrushOptions();
                this.bottomSheetDialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                // The sticker path passes the clicked view on, so a null view fails here before
                // the picker is opened.
                Intrinsics.checkNotNull(view);
                this.activity.showStickerPicker(view);
                this.bottomSheetDialog.dismiss();
                break;
        }
    }
}
