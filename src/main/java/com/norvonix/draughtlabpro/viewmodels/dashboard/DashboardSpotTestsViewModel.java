/*
 * Tracks the taster and tasting counts for a spot-test dashboard cell together with the counts
 * they replaced, notifying bindings on each update; taps go to the subclass.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard;

import android.view.View;

import androidx.databinding.BaseObservable;

public abstract class DashboardSpotTestsViewModel extends BaseObservable {

    public int getTotalTastersPrev() { return mTotalTastersPrev; }
    public int getTotalTasters() { return mTotalTasters; }
    public int getTotalTastingsPrev() { return mTotalTastingsPrev; }
    public int getTotalTastings() { return mTotalTastings; }

    private int mTotalTastersPrev = 0;
    private int mTotalTasters;
    private int mTotalTastingsPrev = 0;
    private int mTotalTastings;

    protected DashboardSpotTestsViewModel(int totalTasters, int totalTastings) {
        mTotalTasters = totalTasters;
        mTotalTastings = totalTastings;
    }

    public abstract void onSelectCell(View view);

    /**
     * The current values are shifted into previous before the new ones are stored, so two calls
     * with the same numbers leave previous equal to current.
     */
    public void updateViewModel(int totalTasters, int totalTastings) {
        mTotalTastersPrev = mTotalTasters;
        mTotalTastingsPrev = mTotalTastings;

        mTotalTasters = totalTasters;
        mTotalTastings = totalTastings;

        notifyChange();
    }
}
