/*
 * Pager adapter that shows one CategoryBackgroundFragment per BackgroundCategory tab. Calls made
 * during one pager update (instantiateItem, destroyItem, setPrimaryItem) queue their fragment
 * operations on a single FragmentTransaction, which is opened only when first needed and committed
 * at once in finishUpdate. Fragments are tagged by container id and position, so a page that was
 * detached is found by tag and reattached rather than built again. The page in front is raised to
 * RESUMED and the others are capped at STARTED. No pager state is saved or restored.
 */
package adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import models.BackgroundCategory;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding.CategoryBackgroundFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class FragmentPageAdapter extends PagerAdapter {
    /**
     * Holds BackgroundCategory items; getPageTitle and instantiateItem cast each element to that
     * type.
     */
    public final ArrayList tabs;
    /**
     * Always 1 after construction, so the setMaxLifecycle branches run and the setUserVisibleHint
     * branches are never reached.
     */
    public final int behavior;
    /**
     * Pending transaction shared by the update callbacks; null means nothing is queued, and
     * finishUpdate commits it and sets it back to null.
     */
    public FragmentTransaction transaction = null;
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    /**
     * Set only while finishUpdate is committing, so a nested finishUpdate call during that commit
     * skips committing again.
     */
    public boolean executingFinish;

    public FragmentPageAdapter(FragmentManager fragmentManager, ArrayList tabs) {
        super();
        this.fragmentManager = fragmentManager;
        behavior = 1;
        this.tabs = tabs;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Detach rather than remove keeps the fragment registered under its tag, so a later
        // instantiateItem for the same position can reattach it.
        Fragment fragment = (Fragment) object;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        this.transaction.detach(fragment);
        // Forgetting a destroyed primary means setPrimaryItem will later treat whichever page
        // comes forward as a change, and will not demote a detached fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction pending = this.transaction;
        if (pending != null) {
            if (!this.executingFinish) {
                try {
                    this.executingFinish = true;
                    // Runs the queued operations immediately and does not fail when the host state
                    // has already been saved.
                    pending.commitNowAllowingStateLoss();
                } finally {
                    // The flag is reset in finally, so a commit that throws does not block later
                    // commits.
                    this.executingFinish = false;
                }
            }
            // Cleared even when the commit was skipped, so the next update starts a new
            // transaction.
            this.transaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) ((BackgroundCategory) this.tabs.get(position)).title;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        FragmentTransaction pending = transaction;
        FragmentManager manager = this.fragmentManager;
        if (pending == null) {
            this.transaction = manager.beginTransaction();
        }
        Fragment fragment;
        long itemId = position;
        // Tag format is android:switcher:<container id>:<position>; for a pager with id 42, page 3
        // looks for android:switcher:42:3.
        if ((fragment = manager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + itemId)) != null) {
            FragmentTransaction existing = this.transaction;
            existing.getClass();
            existing.attach(fragment);
        } else {
            Object tab = this.tabs.get(position);
            Intrinsics.checkNotNullExpressionValue(tab, "get(...)");
            BackgroundCategory category = (BackgroundCategory) tab;
            CategoryBackgroundFragment backgroundFragment = new CategoryBackgroundFragment();
            Bundle bundle = new Bundle();
            // The category's images are copied into a string list and passed as the new fragment's
            // arguments under KEY_BACKGROUND_LIST.
            bundle.putStringArrayList("KEY_BACKGROUND_LIST", new ArrayList<>((Collection) category.images));
            backgroundFragment.setArguments(bundle);
            fragment = backgroundFragment;
            // The new fragment is added to the pager's own container under the same tag that the
            // lookup above uses.
            this.transaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + itemId);
        }
        // Any page that is not already primary starts with its menu hidden and is capped at
        // STARTED; setPrimaryItem raises it once it comes to the front.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            if (this.behavior == 1) {
                this.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The pager matches each page view to its fragment by identity with the fragment's root
        // view.
        return ((Fragment) object).getView() == view;
    }

    /**
     * Empty, so pages are rebuilt from the tabs list instead of being restored.
     */
    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment previousPrimary = this.currentPrimary;
        if (fragment != previousPrimary) {
            FragmentManager manager = this.fragmentManager;
            int behavior = this.behavior;
            if (previousPrimary != null) {
                previousPrimary.setMenuVisibility(false);
                if (behavior == 1) {
                    if (this.transaction == null) {
                        this.transaction = manager.beginTransaction();
                    }
                    // this.currentPrimary still points to previousPrimary at this point, because
                    // it is reassigned only at the end of the method.
                    this.transaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
                } else {
                    this.currentPrimary.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == 1) {
                if (this.transaction == null) {
                    this.transaction = manager.beginTransaction();
                }
                this.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID; both the fragment tags and the container passed to add rely on the
        // pager having a real id.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
