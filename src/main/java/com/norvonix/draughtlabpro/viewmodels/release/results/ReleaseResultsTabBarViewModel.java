/*
 * Tab bar model for the results categories, which are overall, visual, aroma, taste and mouthfeel,
 * in that fixed order. The constructor turns the starting category into a tab index. It also
 * builds a listener that maps each tab position back to a category. The listener remembers the
 * last unselected position, so each new selection can be reported with a direction.
 */
package com.norvonix.draughtlabpro.viewmodels.release.results;

import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.google.android.material.tabs.TabLayout;

public abstract class ReleaseResultsTabBarViewModel extends BaseObservable {

    // Static constants
    private static final Flavor.Category[] CATEGORIES = new Flavor.Category[] {
            Flavor.Category.OVERALL, Flavor.Category.VISUAL, Flavor.Category.AROMA,
            Flavor.Category.TASTE, Flavor.Category.MOUTHFEEL
    };

    // Public fields
    public int mSelectedIndex = 0;
    public final TabLayout.OnTabSelectedListener mTabListener;

    // Private variable
    private int mTabPositionUnselected = -1;

    // Constructor
    protected ReleaseResultsTabBarViewModel(Flavor.Category category) {
        // Set selected index
        for (int j = 0; j < CATEGORIES.length; j++) {
            // There is no break, but each category appears once. A category that is not in the
            // list leaves the index at 0, which is the overall tab.
            if (CATEGORIES[j] == category) {
                this.mSelectedIndex = j;
            }
        }

        // Set tab listener
        this.mTabListener = new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Guards against a null tab or a tab not attached to a layout before the position
                // is used as an array index.
                if (tab != null && tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
                    // Forward is true when the new position is greater than the one just left.
                    // Going from tab 3 to tab 1 gives 1 > 3, which is false, so the move is
                    // backward. On the first selection the stored value is still -1, so the move
                    // counts as forward.
                    ReleaseResultsTabBarViewModel.this.onSelectTab(
                            CATEGORIES[tab.getPosition()],
                            tab.getPosition() > ReleaseResultsTabBarViewModel.this.mTabPositionUnselected
                    );
                }
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    // Must run before the matching onTabSelected call, so that the direction test
                    // compares against the tab being left.
                    ReleaseResultsTabBarViewModel.this.mTabPositionUnselected = tab.getPosition();
                }
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {
                // NOOP
            }
        };
    }

    // On spec: onSelectTab
    protected abstract void onSelectTab(Flavor.Category category, boolean forward);
}
