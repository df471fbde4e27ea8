package tutorial;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ads.AdManager;

import app.ui.binding.NativeAdLayoutBinding;
import app.ui.binding.ShimmerBinding;

import ads.NativeAdResult;

/**
 * kind 0 casts the owner to FirstTutorialFragment and any other kind to SecondTutorialFragment, so
 * a mismatched pair throws ClassCastException. The owner's binding must already be inflated when a
 * value arrives.
 */
public final class AdStateObserver implements Observer {
    public final int kind;
    public final BaseTutorialFragment owner;

    public AdStateObserver(BaseTutorialFragment baseTutorialFragment, int i) {
        this.kind = i;
        this.owner = baseTutorialFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseTutorialFragment baseTutorialFragment = this.owner;
        switch (i) {
            case 0:
                FirstTutorialFragment firstTutorialFragment = (FirstTutorialFragment) baseTutorialFragment;
                NativeAdResult nativeAdResult = (NativeAdResult) obj;
                // A non-null ad hides the content layout (8 is GONE), shows the ad container (0 is
                // VISIBLE) and fills it. A null value reverses both, so the tutorial content shows
                // instead.
                if (nativeAdResult != null) {
                    ((ConstraintLayout) firstTutorialFragment.binding.dataLayout).setVisibility(8);
                    ((FrameLayout) firstTutorialFragment.binding.adContainer).setVisibility(0);
                    AdManager adManager = AdManager.getInstance();
                    FragmentActivity requireActivity = firstTutorialFragment.requireActivity();
                    NativeAdLayoutBinding nativeAdLayoutBinding = firstTutorialFragment.binding;
                    // This throws NullPointerException if getInstance returned null, before the
                    // static populate call runs.
                    adManager.getClass();
                    AdManager.populateNativeAd(requireActivity, nativeAdResult, (FrameLayout) nativeAdLayoutBinding.adContainer, ((ShimmerBinding) nativeAdLayoutBinding.shimmerBinding).rootLayout);
                    return;
                }
                ((ConstraintLayout) firstTutorialFragment.binding.dataLayout).setVisibility(0);
                ((FrameLayout) firstTutorialFragment.binding.adContainer).setVisibility(8);
                return;
            default:
                // This works like kind 0 but also logs whether an ad arrived.
                SecondTutorialFragment secondTutorialFragment = (SecondTutorialFragment) baseTutorialFragment;
                NativeAdResult nativeAdResult2 = (NativeAdResult) obj;
                if (nativeAdResult2 != null) {
                    Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen");
                    ((ConstraintLayout) secondTutorialFragment.binding.dataLayout).setVisibility(8);
                    ((FrameLayout) secondTutorialFragment.binding.adContainer).setVisibility(0);
                    FragmentActivity requireActivity2 = secondTutorialFragment.requireActivity();
                    AdManager adManager2 = AdManager.getInstance();
                    NativeAdLayoutBinding nativeAdLayoutBinding2 = secondTutorialFragment.binding;
                    adManager2.getClass();
                    AdManager.populateNativeAd(requireActivity2, nativeAdResult2, (FrameLayout) nativeAdLayoutBinding2.adContainer, ((ShimmerBinding) nativeAdLayoutBinding2.shimmerBinding).rootLayout);
                    return;
                }
                Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null");
                ((ConstraintLayout) secondTutorialFragment.binding.dataLayout).setVisibility(0);
                ((FrameLayout) secondTutorialFragment.binding.adContainer).setVisibility(8);
                return;
        }
    }
}
