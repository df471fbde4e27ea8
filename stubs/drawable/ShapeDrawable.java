// Stand-in: Material's MaterialShapeDrawable built from a shape model, used only by the dead shape/ShapeOutlineProvider.
package drawable;

public class ShapeDrawable extends android.graphics.drawable.ShapeDrawable {
    public ShapeDrawable(Object shapeAppearanceModel) {
        super();
    }
}
