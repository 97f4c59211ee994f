/*
 * Holds the taster and tasting counts for a titled dashboard cell along with the values they
 * replaced, so bound views can compare current and previous totals; taps go to the subclass's
 * onSelectCell.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard;

import android.view.View;

import androidx.databinding.BaseObservable;

public abstract class DashboardAvailableTastingsViewModel extends BaseObservable {

    public final int mTitle;

    public int getTotalTastersPrev() { return mTotalTastersPrev; }
    public int getTotalTasters() { return mTotalTasters; }
    public int getTotalTastingsPrev() { return mTotalTastingsPrev; }
    public int getTotalTastings() { return mTotalTastings; }

    private int mTotalTastersPrev;
    private int mTotalTasters;
    private int mTotalTastingsPrev;
    private int mTotalTastings;

    protected DashboardAvailableTastingsViewModel(int title, int totalTasters, int totalTastings) {
        mTitle = title;
        // The previous counts start at 0, so the first display compares the initial totals against
        // zero.
        mTotalTastersPrev = mTotalTastingsPrev = 0;
        mTotalTasters = totalTasters;
        mTotalTastings = totalTastings;
    }

    public abstract void onSelectCell(View view);

    /**
     * For example, after building with (5, 10), calling updateViewModel(7, 12) leaves previous
     * 5/10 and current 7/12; notifyChange then refreshes every bound property.
     */
    public void updateViewModel(int totalTasters, int totalTastings) {
        mTotalTastersPrev = mTotalTasters;
        mTotalTastingsPrev = mTotalTastings;

        mTotalTasters = totalTasters;
        mTotalTastings = totalTastings;

        notifyChange();
    }
}
