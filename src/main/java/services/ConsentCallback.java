/*
 * Tab configuration strategy for TabLayoutMediator: each tab's text is the title of the category
 * at the same position, so the list must hold BackgroundCategory items in pager order.
 */
package services;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import models.BackgroundCategory;

/**
 * Names the tabs of the sticker category pager: each tab gets the title of the category at its
 * position. kind is kept as passed by the caller (25).
 */
public final class ConsentCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final ArrayList categories;
    public final int kind;

    public ConsentCallback(ArrayList categories, int kind) {
        this.categories = categories;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A position past the end of the list throws IndexOutOfBoundsException, so the list size
        // must match the pager's item count.
        tab.setText(((BackgroundCategory) categories.get(position)).title);
    }
}
