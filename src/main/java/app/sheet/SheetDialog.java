/*
 * Thin BottomSheetDialog subclass that only passes the context and theme resource on to its
 * parent.
 */
package app.sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog of the drawing screen's panels.
 */
public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
