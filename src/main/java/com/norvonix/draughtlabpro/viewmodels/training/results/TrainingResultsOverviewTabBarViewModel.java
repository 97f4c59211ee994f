/*
 * Tracks which tab of the training results overview, attributes or users, is selected, and turns
 * TabLayout callbacks into calls to an abstract handler. The handler gets the tab constant and
 * whether the move went to a higher position. The constructor turns the starting tab constant into
 * a position. The listener keeps the last unselected position so the next selection can be
 * compared with it.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import androidx.annotation.IntDef;
import androidx.databinding.BaseObservable;

import com.google.android.material.tabs.TabLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class TrainingResultsOverviewTabBarViewModel extends BaseObservable {

    //----------------------------------------------------------------------------------------------
    // Annotations
    //----------------------------------------------------------------------------------------------

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Tab.ATTRIBUTES, Tab.USERS})
    public @interface Tab {
        // Tab constants follow the position order in TABS, so ATTRIBUTES is position 0 and USERS
        // is position 1.
        int ATTRIBUTES = 0x00;
        int USERS = 0x01;
    }

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    public final TabLayout.OnTabSelectedListener mTabListener;
    public int mSelectedIndex;

    /**
     * Maps a TabLayout position to its tab constant; the order here must match the order of tabs
     * in the layout.
     */
    private static final @Tab int[] TABS = {Tab.ATTRIBUTES, Tab.USERS};

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsOverviewTabBarViewModel(@Tab int selectedTab) {
        // Stays at position 0 when selectedTab is not found in TABS.
        this.mSelectedIndex = 0x00;
        for (int i=0x00; i<TABS.length; i++) {
            if (TABS[i] == selectedTab) {
                this.mSelectedIndex = i;
            }
        }

        this.mTabListener = (new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ( (tab != null) && tab.getPosition() != TabLayout.Tab.INVALID_POSITION ) {
                    // The flag is true when the new position is greater than the last unselected
                    // one: moving from 0 to 1 gives true, from 1 to 0 gives false. On the first
                    // selection the stored -1 makes it true.
                    onSelectTab(TABS[tab.getPosition()], (tab.getPosition() > mTabPositionUnselected));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    // Records the position being left so the following onTabSelected call can
                    // compare against it.
                    mTabPositionUnselected = tab.getPosition();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private int mTabPositionUnselected = -1;

    //----------------------------------------------------------------------------------------------
    // Data-binding methods
    //----------------------------------------------------------------------------------------------

    protected abstract void onSelectTab(@Tab final int tab, final boolean left);
}
