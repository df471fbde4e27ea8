// Stand-in: the decompiled code calls androidx.core.graphics.Insets.toCompatInsets(android.graphics.Insets) under
// this minified name (k); it hands on to it.
package com.google.android.gms.internal.ads;

import androidx.core.graphics.Insets;

public final class e_2 {
    private e_2() {
    }

    /** Insets.toCompatInsets */
    public static Insets k(android.graphics.Insets insets) {
        return Insets.toCompatInsets(insets);
    }
}
