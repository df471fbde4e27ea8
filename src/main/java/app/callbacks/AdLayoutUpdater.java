/*
 * Handles the result of a native ad load for the language screen. A non-null ad goes to the
 * AdManager singleton together with the activity's ad container and shimmer layout. A null result
 * hides both views. invoke casts its argument to NativeAdResult and returns Unit, as Function1
 * callers expect, so passing any other type throws ClassCastException.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.LanguageActivity;

import ads.AdManager;
import ads.NativeAdResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdLayoutUpdater extends Lambda implements Function1 {
    public final int mode;
    public final LanguageActivity activity;

    public AdLayoutUpdater(LanguageActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final void updateAdLayout(NativeAdResult nativeAd) {
        if (nativeAd != null) {
            AdManager adManager = AdManager.getInstance();
            FrameLayout adContainer = activity.adContainer;
            ShimmerFrameLayout shimmerLayout = activity.shimmerLayout;
            adManager.populateNativeAd(activity, nativeAd, adContainer, shimmerLayout);
        } else {
            View adContainer = activity.adContainer;
            // checkNotNull throws if the view is null, so both views must be bound before a null
            // result arrives.
            Intrinsics.checkNotNull(adContainer);
            adContainer.setVisibility(View.GONE);
            View shimmerLayout = activity.shimmerLayout;
            Intrinsics.checkNotNull(shimmerLayout);
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Object invoke(Object nativeAd) {
        Unit unit = Unit.INSTANCE;
        updateAdLayout((NativeAdResult) nativeAd);
        return unit;
    }
}
