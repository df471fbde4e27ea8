/*
 * Screen-side reporter for a banner load. It updates the shimmer placeholder and the banner
 * container, then passes the event on through ForwardingAdReporter, so the screen's own callback
 * hears it after the views have changed.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;

import ads.AdEventReporter;
import reporters.ForwardingAdReporter;

/**
 * Banner outcome on screen: loaded shows the container, failed hides it; the shimmer placeholder
 * stops and goes away either way. The screen's callback (may be null) hears the same events.
 */
public final class BannerViewReporter extends ForwardingAdReporter {
    public final ShimmerFrameLayout shimmer;
    public final FrameLayout container;

    public BannerViewReporter(InterstitialManager owner, ShimmerFrameLayout shimmer, FrameLayout container,
                              AdEventReporter callback) {
        // The values 0 and 1 are handed to ForwardingAdReporter as given.
        super(owner, callback, 0, 1);
        this.shimmer = shimmer;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // super runs last, so a screen callback already sees the container visible and the shimmer
        // gone.
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }
}
