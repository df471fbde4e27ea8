/*
 * Handles two click targets on the drawing screen: the eraser row of a bottom sheet and the
 * confirm button of a color picker dialog. Which one depends on the constructor used, since each
 * constructor fixes actionId and stores a binding and dialog of matching concrete types. onClick
 * casts the shared ViewBinding and Dialog fields back to those types, so actionId and the stored
 * objects must stay paired. Both branches count the click in AppStats, update the activity's brush
 * state, refresh the affected views and dismiss the dialog last.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AppStats;
import androidx.viewbinding.ViewBinding;
import app.drawing.mode.DrawingMode;
import app.sheet.SheetDialog;
import app.ui.binding.CardHeaderBinding;
import app.ui.binding.DrawTogetherBinding;
import app.ui.binding.ListItemBinding;
import app.view.ViewEnableRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.kavehcolorpicker.KavehColorPicker;

public final class ColorPickerDialogClickListener implements View.OnClickListener {
    // 0: eraser option of the bottom sheet, 1: confirm button of the color picker dialog.
    public final int actionId;
    public final DrawTogetherActivity activity;
    /**
     * Holds a ListItemBinding when actionId is 0 and a CardHeaderBinding when it is 1; onClick
     * casts it by actionId, so any other pairing fails with a ClassCastException.
     */
    public final ViewBinding binding;
    /**
     * Holds a SheetDialog for actionId 0 and an AlertDialog for actionId 1, and is dismissed only
     * after the selection has been applied.
     */
    public final Dialog dialog;

    /**
     * Builds the confirm-button listener (actionId 1) for the color picker dialog laid out by the
     * given CardHeaderBinding.
     */
    public ColorPickerDialogClickListener(DrawTogetherActivity drawTogetherActivity, CardHeaderBinding cardHeaderBinding, AlertDialog alertDialog) {
        this.actionId = 1;
        this.activity = drawTogetherActivity;
        this.binding = cardHeaderBinding;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any actionId other than 0 takes the color confirm path.
        switch (this.actionId) {
            case 0:
                ListItemBinding listItemBinding = (ListItemBinding) this.binding;
                Intrinsics.checkNotNullParameter(listItemBinding, "$bottomSheetBinding");
                DrawTogetherActivity drawTogetherActivity = this.activity;
                Intrinsics.checkNotNullParameter(drawTogetherActivity, "this$0");
                AppCompatDialog sheetDialog = (SheetDialog) this.dialog;
                Intrinsics.checkNotNullParameter(sheetDialog, "$bottomSheetDialog");
                // Marks the eraser row as selected by swapping its icon background and tinting its
                // title with the selected_option color.
                listItemBinding.ivIcon.setBackgroundResource(R.drawable.bg_brush_selected);
                int color = drawTogetherActivity.getColor(R.color.selected_option);
                listItemBinding.tvTitle.setTextColor(color);
                AppStats.getInstance().clickCount++;
                // Switches the activity to eraser mode before the sheet is closed.
                drawTogetherActivity.selectBrush(DrawingMode.ERASER);
                sheetDialog.dismiss();
                return;
            default:
                DrawTogetherActivity drawTogetherActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(drawTogetherActivity2, "this$0");
                CardHeaderBinding cardHeaderBinding = (CardHeaderBinding) this.binding;
                Intrinsics.checkNotNullParameter(cardHeaderBinding, "$dialogBinding");
                Dialog dialog = (AlertDialog) this.dialog;
                Intrinsics.checkNotNull(view);
                // Disables the confirm button so further taps are ignored, and schedules
                // ViewEnableRunnable on the view to run 1000 ms later.
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                AppStats.getInstance().clickCount++;
                // The color picker is reached through the ivHelp field of the dialog binding and
                // cast to KavehColorPicker; its current color becomes both selectedColor and
                // brushColor.
                KavehColorPicker kavehColorPicker = (KavehColorPicker) cardHeaderBinding.ivHelp;
                drawTogetherActivity2.selectedColor = kavehColorPicker.getColor();
                drawTogetherActivity2.brushColor = kavehColorPicker.getColor();
                DrawTogetherBinding drawTogetherBinding = drawTogetherActivity2.binding;
                // An unset binding raises the Kotlin uninitialized-property exception, so the
                // following throw null is never reached.
                if (drawTogetherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pushes the new color to the drawing view h, so later strokes use it.
                drawTogetherBinding.h.setBrushColor(drawTogetherActivity2.brushColor);
                Log.e("DrawTogetherActivity", "loadColorPickerDialog --> selectedColor = " + drawTogetherActivity2.brushColor);
                // Masks off the alpha byte and formats the remaining 24 bits as six hex digits;
                // for example 0x80FF0000 becomes #FF0000, so the swatch below is always drawn
                // fully opaque.
                String colorHex = String.format("#%06X", Integer.valueOf(16777215 & drawTogetherActivity2.brushColor));
                // 0 is View.VISIBLE, which shows the tick on the custom color entry.
                drawTogetherBinding.customColorTick.setVisibility(0);
                drawTogetherBinding.customColorSwatch.setBackgroundColor(Color.parseColor(colorHex));
                drawTogetherBinding.customColorButton.setSelected(true);
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                // Sets selectedColorIndex to -1, matching no preset position, before the adapter
                // is told to rebind its items.
                myApplication.selectedColorIndex = -1;
                RecyclerView.Adapter colorAdapter = drawTogetherActivity2.colorAdapter;
                if (colorAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
                    throw null;
                }
                // Rebinds every item of the color list so each one can reflect the cleared preset
                // index.
                colorAdapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
        }
    }

    /**
     * Builds the eraser-row listener (actionId 0); its argument order differs from the other
     * constructor.
     */
    public ColorPickerDialogClickListener(ListItemBinding listItemBinding, DrawTogetherActivity drawTogetherActivity, SheetDialog sheetDialog) {
        this.actionId = 0;
        this.binding = listItemBinding;
        this.activity = drawTogetherActivity;
        this.dialog = sheetDialog;
    }
}
