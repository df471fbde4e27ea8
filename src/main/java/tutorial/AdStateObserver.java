/*
 * Shows either a native ad or the tutorial content inside a tutorial fragment whenever an observed
 * LiveData value changes. Kind selects how the owner is cast: 0 treats it as FirstTutorialFragment
 * and any other kind as SecondTutorialFragment. Both branches toggle the same two views and pass a
 * non-null ad to AdManager.populateNativeAd. The owner's binding must already be set by
 * onCreateView before the first value arrives.
 */
package tutorial;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ads.AdManager;

import app.ui.binding.NativeAdLayoutBinding;
import app.ui.binding.ShimmerBinding;

import ads.NativeAdResult;

public final class AdStateObserver implements Observer {
    /**
     * Must match the owner's actual class, because onChanged casts the owner by this value and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final BaseTutorialFragment owner;

    public AdStateObserver(BaseTutorialFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.kind;
        BaseTutorialFragment baseTutorialFragment = this.owner;
        switch (i) {
            case 0:
                FirstTutorialFragment firstTutorialFragment = (FirstTutorialFragment) baseTutorialFragment;
                NativeAdResult nativeAdResult = (NativeAdResult) value;
                // A non-null ad hides the content layout, shows the ad container and fills it. A null value reverses both, so the tutorial content shows
                // instead.
                if (nativeAdResult != null) {
                    firstTutorialFragment.binding.dataLayout.setVisibility(View.GONE);
                    firstTutorialFragment.binding.adContainer.setVisibility(View.VISIBLE);
                    AdManager adManager = AdManager.getInstance();
                    FragmentActivity requireActivity = firstTutorialFragment.requireActivity();
                    NativeAdLayoutBinding nativeAdLayoutBinding = firstTutorialFragment.binding;
                    // getClass throws NullPointerException if getInstance returned null, so a
                    // missing manager fails here; populateNativeAd itself is called statically.
                    adManager.getClass();
                    // The container is cast to FrameLayout and the shimmer binding's root is
                    // passed alongside it, so the inflated layout must keep those types.
                    AdManager.populateNativeAd(requireActivity, nativeAdResult, (FrameLayout) nativeAdLayoutBinding.adContainer, ((ShimmerBinding) nativeAdLayoutBinding.shimmerBinding).rootLayout);
                    return;
                }
                firstTutorialFragment.binding.dataLayout.setVisibility(View.VISIBLE);
                firstTutorialFragment.binding.adContainer.setVisibility(View.GONE);
                return;
            default:
                SecondTutorialFragment secondTutorialFragment = (SecondTutorialFragment) baseTutorialFragment;
                NativeAdResult nativeAdResult2 = (NativeAdResult) value;
                // Same visibility logic as kind 0, with a log line under the tutorialNative4 tag
                // on each path.
                if (nativeAdResult2 != null) {
                    Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen");
                    secondTutorialFragment.binding.dataLayout.setVisibility(View.GONE);
                    secondTutorialFragment.binding.adContainer.setVisibility(View.VISIBLE);
                    FragmentActivity requireActivity2 = secondTutorialFragment.requireActivity();
                    AdManager adManager2 = AdManager.getInstance();
                    NativeAdLayoutBinding nativeAdLayoutBinding2 = secondTutorialFragment.binding;
                    adManager2.getClass();
                    AdManager.populateNativeAd(requireActivity2, nativeAdResult2, (FrameLayout) nativeAdLayoutBinding2.adContainer, ((ShimmerBinding) nativeAdLayoutBinding2.shimmerBinding).rootLayout);
                    return;
                }
                Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null");
                secondTutorialFragment.binding.dataLayout.setVisibility(View.VISIBLE);
                secondTutorialFragment.binding.adContainer.setVisibility(View.GONE);
                return;
        }
    }
}
