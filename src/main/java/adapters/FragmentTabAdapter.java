/*
 * Supplies pages for a fragment-based pager in one of two setups. With a list of
 * BackgroundCategory items (type 0), each position gets a new StickerPageFragment built for that
 * category. With a type number, a fixed list of onboarding and tutorial fragments is built up
 * front: six for type 2, four for every other type. getItemCount and createFragment both branch on
 * the same type field.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;

import app.onboarding.BoardingFragmentOne;
import app.onboarding.OnboardingFirstFragment;
import app.onboarding.OnboardingStartFragment;
import app.onboarding.OnboardingStartThreeFragment;

import pager.BaseFragmentAdapter;

import tutorial.FirstTutorialFragment;
import tutorial.SecondTutorialFragment;

import java.util.ArrayList;

public final class FragmentTabAdapter extends BaseFragmentAdapter {
    /**
     * 0 means category pages; any other value means a prebuilt fragment list, whose contents
     * depend on whether the value is 2.
     */
    public final int type;
    /**
     * Holds BackgroundCategory items for type 0 and Fragment instances for the other types.
     */
    public final ArrayList fragments;

    public FragmentTabAdapter(FragmentActivity g0_2Var, ArrayList arrayList) {
        super(g0_2Var);
        this.type = 0;
        this.fragments = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.fragments.size();
            // Type 1 reports 4 and any type above 1 reports 6; the type constructor builds the
            // six-fragment list only for type 2.
            case 1:
                return 4;
            default:
                return 6;
        }
    }

    /** Pages handed out so far; a page asked for again gets a fresh fragment of the same class. */
    private final java.util.HashSet<Integer> usedPages = new java.util.HashSet<>();

    /**
     * Type 0: a sticker page for the category at this position. Other types: the listed
     * onboarding/tutorial fragment.
     */
    @Override
    public final Fragment createFragment(int position) {
        if (this.type == 0) {
            return app.onboarding.StickerPageFragment.newInstance((models.BackgroundCategory) this.fragments.get(position));
        }
        Fragment page = (Fragment) this.fragments.get(position);
        // Re-creating a page works only if that page's class has an accessible no-argument
        // constructor; any reflection failure is rethrown as an IllegalStateException.
        if (!usedPages.add(position)) {
            try {
                return page.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return page;
    }

    public FragmentTabAdapter(FragmentActivity activity, int type) {
        super(activity);
        this.type = type;
        // The six-page list for type 2 is the four-page list with FirstTutorialFragment inserted
        // at position 2 and SecondTutorialFragment at position 4.
        if (type != 2) {
            this.fragments = CollectionsKt.arrayListOf(new Fragment[]{new BoardingFragmentOne(), new OnboardingFirstFragment(), new OnboardingStartFragment(), new OnboardingStartThreeFragment()});
        } else {
            this.fragments = CollectionsKt.arrayListOf(new Fragment[]{new BoardingFragmentOne(), new OnboardingFirstFragment(), new FirstTutorialFragment(), new OnboardingStartFragment(), new SecondTutorialFragment(), new OnboardingStartThreeFragment()});
        }
    }
}
