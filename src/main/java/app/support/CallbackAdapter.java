/*
 * Routes a single-argument callback to one of several screens, using an integer kind fixed at
 * construction to choose both the handler and the concrete type the target is cast to. For native
 * ad results, invoke delegates to updateLoadingState. A non-null result is placed into the
 * screen's ad frame and shimmer through AdManager.populateNativeAd. A null result hides both
 * views. Kind 1 toggles a layout from a count, and kind 6 acts as a predicate that compares a
 * history entry with the target.
 */
package app.support;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomConnections;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.StartActivity;

import java.util.List;

import ads.AdManager;
import app.drawing.model.DrawingDataModel;
import ads.NativeAdResult;
import app.onboarding.BoardingFragmentOne;
import app.onboarding.OnboardingStartFragment;
import app.onboarding.OnboardingStartThreeFragment;
import app.ui.binding.AdContentBinding;
import app.ui.binding.BoardingOneBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.TabHeaderBinding;
import common.PathHistoryEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Built once per use site and passed where a Kotlin Function1 is expected; the kind decides how
 * both the argument and the target are interpreted.
 */
public final class CallbackAdapter extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke and updateLoadingState; kinds 2 to 5 and any value that matches
     * no case in invoke end up in updateLoadingState.
     */
    public final int kind;
    /**
     * Holds the activity, fragment or model that the branch for this kind casts to; a mismatched
     * kind and target fails with ClassCastException.
     */
    public final java.lang.Object target;

    public CallbackAdapter(java.lang.Object target, int kind) {
        // Arity 1 matches the single argument that invoke receives.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 2, 3 and 4 have their own cases; every other kind reaching here, including 5, treats
     * the target as an OnboardingStartThreeFragment.
     */
    public final void updateLoadingState(NativeAdResult nativeAdResult) {
        switch (this.kind) {
            case 2:
                // A non-null result fills the ad slot; null means no ad, so the branches below
                // collapse the slot instead.
                if (nativeAdResult != null) {
                    AdManager adManager = AdManager.getInstance();
                    StartActivity startActivity = (StartActivity) this.target;
                    OnboardingBinding onboardingBinding = startActivity.binding;
                    // Reading binding before it is set throws UninitializedPropertyAccessException
                    // from Intrinsics, so the following throw is never reached.
                    if (onboardingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout = (FrameLayout) onboardingBinding.layoutBottom;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((AdContentBinding) onboardingBinding.pagerBinding).adAdvertiser;
                    // Throws NullPointerException if getInstance returned null, even though
                    // populateNativeAd is static.
                    adManager.getClass();
                    AdManager.populateNativeAd(startActivity, nativeAdResult, frameLayout, shimmerFrameLayout);
                    return;
                }
                // Visibility 8 is View.GONE, so the empty ad area takes no layout space; binding
                // is read again before each view is hidden.
                OnboardingBinding onboardingBinding3 = ((StartActivity) this.target).binding;
                if (onboardingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) onboardingBinding3.layoutBottom).setVisibility(8);
                // The shimmer placeholder is hidden as well, so no loading animation keeps running
                // where no ad will appear.
                OnboardingBinding onboardingBinding4 = ((StartActivity) this.target).binding;
                if (onboardingBinding4 != null) {
                    ((ShimmerFrameLayout) ((AdContentBinding) onboardingBinding4.pagerBinding).adAdvertiser).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                java.lang.StringBuilder sb = new java.lang.StringBuilder("==>");
                sb.append(nativeAdResult);
                // Logs under the tag ONBORDING, for example "==>null" when no ad arrived.
                Log.e("ONBORDING", sb.toString());
                if (nativeAdResult != null) {
                    BoardingFragmentOne boardingFragmentOne = (BoardingFragmentOne) this.target;
                    // The flag is set before the ad is populated, and only on the non-null path.
                    boardingFragmentOne.animateEnabled = true;
                    AdManager adManager2 = AdManager.getInstance();
                    // getActivity is passed through without a check, unlike kind 4, which uses
                    // requireActivity.
                    FragmentActivity requireActivity = boardingFragmentOne.getActivity();
                    BoardingOneBinding boardingOneBinding = boardingFragmentOne.binding;
                    if (boardingOneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adManager2.getClass();
                    AdManager.populateNativeAd(requireActivity, nativeAdResult, boardingOneBinding.adFrame, (ShimmerFrameLayout) boardingOneBinding.adContent.adAdvertiser);
                    return;
                }
                BoardingOneBinding boardingOneBinding2 = ((BoardingFragmentOne) this.target).binding;
                if (boardingOneBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boardingOneBinding2.adFrame.setVisibility(8);
                BoardingOneBinding boardingOneBinding3 = ((BoardingFragmentOne) this.target).binding;
                if (boardingOneBinding3 != null) {
                    ((ShimmerFrameLayout) boardingOneBinding3.adContent.adAdvertiser).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Same flow as the other kinds for the tab header binding, whose viewBody frame and
            // tabLayout content serve as the ad container and shimmer.
            case 4:
                if (nativeAdResult != null) {
                    OnboardingStartFragment onboardingStartFragment = (OnboardingStartFragment) this.target;
                    onboardingStartFragment.isReady = true;
                    AdManager adManager3 = AdManager.getInstance();
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    FragmentActivity requireActivity2 = onboardingStartFragment.requireActivity();
                    TabHeaderBinding tabHeaderBinding = onboardingStartFragment.binding;
                    if (tabHeaderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adManager3.getClass();
                    AdManager.populateNativeAd(requireActivity2, nativeAdResult, (FrameLayout) tabHeaderBinding.viewBody, (ShimmerFrameLayout) ((AdContentBinding) tabHeaderBinding.tabLayout).adAdvertiser);
                    return;
                }
                OnboardingStartFragment onboardingStartFragment2 = (OnboardingStartFragment) this.target;
                TabHeaderBinding tabHeaderBinding2 = onboardingStartFragment2.binding;
                if (tabHeaderBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) tabHeaderBinding2.viewBody).setVisibility(8);
                OnboardingStartFragment onboardingStartFragment3 = (OnboardingStartFragment) this.target;
                TabHeaderBinding tabHeaderBinding3 = onboardingStartFragment3.binding;
                if (tabHeaderBinding3 != null) {
                    ((ShimmerFrameLayout) ((AdContentBinding) tabHeaderBinding3.tabLayout).adAdvertiser).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Handles kind 5 and any other kind outside 2 to 4; the binding layout matches kind 3,
            // but isReady is set instead of animateEnabled.
            default:
                if (nativeAdResult != null) {
                    OnboardingStartThreeFragment onboardingStartThreeFragment = (OnboardingStartThreeFragment) this.target;
                    onboardingStartThreeFragment.isReady = true;
                    AdManager adManager4 = AdManager.getInstance();
                    FragmentActivity activity = onboardingStartThreeFragment.getActivity();
                    BoardingOneBinding boardingOneBinding4 = onboardingStartThreeFragment.binding;
                    if (boardingOneBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adManager4.getClass();
                    AdManager.populateNativeAd(activity, nativeAdResult, boardingOneBinding4.adFrame, (ShimmerFrameLayout) boardingOneBinding4.adContent.adAdvertiser);
                    return;
                }
                OnboardingStartThreeFragment onboardingStartThreeFragment2 = (OnboardingStartThreeFragment) this.target;
                BoardingOneBinding boardingOneBinding5 = onboardingStartThreeFragment2.binding;
                if (boardingOneBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boardingOneBinding5.adFrame.setVisibility(8);
                BoardingOneBinding boardingOneBinding6 = ((OnboardingStartThreeFragment) this.target).binding;
                if (boardingOneBinding6 != null) {
                    ((ShimmerFrameLayout) boardingOneBinding6.adContent.adAdvertiser).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
    /**
     * Returns Unit for every kind except 6, which returns a Boolean; callers of kind 6 therefore
     * use it as a filter condition.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        // Unit is the value returned by the branches that run only for side effects.
        java.lang.Object nativeAdResult = Unit.INSTANCE;
        int kind = this.kind;
        java.lang.Object obj2 = this.target;
        switch (kind) {
            case 1:
                // The argument must be a Number for kind 1; a null argument or any other type
                // fails here.
                int intValue = ((java.lang.Number) obj).intValue();
                RoomConnections roomConnections = (RoomConnections) obj2;
                AdContentBinding adContentBinding = roomConnections.binding;
                if (adContentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) adContentBinding.contentLayout).setVisibility(intValue > 1 ? 0 : 8);
                return nativeAdResult;
            // Kinds 2 to 4 leave the switch and share the handling at the end of the method.
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            // Kind 5 has the same effect as the shared path; updateLoadingState then takes its
            // default branch.
            case 5:
                updateLoadingState((NativeAdResult) obj);
                return nativeAdResult;
            case 6:
                // checkNotNullParameter throws for a null entry, with "it" as the reported
                // parameter name.
                PathHistoryEntry success = (PathHistoryEntry) obj;
                Intrinsics.checkNotNullParameter(success, "it");
                // areEqual is null-safe and uses equals, so the entry matches when its third
                // component equals the target model.
                return Intrinsics.areEqual(success.third, (DrawingDataModel) obj2);
        }
        // Reached by kinds 2, 3 and 4 and by any kind that matches no case in this switch, such as
        // 0 or 7.
        NativeAdResult nativeAdResult2 = (NativeAdResult) obj;
        updateLoadingState(nativeAdResult2);
        return nativeAdResult;
    }
}
