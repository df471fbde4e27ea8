/*
 * Inflates the third onboarding screen, checks that every required child view exists and wraps
 * them in a BoardingOneBinding, then configures the screen from that binding. It subscribes to the
 * application's drawingLiveData through the view lifecycle owner and registers a
 * LifecycleEventHandler on the fragment's own lifecycle. The "Onboarding_and_Home_Screen"
 * preference picks which of two images is shown. The next and previous buttons get
 * OnboardingThirdNavListener handlers. The binding field must be assigned before any of those
 * steps, because each one dereferences it.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import app.callbacks.LambdaObserver;
import app.support.CallbackAdapter;
import app.ui.binding.AdContentBinding;
import app.ui.binding.BoardingOneBinding;
import lifecycle.LifecycleEventHandler;
import prefs.AppPreferences;
import androidx.viewbinding.ViewBindings;

public final class OnboardingStartThreeFragment extends Fragment {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_POSITION;
    /**
     * Starts true, while isReady starts false; both are exposed through the accessors below.
     */
    public boolean animateEnabled = true;
    public boolean isReady;
    public BoardingOneBinding binding;

    static {
        DEFAULT_POSITION = 0;
    }

    public OnboardingStartThreeFragment() {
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

    public final BoardingOneBinding getBinding() {
        return this.binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start_3, container, false);

        // Find views by IDs
        int id = R.id.btnNext;
        // Stays null unless every nested lookup succeeds, because only the innermost branch
        // constructs the binding. Before each lookup, id is updated to that view's resource id, so
        // after a failure it names the view that was missing.
        BoardingOneBinding boardingOneBinding = null;
        AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnNext);
        if (btnNext != null) {
            id = R.id.btnPre;
            AppCompatButton btnPre = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnPre);
            if (btnPre != null) {
                id = R.id.ivNewHalloweenImage;
                ImageView ivNewHalloweenImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNewHalloweenImage);
                if (ivNewHalloweenImage != null) {
                    id = R.id.ivOldImage;
                    ImageView ivOldImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOldImage);
                    if (ivOldImage != null) {
                        id = R.id.layouinclude;
                        View layouinclude = ViewBindings.findChildViewById(rootView, R.id.layouinclude);
                        if (layouinclude != null) {

                            // Handle ad content
                            AdContentBinding adContentBinding = AdContentBinding.bind(layouinclude);
                            // AdContentBinding.bind has already run on layouinclude, so its own
                            // checks apply before this lookup is reached.
                            id = R.id.layoutAdNative;
                            FrameLayout layoutAdNative = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutAdNative);
                            if (layoutAdNative != null) {
                                id = R.id.llText;
                                // llText and rltButtom are only checked for presence; neither is
                                // passed to the binding.
                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.llText) != null) {
                                    id = R.id.rltButtom;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rltButtom) != null) {
                                        boardingOneBinding = new BoardingOneBinding((LinearLayout) rootView, btnNext, btnPre,
                                                ivNewHalloweenImage, ivOldImage, adContentBinding, layoutAdNative, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if btnNext and btnPre exist but ivNewHalloweenImage does not, id still
        // holds R.id.ivNewHalloweenImage, and the message carries that resource's name.
        if (boardingOneBinding == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Assigned before the steps below, which all read binding rather than the local variable.
        binding = boardingOneBinding;

        // Observe the application's live data with this fragment's view as owner.
        MyApplication myApplicationInstance = MyApplication.instance;
        // Throws at once if MyApplication.instance has not been set, instead of failing later
        // inside observe.
        Intrinsics.checkNotNull(myApplicationInstance);
        LifecycleOwner owner = getViewLifecycleOwner();
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 5);
        LambdaObserver observer = new LambdaObserver(7, callbackAdapter);
        // This subscribes on every view creation, and the observer goes with that view.
        myApplicationInstance.drawingLiveData.observe(owner, observer);


        // Handle the lifecycle events
        getLifecycle().addObserver(new LifecycleEventHandler(this, 7));
        // Set visibility based on preferences
        String cardPref = AppPreferences.getInstance(requireContext()).getString("Onboarding_and_Home_Screen", "0");
        // A missing preference defaults to "0", so the old image is shown unless the value is
        // exactly "1"; the two images are always set to opposite visibilities.
        if (Intrinsics.areEqual(cardPref, "1")) {
            binding.ivNewHalloweenImage.setVisibility(View.VISIBLE);
            binding.ivOldImage.setVisibility(View.GONE);
        } else {
            binding.ivOldImage.setVisibility(View.VISIBLE);
            binding.ivNewHalloweenImage.setVisibility(View.GONE);
        }


        // Both buttons use OnboardingThirdNavListener, built with 0 for btnNext and 1 for btnPre.
        binding.btnNext.setOnClickListener(new OnboardingThirdNavListener(this, 0));

        binding.btnPre.setOnClickListener(new OnboardingThirdNavListener(this, 1));
        // root is the inflated layout itself, so the returned view is the one from the inflate
        // call.
        return binding.root;

    }

    @Override
    public final void onStart() {
        // Runs after super.onStart, so the app's language setting is reapplied to this context
        // every time the fragment starts, not only on creation.
        super.onStart();
        Intrinsics.checkNotNull(MyApplication.instance);
        MyApplication.setLanguage(requireContext());

    }

}
