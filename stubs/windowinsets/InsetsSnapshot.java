// Stand-in: the decompiled code names androidx.core.view.WindowInsetsCompat under this name and reads insets through
// its implementation: impl.getInsets(typeMask) = WindowInsetsCompat.getInsets(typeMask) (as geometry.EdgeInsets).
package windowinsets;

import androidx.core.view.WindowInsetsCompat;

import geometry.EdgeInsets;

public final class InsetsSnapshot {
    /** WindowInsetsCompat's implementation (mImpl), as callers reach it. */
    public final class Impl {
        public EdgeInsets getInsets(int typeMask) {
            return new EdgeInsets(insets.getInsets(typeMask));
        }
    }

    public final WindowInsetsCompat insets;
    public final Impl impl = new Impl();

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
