/*
 * Holds a page's current totals beside the previous ones so a bound view can show both.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager;

import com.norvonix.draughtlabpro.models.dashboard.DashboardPageTotals;

public class DashboardPageTotalsViewModel {

    public final DashboardPageTotals mTotals;
    public final DashboardPageTotals mTotalsPrev;

    public DashboardPageTotalsViewModel(DashboardPageTotals totals, DashboardPageTotals totalsPrev) {
        mTotals = totals;
        mTotalsPrev = totalsPrev;

    }
}
