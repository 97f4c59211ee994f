/*
 * Presents one tasting point of a p-chart for a single flavor category. The tasting date and a
 * pluralised taster count are formatted once at construction. The category's defect percentage and
 * the organisation control-limit result are read from the point when asked.
 */
package com.norvonix.draughtlabpro.viewmodels.pchart;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparisonType;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportCategoryStats;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportPoint;
import com.quaveria.androidcommon.components.utility.TimeHelper;

/**
 * Single Tasting View Model
 */

public abstract class PChartTastingViewModel {

    public final Flavor.Category mCategory;

    public final ReleaseReportPoint mPoint;

    public final String mDateString;

    public final String mTasterString;

    protected PChartTastingViewModel(@NonNull Context context,
                                     @NonNull Flavor.Category category,
                                     @NonNull ReleaseReportPoint point)
    {
        mCategory = category;
        mPoint = point;
        mDateString = TimeHelper.formatDateWithToday(context, point.getTasting().getExpiresAt());
        // The taster count is passed twice: first to choose the plural form, then as the format
        // argument.
        mTasterString = context.getResources().getQuantityString(R.plurals.p_chart_tasted_count,
                point.getTasting().getTotalTasters(),
                point.getTasting().getTotalTasters());
    }

    public abstract void onViewTasting (View view);

    public double getPercentDefect () {
        // Unboxes the map value, so the tasting must have an entry for mCategory.
        return mPoint.getTasting().getPercentDefects().get(mCategory);
    }

    public boolean getInControlLimits () {

        ReleaseReportCategoryStats stats = mPoint.getStats().get(mCategory);

        // False when the category has no stats; otherwise true only if the organisation comparison
        // is not failing.
        return stats != null && !stats.getComparisons().get(ControlComparisonType.ORGANIZATION).isFailing();
    }

}
