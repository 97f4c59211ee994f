/*
 * Sets up radar charts whose subclasses turn one model into axis labels and data sets. A
 * subclass's setData passes those lists to updateChart, which runs resetChart to restore the fixed
 * styling and the default 0 to 9 radial range, then applies the caller's scale, labels and data
 * and animates the y values over 400 ms.
 */
package com.norvonix.draughtlabpro.ui.views.spiderchart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.norvonix.draughtlabpro.R
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet

abstract class BaseSpiderChart<in T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RadarChart(context, attrs, defStyleAttr) {

    protected var Y_AXIS_MIN = 0f
    protected val Y_AXIS_MAX = 9f
    protected val Y_AXIS_GRID_LINE = 5f

    protected val DATA_SET_FILL_ALPHA = 51

    protected val ANIMATION_MS = 400

    protected fun resetChart() {
        data = null

        val margin = resources.getDimension(R.dimen.margin_normal)
        setExtraOffsets(margin, margin, margin, margin)

        description.isEnabled = false

        legend.isEnabled = false
        isRotationEnabled = false
        isHighlightPerTapEnabled = false

        xAxis.valueFormatter = null

        yAxis.setDrawGridLines(false)
        yAxis.axisLineColor = Color.TRANSPARENT

        yAxis.axisMinimum = Y_AXIS_MIN
        yAxis.axisMaximum = Y_AXIS_MAX
        // Two forced labels keep the axis values at the minimum and maximum only; the next line
        // hides them.
        yAxis.setLabelCount(2, true)
        yAxis.setDrawLabels(false)

        val gridLine = LimitLine(Y_AXIS_GRID_LINE)
        gridLine.lineColor = Color.GRAY
        yAxis.addLimitLine(gridLine)

        // A new renderer is set on each reset so that labels containing line breaks draw as
        // stacked lines.
        mXAxisRenderer = CustomXAxisRenderer(
            context,
            viewPortHandler,
            xAxis,
            this
        )
    }

    abstract fun setData(data: T?, scale: Pair<Float, Float> = Y_AXIS_MIN to Y_AXIS_MAX)

    protected fun updateChart(labels: List<String>, dataSets: List<IRadarDataSet>, scale: Pair<Float, Float>) {
        resetChart()

        // Replaces the default range set by resetChart; with scale 2f to 7f, a value of 2 sits at
        // the centre.
        yAxis.axisMinimum = scale.first
        yAxis.axisMaximum = scale.second

        xAxis.valueFormatter = LabelAxisValueFormatter(labels)
        data = RadarData(dataSets)
        animateY(ANIMATION_MS)

        invalidate()
    }

}
