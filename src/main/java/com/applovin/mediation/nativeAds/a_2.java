package com.applovin.mediation.nativeAds;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a dialog's close control (the shrinker put it in this package): dismisses the
 * dialog. Kind 7 is the drawing screen's more-options sheet, kind 8 its colour picker dialog.
 */
public final class a_2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public a_2(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
