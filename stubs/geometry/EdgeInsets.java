// Stand-in: the decompiled code names androidx.core.graphics.Insets under this name (public fields left, top, right,
// bottom). Insets is final, so this carries the same four values, copied from a real Insets.
package geometry;

import androidx.core.graphics.Insets;

public final class EdgeInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(Insets insets) {
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }
}
