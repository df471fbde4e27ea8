/*
 * Keeps the background picker's pages in sync with its category fragments. When a page is
 * selected, it looks up the fragment that the pager adapter created for that position and replaces
 * that fragment's list with the selected category's images. The binding is read from the activity.
 * The categories list is indexed by pager position, so the page index must equal the category
 * index.
 */
package app.callbacks;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import models.BackgroundCategory;
import app.onboarding.CategoryBackgroundFragment;
import app.ui.binding.TabHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawingBackgroundActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BackgroundPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DrawingBackgroundActivity activity;
    /**
     * Raw list of BackgroundCategory entries, indexed by pager position. onPageSelected reads
     * element position without a bounds check, so the list must hold at least as many entries as
     * the pager has pages.
     */
    public final ArrayList categories;

    public BackgroundPageChangeListener(DrawingBackgroundActivity drawingBackgroundActivity, ArrayList categories) {
        this.activity = drawingBackgroundActivity;
        this.categories = categories;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // Rebuilds the tag that FragmentPagerAdapter gives its fragments, "android:switcher:<pager
        // id>:<position>". For example, pager id 7 and position 2 give "android:switcher:7:2".
        StringBuilder sb = new StringBuilder("android:switcher:");
        DrawingBackgroundActivity drawingBackgroundActivity = this.activity;
        TabHeaderBinding tabHeaderBinding = drawingBackgroundActivity.binding;
        if (tabHeaderBinding != null) {
            sb.append(((ViewPager) tabHeaderBinding.viewPager).getId());
            sb.append(':');
            sb.append(position);
            String tag = sb.toString();
            Fragment fragment = drawingBackgroundActivity.getSupportFragmentManager().findFragmentByTag(tag);
            // If no fragment matches, because it is not created yet or is of another type, nothing
            // is updated.
            if (fragment instanceof CategoryBackgroundFragment) {
                CategoryBackgroundFragment categoryBackgroundFragment = (CategoryBackgroundFragment) fragment;
                List newData = (List) ((BackgroundCategory) this.categories.get(position)).images;
                categoryBackgroundFragment.getClass();
                Intrinsics.checkNotNullParameter(newData, "newData");
                ArrayList arrayList = categoryBackgroundFragment.items;
                // The list is cleared and refilled in place, so "default" always comes first,
                // followed by the images. A category with 3 images yields 4 items.
                arrayList.clear();
                arrayList.add("default");
                arrayList.addAll(newData);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String image = (String) it.next();
                    Log.e("CategoryDrawingBackgroundInstance", "updateData --> " + image);
                }
                RecyclerView.Adapter adapter = categoryBackgroundFragment.adapter;
                // With no adapter attached yet, the list still changes but no refresh is
                // requested.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the activity's binding is null, and fails with Kotlin's
        // uninitialized-property exception.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
