/*
 * Gives a view its outline from a MaterialShapeDrawable kept on the given ShapeableImageView,
 * building that drawable from the view's k field the first time it is needed.
 */
package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;


import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;

    /**
     * A single Rect is reused for every outline request instead of allocating one each time.
     */
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // With k unset, the outline is left unchanged; otherwise j is created from k once and then
        // reused, with its bounds taken from c rounded to whole pixels.
        if (this.shapeView.k == null) {
            return;
        }
        if (this.shapeView.j == null) {
            this.shapeView.j = new MaterialShapeDrawable(this.shapeView.k);
        }
        this.shapeView.c.round(bounds);
        this.shapeView.j.setBounds(bounds);
        this.shapeView.j.getOutline(outline);
    }
}
