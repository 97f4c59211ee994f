/*
 * Plots a tasting's scaled baseline against the aggregate of tastings as two outlined radar shapes
 * on one chart. setData takes both the values and the axis labels from the baseline attributes,
 * takes the aggregate means for the second shape, and hands both to updateChart with the requested
 * scale. Null data only resets the chart.
 */
package com.norvonix.draughtlabpro.ui.views.spiderchart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry

class DescriptiveAnalysisResultsSpiderChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseSpiderChart<DescriptiveAnalysisResults>(context, attrs, defStyleAttr) {

    override fun setData(data: DescriptiveAnalysisResults?, scale: Pair<Float, Float>) {
        if (data != null) {
            val dataSets = mutableListOf<RadarDataSet>()
            val labels = mutableListOf<String>()

            val scaledBaseline = data.tasting.scaledBaseline
            val scaledBaselineEntries = mutableListOf<RadarEntry>()
            // Each baseline attribute becomes one spoke, and a missing name gives an empty label.
            for (attribute in scaledBaseline.mAttributes) {
                scaledBaselineEntries.add(RadarEntry(attribute.value.toFloat()))
                labels.add(attribute.name.orEmpty())
            }
            val scaledBaselineDataSet = RadarDataSet(scaledBaselineEntries, "Scaled Baseline")
            scaledBaselineDataSet.setDrawValues(false)
            scaledBaselineDataSet.color = ContextCompat.getColor(context, R.color.colorBrandRed)
            scaledBaselineDataSet.setDrawFilled(false)
            scaledBaselineDataSet.fillColor = ContextCompat.getColor(context, R.color.colorBrandRed)
            scaledBaselineDataSet.fillAlpha = DATA_SET_FILL_ALPHA
            scaledBaselineDataSet.lineWidth = 2f
            dataSets.add(scaledBaselineDataSet)

            val aggregateEntries = mutableListOf<RadarEntry>()
            // Aggregate means pair with spokes by position, so data.aggregate must list attributes
            // in the same order as the baseline for the i-th mean to land under the i-th label.
            for (attribute in data.aggregate) {
                aggregateEntries.add(RadarEntry(attribute.mean.toFloat()))
            }
            // The dark gray outline sets the aggregate apart from the red baseline; both are drawn
            // with line width 2 and without value text.
            val aggregateDataSet = RadarDataSet(aggregateEntries, "Aggregate Tastings")
            aggregateDataSet.setDrawValues(false)
            aggregateDataSet.color = ContextCompat.getColor(context, R.color.colorBrandDarkGray)
            aggregateDataSet.setDrawFilled(false)
            aggregateDataSet.fillColor = ContextCompat.getColor(context, R.color.colorBrandDarkGray)
            aggregateDataSet.fillAlpha = DATA_SET_FILL_ALPHA
            aggregateDataSet.lineWidth = 2f
            dataSets.add(aggregateDataSet)

            // Data sets are drawn in list order, so the aggregate outline is painted over the
            // baseline.
            updateChart(labels, dataSets, scale)
        } else {
            resetChart()
        }
    }
}
