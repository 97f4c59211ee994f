/*
 * Rebuilds a TabLayout's tabs from a list of string resource ids and selects a tab by index, tabs
 * first when both are bound.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class TabLayoutBindingAdapter {

    private TabLayoutBindingAdapter() {
    }

    @BindingAdapter(value = {
        "tabLayoutTabs",
        "tabLayoutSelectedTabIndex"})
    public static void setTabsSelectedTabIndex(TabLayout view, List<Integer> tabLayoutTabs, int tabLayoutSelectedTabIndex) {
        setTabs(view, tabLayoutTabs);
        setSelectedTabIndex(view, tabLayoutSelectedTabIndex);
    }

    @BindingAdapter(value = {"tabLayoutTabs"})
    public static void setTabs(TabLayout view, List<Integer> tabLayoutTabs) {
        // Tabs are added unselected; selection comes only from the index.
        view.removeAllTabs();
        for (Integer stringRes : tabLayoutTabs) {
            view.addTab(view.newTab().setText(stringRes), false);
        }
    }

    @BindingAdapter(value = {"tabLayoutSelectedTabIndex"})
    public static void setSelectedTabIndex(TabLayout view, int tabIndex) {
        // An out-of-range index gives no tab, so the current selection is kept.
        TabLayout.Tab tab = view.getTabAt(tabIndex);
        if (tab != null) {
            tab.select();
        }
    }
}
