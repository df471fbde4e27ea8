package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import app.callbacks.LambdaObserver;
import app.support.CallbackAdapter;
import app.ui.binding.AdContentBinding;
import app.ui.binding.TabHeaderBinding;
import lifecycle.LifecycleEventHandler;
import prefs.AppPreferences;
import androidx.viewbinding.ViewBindings;

/**
 * OnboardingStartFragment displays an onboarding screen,
 * switching between the native ad layout and the swipe layout based on a stored setting.
 * It also wires the navigation buttons.
 */
public final class OnboardingStartFragment extends Fragment {

    public boolean isReady;
    public TabHeaderBinding binding; // View binding instance for accessing UI elements.
    public static final int DEFAULT_POSITION;
    public boolean animateEnabled = true;

    static {
        DEFAULT_POSITION = 0;
    }

    public OnboardingStartFragment() {
        // Public empty constructor required by the Fragment framework.
    }

    public final boolean getAnimateEnabled() {
        return this.animateEnabled;
    }

    public final void setAnimateEnabled(boolean enabled) {
        this.animateEnabled = enabled;
    }

    public final boolean isReady() {
        return this.isReady;
    }

    public final void setReady(boolean ready) {
        this.isReady = ready;
    }

    public final TabHeaderBinding getBinding() {
        return this.binding;
    }

    /**
     * Inflates the layout for the fragment and initializes view bindings.
     *
     * @param inflater           LayoutInflater to inflate the XML layout.
     * @param container          Parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Previous saved state of the fragment, if any.
     * @return The root view of the inflated layout.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View rootView = inflater.inflate(R.layout.fragment_start_2, container, false);
        // parentView only supplies getResources() for the error message. It points at
        // includeLarge2 while the ad views inside it are checked.
        View parentView = rootView;
        // id always holds the view now being looked up. When a lookup gives null, the nesting
        // stops and id still names that view, so the exception below reports the first missing
        // one.
        int id = R.id.btnNext;
        TabHeaderBinding tabHeaderBinding = null;

        // Find and bind the buttons and views from the layout.
        AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnNext);
        if (btnNext != null) {
            id = R.id.btnPre;
            AppCompatButton btnPre = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnPre);
            if (btnPre != null) {
                id = R.id.includeLarge2;
                View includeLarge2 = ViewBindings.findChildViewById(rootView, R.id.includeLarge2);
                if (includeLarge2 != null) {
                    // The included large ad layout must contain all of its ad views.
                    parentView = includeLarge2;
                    id = R.id.ad_advertiser;
                    // These five ad views are checked inside includeLarge2 but not kept. A layout
                    // without any one of them still fails here.
                    if ((TextView) ViewBindings.findChildViewById(includeLarge2, R.id.ad_advertiser) != null) {
                        id = R.id.ad_app_icon;
                        if ((ImageView) ViewBindings.findChildViewById(includeLarge2, R.id.ad_app_icon) != null) {
                            id = R.id.ad_body;
                            if ((TextView) ViewBindings.findChildViewById(includeLarge2, R.id.ad_body) != null) {
                                id = R.id.ad_call_to_action;
                                if ((AppCompatButton) ViewBindings.findChildViewById(includeLarge2, R.id.ad_call_to_action) != null) {
                                    id = R.id.ad_headline;
                                    if ((TextView) ViewBindings.findChildViewById(includeLarge2, R.id.ad_headline) != null) {
                                        // The root of includeLarge2 must be a RelativeLayout, or
                                        // this cast throws ClassCastException.
                                        RelativeLayout adlarge = (RelativeLayout) includeLarge2;
                                        // Bind other views like images and labels.
                                        parentView = rootView;
                                        id = R.id.ivNewHalloweenImage;
                                        ImageView ivNewHalloweenImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNewHalloweenImage);
                                        if (ivNewHalloweenImage != null) {
                                            id = R.id.ivOldImage;
                                            ImageView ivOldImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOldImage);
                                            if (ivOldImage != null) {
                                                id = R.id.layouinclude;
                                                View layouinclude = ViewBindings.findChildViewById(rootView, R.id.layouinclude);
                                                if (layouinclude != null) {
                                                    // Further binding for ad and UI components.
                                                    AdContentBinding adBinding = AdContentBinding.bind(layouinclude);
                                                    id = R.id.layoutAdNative;
                                                    FrameLayout layoutAdNative = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutAdNative);
                                                    if (layoutAdNative != null) {
                                                        id = R.id.layoutSwipe;
                                                        FrameLayout layoutSwipe = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSwipe);
                                                        if (layoutSwipe != null) {
                                                            // Check for 'llText' and other layout elements.
                                                            id = R.id.llText;
                                                            RelativeLayout llText = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.llText);
                                                            if (llText != null) {
                                                                id = R.id.rltButton;
                                                                // rltButton must exist even though it is not passed
                                                                // to the binding.
                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rltButton) != null) {
                                                                    // The layout root must be a LinearLayout. The same
                                                                    // cast is repeated when the root is returned.
                                                                    tabHeaderBinding = new TabHeaderBinding((LinearLayout) rootView, btnNext, btnPre, ivNewHalloweenImage, ivOldImage, adBinding, layoutAdNative, layoutSwipe, llText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // tabHeaderBinding stays null unless every lookup above succeeded.
        if (tabHeaderBinding == null) {
            String missingId = parentView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        this.binding = tabHeaderBinding;

        // Choose between the swipe layout and the native ad layout from the stored setting.
        String adStatus = AppPreferences.getInstance(requireActivity()).getString("native_full_onboarding_1", "1");
        // Only the exact value "0" turns this off. An unset key reads as "1", and any other string
        // also counts as enabled.
        boolean isAdEnabled = !adStatus.equals("0");

        // viewBody and viewPager are always set opposite to each other. Only the disabled branch
        // subscribes to userLiveData.
        if (isAdEnabled) {
            ((FrameLayout) binding.viewBody).setVisibility(View.GONE);
            ((FrameLayout) binding.viewPager).setVisibility(View.VISIBLE);
        } else {
            ((FrameLayout) binding.viewPager).setVisibility(View.GONE);
            ((FrameLayout) binding.viewBody).setVisibility(View.VISIBLE);

            // Observe the application's live data with this fragment's view as owner.
            MyApplication myApplicationInstance = MyApplication.instance;
            Intrinsics.checkNotNull(myApplicationInstance);
            LifecycleOwner owner = getViewLifecycleOwner();
            CallbackAdapter callbackAdapter = new CallbackAdapter(this, 4);
            LambdaObserver observer = new LambdaObserver(6, callbackAdapter);
            // The owner is the view, so the observer goes with the view it updates.
            myApplicationInstance.userLiveData.observe(owner, observer);
        }

        // Register a lifecycle observer.
        getLifecycle().addObserver(new LifecycleEventHandler(this, 6));

        // Show one of the two images depending on the stored setting.
        if (Intrinsics.areEqual(AppPreferences.getInstance(requireContext()).getString("Onboarding_and_Home_Screen", "0"), "1")) {
            // ivIcon and viewDivider are always set opposite to each other, so exactly one is
            // shown. The key is read as "0" when unset.
            binding.ivIcon.setVisibility(View.VISIBLE);
            ((ImageView) binding.viewDivider).setVisibility(View.GONE);
        } else {
            ((ImageView) binding.viewDivider).setVisibility(View.VISIBLE);
            binding.ivIcon.setVisibility(View.GONE);
        }


        // Both buttons use the same listener class and are told apart only by the second argument:
        // 0 for btnAction, 1 for layoutEnd.
        binding.btnAction.setOnClickListener(new OnboardingSecondNavListener(this, 0));
        ((AppCompatButton) binding.layoutEnd).setOnClickListener(new OnboardingSecondNavListener(this, 1));

        return (LinearLayout) binding.root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Apply the app's language setting to this context.
        Intrinsics.checkNotNull(MyApplication.instance);
        // This runs on every start, after super.onStart(), so the language is applied again each
        // time the fragment starts.
        MyApplication.setLanguage(requireContext());
    }
}
