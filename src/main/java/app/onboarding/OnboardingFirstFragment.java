/*
 * Shows an onboarding page whose picture depends on a stored preference, and wires its next and
 * back buttons to OnboardingFirstNavListener, with kind 0 for next and 1 for back. The language
 * call runs in onStart, so it is repeated every time the page starts rather than once at view
 * creation.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import prefs.AppPreferences;

/**
 * Second onboarding page (picture and text, no ad) with next and back buttons.
 */
public final class OnboardingFirstFragment extends Fragment {

    public OnboardingFirstFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start_1, container, false);
        ImageView ivNewHalloweenImage = rootView.findViewById(R.id.ivNewHalloweenImage);
        ImageView ivOldImage = rootView.findViewById(R.id.ivOldImage);
        // Only the exact string "1" selects the new image; the default "0", any other stored value
        // or a missing key shows the old one. Each branch sets both views, so exactly one of them
        // is visible.
        if ("1".equals(AppPreferences.getInstance(requireContext()).getString("Onboarding_and_Home_Screen", "0"))) {
            ivNewHalloweenImage.setVisibility(View.VISIBLE);
            ivOldImage.setVisibility(View.GONE);
        } else {
            ivOldImage.setVisibility(View.VISIBLE);
            ivNewHalloweenImage.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.btnNext).setOnClickListener(new OnboardingFirstNavListener(this, 0));
        rootView.findViewById(R.id.btnPre).setOnClickListener(new OnboardingFirstNavListener(this, 1));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.setLanguage(requireContext());
    }
}
