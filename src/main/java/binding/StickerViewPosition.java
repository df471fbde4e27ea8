/*
 * Stores the onboarding screen's root view, its ViewPager2 and the variant number the caller
 * gives, so the activity reaches them without lookups. Nothing is checked or derived here.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the onboarding screen (activity_onbording): the root, which takes the window
 * insets, and the page pager. mode tells which layout variant was bound (0: the only one).
 */
public final class StickerViewPosition {
    public final int mode;
    @NonNull public final View root;
    @NonNull public final ViewPager2 viewPager;

    public StickerViewPosition(@NonNull View root, @NonNull ViewPager2 viewPager, int mode) {
        this.root = root;
        this.viewPager = viewPager;
        this.mode = mode;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
