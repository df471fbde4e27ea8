/*
 * setRating clamps the index to the star list and cancels pulses and view animations left from an
 * earlier call. It then deselects and resets every star and starts one staggered scale pulse for
 * each star up to the index. rating and animator are set at once, so they reflect the new choice
 * before the animation finishes, while isAnimating stays true until the last pulse ends.
 */
package widgets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.widget.ImageView;

import java.util.List;

import app.ratedialog.IndexedStarAnimationListener;
import app.ratedialog.StarAnimationEndListener;

/**
 * Five-star control over the dialog's star ImageViews. setRating(index) selects the stars 0..index
 * one after another with a short pulse each; rating keeps the chosen 0-based index. The star
 * images follow their selected state (state_selected drawables).
 */
public final class RatingBarController {
    public final int mode;
    public List<ImageView> stars;
    public boolean isAnimating;
    public boolean isEnabled = true;
    public int currentIndex;
    public ObjectAnimator animator;
    public int rating;

    private static final long PULSE_MS = 120L;
    private final java.util.ArrayList<ObjectAnimator> pulses = new java.util.ArrayList<>();

    public RatingBarController(int mode) {
        this.mode = mode;
    }

    public final void setRating(int index) {
        List<ImageView> stars = this.stars;
        // Does nothing until stars is set, or while the control is disabled; rating keeps its old
        // value.
        if (stars == null || !isEnabled) {
            return;
        }
        // Clamp example with five stars: -2 becomes 0 and 7 becomes 4, so the loop below stays
        // inside the list.
        if (index < 0) {
            index = 0;
        }
        if (index > stars.size() - 1) {
            index = stars.size() - 1;
        }
        // Pulses still pending from an earlier call are dropped without their end listeners.
        for (ObjectAnimator running : pulses) {
            running.removeAllListeners();
            running.cancel();
        }
        pulses.clear();
        for (ImageView star : stars) {
            star.animate().cancel();
            star.setSelected(false);
            star.setScaleX(1f);
            star.setScaleY(1f);
        }
        // Applied after every star is deselected, so all stars show dimmed before the first pulse
        // starts.
        updateStars();
        rating = index;
        // Reset, so the end listeners of the new run start again from the first star.
        currentIndex = 0;
        isAnimating = true;
        // Stars before the chosen one light up in order (each end selects stars[currentIndex]);
        // the chosen star itself is selected by index, so it ends selected whatever came before.
        for (int i = 0; i <= index; i++) {
            ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(stars.get(i),
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f));
            pulse.setDuration(PULSE_MS);
            // A delay of i times 120 ms staggers the pulses: with index 2 they start at 0, 120 and
            // 240 ms, and the run ends at 360 ms.
            pulse.setStartDelay(i * PULSE_MS);
            if (i < index) {
                pulse.addListener(new StarAnimationEndListener(this));
            } else {
                pulse.addListener(new IndexedStarAnimationListener(this, i));
                pulse.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        isAnimating = false;
                    }
                });
            }
            animator = pulse;
            // Kept so that the next setRating can cancel pulses that are still waiting or running.
            pulses.add(pulse);
            pulse.start();
        }
    }

    /** Refreshes the star images from their selected state. */
    public final void updateStars() {
        List<ImageView> stars = this.stars;
        if (stars == null) {
            return;
        }
        for (ImageView star : stars) {
            // Selected stars are fully opaque and the others half transparent, on top of the state
            // drawable.
            star.setAlpha(star.isSelected() ? 1f : 0.5f);
            star.refreshDrawableState();
        }
    }
}
