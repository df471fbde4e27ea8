package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;

import com.google.gson.internal.n_2;

import app.onboarding.BoardingFragmentOne;
import app.onboarding.OnboardingFirstFragment;
import app.onboarding.OnboardingStartFragment;
import app.onboarding.OnboardingStartThreeFragment;

import pager.BaseFragmentAdapter;

import tutorial.FirstTutorialFragment;
import tutorial.SecondTutorialFragment;

import java.util.ArrayList;

/**
 * Page count depends on type: 0 uses the list given to the constructor, 1 fixes 4 pages, and any
 * other value fixes 6.
 */
public final class FragmentTabAdapter extends BaseFragmentAdapter {
    public final int type;
    public final ArrayList fragments;

    public FragmentTabAdapter(g0_2 g0_2Var, ArrayList arrayList) {
        super(g0_2Var);
        this.type = 0;
        this.fragments = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.fragments.size();
            case 1:
                return 4;
            default:
                return 6;
        }
    }

    /**
     * Type 2 gets six onboarding and tutorial fragments. Every other type gets the four onboarding
     * fragments, which matches the count of 4 for type 1.
     */
    public FragmentTabAdapter(g0_2 g0_2Var, int i) {
        super(g0_2Var);
        this.type = i;
        if (i != 2) {
            this.fragments = n_2.i(new Fragment[]{new BoardingFragmentOne(), new OnboardingFirstFragment(), new OnboardingStartFragment(), new OnboardingStartThreeFragment()});
        } else {
            this.fragments = n_2.i(new Fragment[]{new BoardingFragmentOne(), new OnboardingFirstFragment(), new FirstTutorialFragment(), new OnboardingStartFragment(), new SecondTutorialFragment(), new OnboardingStartThreeFragment()});
        }
    }
}
