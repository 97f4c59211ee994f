/*
 * Draws radar chart axis labels, splitting each label at newline characters and placing every line
 * one text height below the previous one, at the same x and anchor.
 */
package com.norvonix.draughtlabpro.ui.views.spiderchart

import android.content.Context
import android.graphics.Canvas
import com.norvonix.draughtlabpro.R
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    val context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    chart: RadarChart) : XAxisRendererRadarChart(viewPortHandler, xAxis, chart) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        // The size is read from resources on every call so that the line step below matches the
        // drawn size.
        mAxisLabelPaint.textSize = context.resources.getDimension(R.dimen.text_size_small)
        var currentY = y
        formattedLabel
            .split(Regex("\n"))
            .forEach { line ->
                Utils.drawXAxisValue(c, line, x, currentY, mAxisLabelPaint, anchor, angleDegrees)
                // With textSize 30 and y 100, a two-line label draws its lines at 100 and 130.
                currentY += mAxisLabelPaint.textSize
        }
    }
}
