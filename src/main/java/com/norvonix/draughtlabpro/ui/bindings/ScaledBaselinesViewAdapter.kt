/*
 * Data binding adapters that hand chart data and a min/max scale pair to a box plot and two spider
 * chart views, passing the data through unchanged even when null.
 */
package com.norvonix.draughtlabpro.ui.bindings

import androidx.databinding.BindingAdapter
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView
import com.norvonix.draughtlabpro.ui.views.spiderchart.DescriptiveAnalysisResultsSpiderChartView
import com.norvonix.draughtlabpro.ui.views.spiderchart.ScaledBaselineSpiderChartView

object ScaledBaselinesViewAdapter {

    /**
     * All three overloads use the same attribute names; data binding chooses one by view type, and
     * requireAll means none applies unless data, minScale and maxScale are all set.
     */
    @BindingAdapter(value = ["data", "minScale", "maxScale"], requireAll = true)
    @JvmStatic
    fun loadData(view: BoxPlotView,
                 data: BoxPlotView.BoxPlotData?,
                 minScale: Int,
                 maxScale: Int
    ) {
        view.setData(data, Pair(minScale, maxScale))
    }

    /**
     * The spider charts take Float scale bounds, while the box plot takes Int.
     */
    @BindingAdapter(value = ["data", "minScale", "maxScale"], requireAll = true)
    @JvmStatic
    fun loadData(view: ScaledBaselineSpiderChartView,
                 data: ScaledBaseline?,
                 minScale: Float,
                 maxScale: Float
    ) {
        view.setData(data, Pair(minScale, maxScale))
    }

    @BindingAdapter(value = ["data", "minScale", "maxScale"], requireAll = true)
    @JvmStatic
    fun loadData(view: DescriptiveAnalysisResultsSpiderChartView,
                 data: DescriptiveAnalysisResults?,
                 minScale: Float,
                 maxScale: Float
    ) {
        view.setData(data, Pair(minScale, maxScale))
    }
}
