/*
 * Shows one brand scaled baseline as a single filled red radar shape, with one spoke per attribute
 * in list order. Values and labels are collected into immutable lists and then passed with the
 * scale to updateChart; null data only resets the chart.
 */
package com.norvonix.draughtlabpro.ui.views.spiderchart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.google.common.collect.ImmutableList

class ScaledBaselineSpiderChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSpiderChart<ScaledBaseline>(context, attrs, defStyleAttr) {

    override fun setData(data: ScaledBaseline?, scale: Pair<Float, Float>) {
        if (data != null) {
            val entries = ImmutableList.Builder<RadarEntry>()
            val labels = ImmutableList.Builder<String>()

            // Entries and labels are added in the same pass, which keeps value i under label i; a
            // null attribute name becomes an empty label.
            for (i in 0 until data.mAttributes.size) {
                val attribute = data.mAttributes[i]
                entries.add(RadarEntry(attribute.value.toFloat()))
                labels.add(attribute.name.orEmpty())
            }

            val scaledBaselineDataSet = RadarDataSet(entries.build(), "Scaled Baseline")
            scaledBaselineDataSet.setDrawValues(false)
            scaledBaselineDataSet.color = ContextCompat.getColor(context, R.color.colorBrandRed)
            // Unlike the results chart, this one fills the area, tinted brand red at alpha 51 of
            // 255, about 20 percent opacity.
            scaledBaselineDataSet.setDrawFilled(true)
            scaledBaselineDataSet.fillColor = ContextCompat.getColor(context, R.color.colorBrandRed)
            scaledBaselineDataSet.fillAlpha = DATA_SET_FILL_ALPHA

            val labelsList = labels.build()
            val scaledBaselineDataSetList = listOf(scaledBaselineDataSet)

            updateChart(labelsList, scaledBaselineDataSetList, scale)
        } else {
            resetChart()
        }
    }
}
