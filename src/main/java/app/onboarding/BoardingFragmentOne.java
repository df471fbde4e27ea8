/*
 * First onboarding page fragment. It builds its view binding by hand, picks one of two pictures
 * from a stored remote-config flag, and moves the parent ViewPager2 forward when Next is tapped.
 * Showing and reloading the ad are left to the LiveData observer and the lifecycle handler it
 * registers in onCreateView, and both are handed this fragment. The app language is applied again
 * on every start.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity;

import app.callbacks.LambdaObserver;
import app.support.CallbackAdapter;
import app.ui.binding.AdContentBinding;
import app.ui.binding.BoardingOneBinding;
import lifecycle.LifecycleEventHandler;
import prefs.AppPreferences;

/**
 * First onboarding page, with a native ad under the picture. The ad arrives through
 * socketStateLiveData (CallbackAdapter kind 3); later resumes reload it (LifecycleEventHandler
 * kind 5), the first resume is skipped through isReady.
 */
public final class BoardingFragmentOne extends androidx.fragment.app.Fragment {
    public BoardingOneBinding binding;
    /** Set when an ad has been shown, so that a later resume loads a fresh one. */
    public boolean animateEnabled;
    /** Skips the ad reload on the first resume (the page's ad is loaded when the screen opens). */
    public boolean isReady = true;

    public BoardingFragmentOne() {
    }

    public final boolean isReady() {
        return isReady;
    }

    public final void setReady(boolean ready) {
        this.isReady = ready;
    }

    public final boolean getAnimateEnabled() {
        return animateEnabled;
    }

    public final void setAnimateEnabled(boolean enabled) {
        this.animateEnabled = enabled;
    }

    public final BoardingOneBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_boarding_one, container, false);
        AppCompatButton btnNext = rootView.findViewById(R.id.btnNext);
        AppCompatButton btnPre = rootView.findViewById(R.id.btnPre);
        ImageView ivNewHalloweenImage = rootView.findViewById(R.id.ivNewHalloweenImage);
        ImageView ivOldImage = rootView.findViewById(R.id.ivOldImage);
        AdContentBinding adContent = AdContentBinding.bind(rootView.findViewById(R.id.layouinclude));
        FrameLayout layoutAdNative = rootView.findViewById(R.id.layoutAdNative);
        // Views are found by id and wrapped in the binding by hand. The root must be a
        // LinearLayout, or the cast throws.
        binding = new BoardingOneBinding((LinearLayout) rootView, btnNext, btnPre, ivNewHalloweenImage, ivOldImage, adContent, layoutAdNative, 0);

        // The observer is tied to the activity's lifecycle, not the view's, so it lives as long as
        // the activity, and each recreation of the view adds another one.
        MyApplication.instance.socketStateLiveData.observe(requireActivity(), new LambdaObserver(5, new CallbackAdapter(this, 3)));
        // The handler is registered on the fragment's own lifecycle, so it receives every resume
        // of this page.
        getLifecycle().addObserver(new LifecycleEventHandler(this, 5));

        // Only the exact string "1" shows the new picture. A missing key falls back to "0", and
        // it, like any other value, shows the old picture.
        if ("1".equals(AppPreferences.getInstance(requireContext()).getString("Onboarding_and_Home_Screen", "0"))) {
            ivNewHalloweenImage.setVisibility(View.VISIBLE);
            ivOldImage.setVisibility(View.GONE);
        } else {
            ivOldImage.setVisibility(View.VISIBLE);
            ivNewHalloweenImage.setVisibility(View.GONE);
        }

        // The first page has nothing to go back to.
        btnPre.setVisibility(View.INVISIBLE);
        // The host must be OnBordingActivity, or the cast throws. Moving one page on from the
        // current item keeps Next correct after the user has swiped.
        btnNext.setOnClickListener(v -> {
            ViewPager2 viewPager = ((OnBordingActivity) requireActivity()).binding.viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        });
        return binding.root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so the language is applied again each
        // time the page becomes visible.
        MyApplication.setLanguage(requireContext());
    }
}
