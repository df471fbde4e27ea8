// Stand-in: Material's MaterialColors under a minified name; E(context, attr, default) = getColor(context, attr, default).
package com.bumptech.glide;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class d_2 {
    private d_2() {
    }

    public static int E(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }
}
