/*
 * Animator callback that fills stars in order on a RatingBarController. Each time an animation
 * ends, it selects the star at the controller's currentIndex, moves the index forward by one and
 * asks the controller to redraw. The other three callbacks only check their argument.
 */
package app.ratedialog;

import android.animation.Animator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import widgets.RatingBarController;

import java.util.List;

public final class StarAnimationEndListener implements Animator.AnimatorListener {

    public final RatingBarController ratingBar;
    public StarAnimationEndListener(RatingBarController ratingBar) {
        this.ratingBar = ratingBar;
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
     * A cancel on an Android animator also calls onAnimationEnd, so a cancelled animation still
     * selects a star and advances the index.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        RatingBarController ratingBar = this.ratingBar;

        Intrinsics.checkNotNullParameter(animator, "animator");

        try {
            List<ImageView> stars = (List) ratingBar.stars;
            Intrinsics.checkNotNull(stars);
            // If currentIndex is past the end of the list, get throws before the increment runs.
            // The index then stays where it was, and the exception is only printed.
            stars.get(ratingBar.currentIndex).setSelected(true);
            ratingBar.currentIndex++;
            ratingBar.updateStars();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
