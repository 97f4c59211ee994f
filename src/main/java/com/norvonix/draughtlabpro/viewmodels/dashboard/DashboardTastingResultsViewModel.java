/*
 * Keeps a results total and the total it replaced for a dashboard cell, with taps handled by the
 * subclass.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard;

import android.view.View;

import androidx.databinding.BaseObservable;

public abstract class DashboardTastingResultsViewModel extends BaseObservable {

    public int getTotalResultsPrev() { return mTotalResultsPrev; }
    public int getTotalResults() { return mTotalResults; }

    /**
     * The previous total defaults to 0 until the first updateViewModel call.
     */
    private int mTotalResultsPrev;
    private int mTotalResults;

    protected DashboardTastingResultsViewModel(int totalResults) {
        mTotalResults = totalResults;
    }

    public abstract void onSelectCell(View view);

    public void updateViewModel(int totalResults) {
        mTotalResultsPrev = mTotalResults;
        mTotalResults = totalResults;

        notifyChange();
    }
}
