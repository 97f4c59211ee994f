/*
 * Backs a tab bar of flavor categories. The constructor splits the category and label pairs into
 * two parallel lists, keeping their order, and records the position of the preselected category;
 * if that category is absent, the position stays 0. The tab listener maps a selected position back
 * to its category. It also tells the subclass whether the move went to a higher position than the
 * tab just left.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import androidx.core.util.Pair;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class DescribeResultsTabBarViewModel extends BaseObservable {

    private final List<Flavor.Category> mCategories = new ArrayList<>();
    public final List<Integer> mCategoryLabels = new ArrayList<>();

    public int mSelectedIndex = 0;

    protected DescribeResultsTabBarViewModel(final List<Pair<Flavor.Category, Integer>> categoriesLabels,
                                             Flavor.Category selectedCategory) {
        for (int index = 0; index < categoriesLabels.size(); index++) {
            Pair<Flavor.Category, Integer> categoryLabel = categoriesLabels.get(index);
            mCategories.add(categoryLabel.first);

            // If the selected category appears more than once, the last matching index wins.
            if (selectedCategory == categoryLabel.first) {
                mSelectedIndex = index;
            }

            mCategoryLabels.add(categoryLabel.second);
        }
    }

    /**
     * Starts at -1 before any tab has been unselected, so the first valid selection always counts
     * as a move forward.
     */
    private int mTabPositionUnselected = -1;

    public final TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null && tab.getPosition() != TabLayout.Tab.INVALID_POSITION && tab.getPosition() < mCategories.size()) {
                // Compared with the previously unselected tab to tell the direction of the change.
                onSelectTab(mCategories.get(tab.getPosition()), tab.getPosition() > mTabPositionUnselected);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null) {
                mTabPositionUnselected = tab.getPosition();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    protected abstract void onSelectTab(Flavor.Category category, boolean nextPrevious);
}
