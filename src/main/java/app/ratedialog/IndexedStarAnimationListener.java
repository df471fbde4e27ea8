/*
 * Animator callback bound to one fixed star position of a RatingBarController. When its animation
 * ends, it marks that star as selected and asks the controller to redraw. The other three
 * callbacks only check their argument.
 */
package app.ratedialog;

import android.animation.Animator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import widgets.RatingBarController;

import java.util.List;

public final class IndexedStarAnimationListener implements Animator.AnimatorListener {

    /**
     * Fixed when the listener is built and used directly as a list index; unlike
     * StarAnimationEndListener, this listener neither reads nor advances currentIndex.
     */
    public final int starIndex;
    public final RatingBarController ratingBar;
    public IndexedStarAnimationListener(RatingBarController ratingBar, int starIndex) {
        this.ratingBar = ratingBar;
        this.starIndex = starIndex;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    /**
     * Android animators also call onAnimationEnd after a cancel, so a cancelled animation still
     * selects its star.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        RatingBarController ratingBar = this.ratingBar;
        int starIndex = this.starIndex;
        Intrinsics.checkNotNullParameter(animator, "animator");
        // A null star list or an index outside it throws here; the exception is printed and
        // swallowed, and neither the selection nor updateStars happens.
        try {
            List<ImageView> stars = (List) ratingBar.stars;
            Intrinsics.checkNotNull(stars);
            stars.get(starIndex).setSelected(true);
            ratingBar.updateStars();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
