/*
 * Applies the latest value of a native-ad observable to one ad slot: a NativeAdResult is handed to
 * AdManager.populateNativeAd together with the frame and the shimmer, and any other value clears
 * the slot.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body for a native-ad LiveData (e.g. the exit dialog's): a NativeAdResult is shown in
 * the frame, null (no ad) hides the frame and its shimmer placeholder.
 */
public final class NativeAdLoader implements Function1 {
    public final Activity activity;
    public final FrameLayout adFrame;
    public final ShimmerFrameLayout shimmer;
    public final int kind;

    public NativeAdLoader(Activity activity, FrameLayout adFrame, ShimmerFrameLayout shimmer) {
        // The three-argument form passes kind 0.
        this(activity, adFrame, shimmer, 0);
    }

    public NativeAdLoader(Activity activity, FrameLayout adFrame, ShimmerFrameLayout shimmer, int kind) {
        this.activity = activity;
        this.adFrame = adFrame;
        this.shimmer = shimmer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // A null value and any value of another type both fall into the hiding branch.
        if (value instanceof NativeAdResult) {
            AdManager.populateNativeAd(activity, (NativeAdResult) value, adFrame, shimmer);
        } else {
            adFrame.setVisibility(View.GONE);
            // The shimmer is stopped as well as hidden, so its animation does not go on running on
            // a view that is gone.
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        // Kotlin's Function1 must return a value, and Unit.INSTANCE is Kotlin's no-result value.
        return Unit.INSTANCE;
    }
}
