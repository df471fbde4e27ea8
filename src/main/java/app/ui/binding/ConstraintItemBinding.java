/*
 * Holds view references for either of two layouts, chosen by which constructor is called. The
 * RelativeLayout form fills the sticker panel fields and the ConstraintLayout form fills the
 * background cell fields; each constructor sets the other group to null. Code must therefore know
 * which layout a binding was built for before it touches a field.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomTabLayout;

/**
 * Binding for two layouts: fragment_sticker (the sticker panel: close button, progress, category
 * tabs and pages) and item_rv_drawing_background (one background cell). The fields of the other
 * layout stay null. ivDrawingBackgroundSelector is also reachable as selectorImage.
 */
public final class ConstraintItemBinding {
    /**
     * Typed as ViewGroup so that either root, a RelativeLayout or a ConstraintLayout, fits in one
     * field.
     */
    @NonNull public final ViewGroup root;

    // fragment_sticker
    public final ImageView ivClose;
    /**
     * This field and the other sticker panel fields are non-null only when the binding was built
     * for the panel.
     */
    public final ProgressBar progressBar;
    public final CustomTabLayout tabLayout;
    public final RelativeLayout toolbar;
    public final ViewPager2 viewPager;

    // item_rv_drawing_background
    public final ShapeableImageView ivDrawingBackground;
    public final ShapeableImageView ivDrawingBackgroundSelector;
    public final ShapeableImageView selectorImage;
    /**
     * Like the rest of this group, non-null only when the binding was built for a background cell.
     */
    public final ShapeableImageView ivDrawingDefaultBackground;
    public final RelativeLayout relativeLayout;
    public final TextView tvDefault;

    /**
     * Sticker panel form; every background cell field is set to null here.
     */
    public ConstraintItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull CustomTabLayout tabLayout, @NonNull RelativeLayout toolbar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.ivDrawingBackground = null;
        this.ivDrawingBackgroundSelector = null;
        this.selectorImage = null;
        this.ivDrawingDefaultBackground = null;
        this.relativeLayout = null;
        this.tvDefault = null;
    }

    /**
     * Background cell form; the panel fields from ivClose to viewPager become null, so panel code
     * given a cell binding would meet null views.
     */
    public ConstraintItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView ivDrawingBackground, @NonNull ShapeableImageView ivDrawingBackgroundSelector, @NonNull ShapeableImageView ivDrawingDefaultBackground, @NonNull RelativeLayout relativeLayout, @NonNull TextView tvDefault) {
        this.root = root;
        this.ivClose = null;
        this.progressBar = null;
        this.tabLayout = null;
        this.toolbar = null;
        this.viewPager = null;
        this.ivDrawingBackground = ivDrawingBackground;
        this.ivDrawingBackgroundSelector = ivDrawingBackgroundSelector;
        this.selectorImage = ivDrawingBackgroundSelector;
        this.ivDrawingDefaultBackground = ivDrawingDefaultBackground;
        this.relativeLayout = relativeLayout;
        this.tvDefault = tvDefault;
    }

    /**
     * Returns whichever root was passed in, so its concrete type depends on the constructor that
     * was used.
     */
    @NonNull
    public ViewGroup getRoot() {
        return root;
    }
}
