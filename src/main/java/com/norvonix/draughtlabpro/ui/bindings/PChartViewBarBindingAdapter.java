/*
 * Hands a release report and a flavor category to a PChartView in one call; both attributes must
 * be bound together, since data binding requires all by default.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import androidx.databinding.BindingAdapter;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport;
import com.norvonix.draughtlabpro.ui.views.pchart.PChartView;

public final class PChartViewBarBindingAdapter {

    private PChartViewBarBindingAdapter() {
    }

    @BindingAdapter(value = {"chartData", "chartCategory"})
    public static void setChartData(PChartView view, final ReleaseReport pChartData, final Flavor.Category chartCategory) {
        view.setChartData(pChartData, chartCategory);
    }
}
