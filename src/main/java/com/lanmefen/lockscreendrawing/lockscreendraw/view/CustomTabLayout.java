/*
 * TabLayout whose tabs use the item_custom_tab layout and show their text in its tabTextView.
 * newTab attaches the custom view to every tab it creates. addTab then copies the text the tab has
 * at that moment into that TextView.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;


public final class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        super.addTab(tab, position, setSelected);
        View customView = tab.getCustomView();
        // A tab added without a custom view keeps the default label and is left unchanged.
        if (customView != null) {
            ((TextView) customView.findViewById(com.lanmefen.lockscreendrawing.lockscreendraw.R.id.tabTextView)).setText(tab.getText());
        }
    }

    @Override
    public final TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        // setCustomView inflates the layout with the tab's view as parent (not attached) and
        // refreshes the tab view.
        tab.setCustomView(com.lanmefen.lockscreendrawing.lockscreendraw.R.layout.item_custom_tab);

        return tab;
    }
}
