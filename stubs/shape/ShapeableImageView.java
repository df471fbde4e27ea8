// Stand-in: the internals of Material's ShapeableImageView (k = shapeAppearanceModel, j = its shape drawable,
// c = the bounds), used only by the dead shape/ShapeOutlineProvider.
package shape;

import android.graphics.RectF;

import drawable.ShapeDrawable;

public class ShapeableImageView {
    public Object k;
    public ShapeDrawable j;
    public final RectF c = new RectF();
}
