/*
 * Abstract ViewPager2 adapter base whose pages are fragments hosted by the given activity;
 * subclasses supply the page count and create each page.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the app's ViewPager2 page adapters: pages are fragments of the given activity.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {
    public BaseFragmentAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }
}
