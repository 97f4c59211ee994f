/*
 * Immutable pairing of a release report with the flavor category to chart, passed to the chart's
 * bound view.
 */
package com.norvonix.draughtlabpro.viewmodels.pchart;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport;

/**
 * View Model for P Chart
 */

public class PChartViewModel {

    public final ReleaseReport mPChart;

    public final Flavor.Category mCategory;

    public PChartViewModel(@NonNull ReleaseReport pChart, @NonNull Flavor.Category category)
    {
        mPChart = pChart;
        mCategory = category;
    }

}
