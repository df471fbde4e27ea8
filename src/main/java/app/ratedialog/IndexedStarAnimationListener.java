package app.ratedialog;

import android.animation.Animator;
import android.widget.ImageView;

import com.google.gson.internal.n_2;

import widgets.RatingBarController;

import java.util.List;

/**
 * Selects one fixed star when its animation ends. Unlike StarAnimationEndListener, it never reads
 * or changes currentIndex.
 */
public final class IndexedStarAnimationListener implements Animator.AnimatorListener {

    public final int starIndex;
    public final RatingBarController ratingBar;
    public IndexedStarAnimationListener(RatingBarController ratingBar, int starIndex) {
        this.ratingBar = ratingBar;
        this.starIndex = starIndex;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        n_2.p(animator, "animator");
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        n_2.p(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        n_2.p(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RatingBarController ratingBar = this.ratingBar;
        int starIndex = this.starIndex;
        n_2.p(animator, "animator");
        // An out-of-range starIndex is caught and only printed; no star changes and the view is
        // not refreshed.
        try {
            List<ImageView> stars = (List) ratingBar.stars;
            n_2.m(stars);
            stars.get(starIndex).setSelected(true);
            ratingBar.updateStars();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
