/*
 * Wraps a shimmer placeholder: the outer ShimmerFrameLayout root, a content view inside it, and a
 * second ShimmerFrameLayout reference kept under two names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {

  @NonNull public final ShimmerFrameLayout rootLayout;

  @NonNull
  public final View content;

  @NonNull
  public final ShimmerFrameLayout rootLyt;

  /** Alias of rootLyt: the shimmer placeholder shown while an ad loads. */
  @NonNull public final ShimmerFrameLayout shimmerContainer;

    /**
     * NativeAdLayoutBinding passes the same ShimmerFrameLayout as rootView and shimmerRoot, so
     * rootLayout, rootLyt and shimmerContainer then refer to one view.
     */
    public ShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View holderRoot, @NonNull ShimmerFrameLayout shimmerRoot) {
        this.rootLayout = rootView;
        this.content = holderRoot;
        this.rootLyt = shimmerRoot;
        this.shimmerContainer = shimmerRoot;
    }

  @NonNull
@Override
public final View getRoot() {
  return rootLayout;
}
}
