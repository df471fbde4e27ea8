// Stand-in: the internals of Material's ShapeableImageView (k = shapeAppearanceModel, j = its shape drawable,
// c = the bounds), used only by the dead shape/ShapeOutlineProvider.
package shape;

import android.graphics.RectF;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * This class extends nothing, unlike Material's ShapeableImageView, which is an
 * AppCompatImageView.
 */
public class ShapeableImageView {
    public ShapeAppearanceModel k;
    public MaterialShapeDrawable j;
    public final RectF c = new RectF();
}
