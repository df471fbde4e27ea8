package com.lanmefen.lockscreendrawing.lockscreendraw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.n_2;

import tabs.TabEntry;
import tabs.TabEntryView;

/**
 * TabLayout whose tabs each use the item_custom_tab layout, with the label shown in its
 * tabTextView.
 */
public final class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        n_2.p(context, "context");
    }

    @Override
    public final void a(TabEntry tab, int position, boolean setSelected) {
        n_2.p(tab, "tab");
        super.a(tab, position, setSelected);
        // After the superclass call, copies tab.text into tabTextView. Tabs without a custom view
        // are left unchanged.
        View customView = tab.customView;
        if (customView != null) {
            ((TextView) customView.findViewById(com.lanmefen.lockscreendrawing.lockscreendraw.R.id.tabTextView)).setText(tab.text);
        }
    }

    @Override
    public final TabEntry g() {
        TabEntry tab = super.g();
        TabEntryView tabView = tab.tabView;
        // attachToRoot is false, so the view is not added to tabView here. Inflation uses
        // tabView's context.
        tab.customView = LayoutInflater.from(tabView.getContext()).inflate(com.lanmefen.lockscreendrawing.lockscreendraw.R.layout.item_custom_tab, tabView, false);
        TabEntryView tabView2 = tab.tabView;
        if (tabView2 != null) {
            tabView2.update();
        }

        return tab;
    }
}
