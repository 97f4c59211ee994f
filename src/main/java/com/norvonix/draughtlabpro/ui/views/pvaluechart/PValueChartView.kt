/*
 * Draws a horizontal p-value scale: a gradient bar over ticks and labels for the fixed thresholds
 * in xAxisValues, with a downward pointer and caption above the bar at pValue's position. Setting
 * pValue or alpha invalidates the view, and each onDraw rebuilds all geometry through
 * calcCoordinates from canvasRect, which onSizeChanged keeps equal to the bounds minus padding.
 * valueToX interpolates a p-value linearly within the threshold segment that holds it. The
 * threshold equal to alpha is drawn with the marked paints.
 */
package com.norvonix.draughtlabpro.ui.views.pvaluechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.norvonix.draughtlabpro.R
import java.text.NumberFormat

/**
 * Only the (Context, AttributeSet) constructor exists, so the view is created through layout
 * inflation or with an explicit attribute set.
 */
class PValueChartView : View {

    /**
     * Values outside 0.001..0.2 hide the pointer and caption, while the bar and axis still draw.
     */
    var pValue: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When this equals one of xAxisValues exactly, that tick and label use the marked paints; null
     * marks nothing.
     */
    private var alpha: Double? = null

    /**
     * View already has a parameterless getAlpha() returning Float, and a Kotlin function differing
     * only in return type would clash with it.
     */
    fun getAlpha_2(): Double? {
        return alpha
    }

    /**
     * Overloads View.setAlpha(Float) with a Double? parameter, so it changes the marked threshold,
     * not the view's opacity.
     */
    fun setAlpha(value: Double?) {
        alpha = value
        invalidate()
    }

    //----------------------------------------------------------------------------------------------
    // Configuration
    //----------------------------------------------------------------------------------------------

    // p-value indicator
    private val pValueIndicatorLabelText = "P-Value"
    private val pValueIndicatorLabelFontSize: Float =
        32.0f // pixels

    /**
     * From the top the stack is: caption, this gap, the pointer triangle pValueIndicatorSizeY
     * tall, pValueIndicatorPaddingBottom, then the bar.
     */
    private val pValueIndicatorLabelPaddingBottom: Float = 5.0f
    private val pValueIndicatorSizeX: Float = 50.0f
    private val pValueIndicatorSizeY: Float = 50.0f
    private val pValueIndicatorPaddingBottom: Float = 2.0f // between indicator and bar

    // bar
    private var barRadius: Float = 0.0f // radius of rounded corners

    // bar: horizontal padding; positive means horizontal padding increases horizontal gap with the canvas parent (this view container)
    private val barPaddingX: Float = 60.0f

    // bar: relative half-width (between 0 and 1) of the color transition around the p-value position
    private val barGradientWidth: Float = 0.02f

    // bar gradient color0 and color1
    private val barGradientColorSignificant: Int
    /**
     * Left of the pointer the bar uses barGradientColorSignificant, right of it
     * barGradientColorNotSignificant, blended over barGradientWidth on each side.
     */
    private val barGradientColorNotSignificant: Int

    // x axis
    private val xAxisFontSize: Float = 38.0f // font size
    private val xAxisTickLength: Float =
        20.0f // length (in pixels) of the tickmark (vertical line from bar to label)

    private val xAxisTickThickness: Float = 4.0f // pixels

    // tick and label vertical gaps
    private var xAxisTickPaddingTop: Float =
        0.0f // positive number means gap between tick and bar
    /**
     * Together with the label ascent, this puts the plain tick's lower end 2 px above the top of
     * the label text.
     */
    private val xAxisTickPaddingBottom: Float =
        2.0f // positive number means gap between label and tick

    // x axis values
    private val xAxisValues: List<Double> = listOf(
        0.2,
        0.1,
        0.05,
        0.01,
        0.001
    ) // predefined, required; descending order from left to right is required (not verified)

    //----------------------------------------------------------------------------------------------
    // Private
    //----------------------------------------------------------------------------------------------

    private val canvasRect = RectF()

    /**
     * Built once in the constructor; onDraw only reads them, except that barPaint gets a new
     * shader on every draw.
     */
    private val pValueIndicatorPaint: Paint
    private val pValueIndicatorLabelPaint: Paint
    private val barPaint: Paint
    private val xAxisTickPaint: Paint
    private val xAxisLabelPaint: Paint
    private val xAxisMarkedTickPaint: Paint
    private val xAxisMarkedLabelPaint: Paint

    //----------------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------------

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        barGradientColorSignificant =
            ContextCompat.getColor(context, R.color.p_value_chart_significant_difference)
        barGradientColorNotSignificant =
            ContextCompat.getColor(context, R.color.p_value_chart_no_significant_difference)

        // All paints are anti-aliased; text paints also use Paint.LINEAR_TEXT_FLAG.
        pValueIndicatorPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorBrandDarkGray)
        }

        pValueIndicatorLabelPaint = Paint().apply {
            flags =
                Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG
            color = ContextCompat.getColor(context, R.color.colorBrandDarkGray)
            // CENTER alignment makes each drawText x the horizontal middle of the text, so labels
            // center on their tick and the caption on the pointer.
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
            textSize = pValueIndicatorLabelFontSize
        }

        barPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
        }

        xAxisTickPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            // STROKE with strokeWidth draws the two-point tick paths as 4 px lines; FILL would
            // draw nothing for a path with no area.
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.colorBrandDarkGray)
            strokeWidth = xAxisTickThickness
        }

        xAxisLabelPaint = Paint().apply {
            flags =
                Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG
            color = ContextCompat.getColor(context, R.color.colorBrandDarkGray)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
            textSize = xAxisFontSize
        }

        xAxisMarkedTickPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.colorBrandRed)
            strokeWidth = xAxisTickThickness
        }

        xAxisMarkedLabelPaint = Paint().apply {
            flags =
                Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG
            color = ContextCompat.getColor(context, R.color.colorBrandRed)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
            textSize = xAxisFontSize
        }
    }

    //----------------------------------------------------------------------------------------------
    // Helpers
    //----------------------------------------------------------------------------------------------

    private val showPValueIndicator: Boolean
        get() {
            // xAxisValues is in descending order, so last is the smallest threshold and first the
            // largest; both ends count as in range.
            val min = xAxisValues.last()
            val max = xAxisValues.first()
            return (min <= pValue) and (pValue <= max)
        }

    //----------------------------------------------------------------------------------------------
    // Internal
    //----------------------------------------------------------------------------------------------

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Stores the area inside padding that calcCoordinates measures horizontal positions and
        // the label baseline from.
        canvasRect.left = paddingLeft.toFloat()
        canvasRect.top = paddingTop.toFloat()
        canvasRect.right = (w - paddingRight).toFloat()
        canvasRect.bottom = (h - paddingBottom).toFloat()
    }

    /**
     * Recomputes all geometry on every call, so new pValue, alpha or size values take effect on
     * the next draw without other bookkeeping.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // calculate the coordinates of all elements
        val coords = calcCoordinates()

        // draw used primitives

        if (showPValueIndicator) {
            canvas.drawText(
                pValueIndicatorLabelText,
                coords.pValueIndicatorLabelPoint.x,
                coords.pValueIndicatorLabelPoint.y,
                pValueIndicatorLabelPaint
            )
            canvas.drawPath(coords.pValueIndicatorPath, pValueIndicatorPaint)
        }

        barPaint.shader = coords.barShader
        canvas.drawRoundRect(coords.barRect, barRadius, barRadius, barPaint)

        coords.xAxisTickPaths.forEach {
            canvas.drawPath(it, xAxisTickPaint)
        }

        coords.xAxisLabelPoints.forEach {
            canvas.drawText(it.first, it.second.x, it.second.y, xAxisLabelPaint)
        }

        // Drawn after the bar so the marked tick, which crosses the bar, stays on top of it.
        coords.xAxisMarkedTickPaths.forEach {
            canvas.drawPath(it, xAxisMarkedTickPaint)
        }

        coords.xAxisMarkedLabelPoints.forEach {
            canvas.drawText(it.first, it.second.x, it.second.y, xAxisMarkedLabelPaint)
        }
    }

    //----------------------------------------------------------------------------------------------
    // Helper Classes
    //----------------------------------------------------------------------------------------------

    private class Coordinates(
        val pValueIndicatorLabelPoint: PointF,
        val pValueIndicatorPath: Path,
        val barRect: RectF,
        val barShader: Shader,
        val xAxisTickPaths: List<Path>, // vertical lines from bar to labels
        val xAxisLabelPoints: List<Pair<String, PointF>>,
        val xAxisMarkedTickPaths: List<Path>,
        val xAxisMarkedLabelPoints: List<Pair<String, PointF>>
    )

    //----------------------------------------------------------------------------------------------
    // Helper Methods
    //----------------------------------------------------------------------------------------------

    /**
     * Positive infinity, if the value is below the lowest value from the `xAxisValues` array.
     * Negative infinity, if the value is above the highest value from the `xAxisValues` array.
     */
    private fun valueToX(pValue: Double, segmentWidth: Float): Float {
        // above the highest value
        if (pValue > xAxisValues.first()) {
            // Larger p-values lie further left, so exceeding the largest threshold maps off the
            // left end.
            return Float.NEGATIVE_INFINITY
        }

        // find the segment containing the value and interpolate within it
        xAxisValues.toList().zipWithNext().forEachIndexed { index, (greater, smaller) ->
            if ((smaller <= pValue) and (pValue <= greater)) {
                // t runs from 0 at greater to 1 at smaller. With segmentWidth 220 and pValue 0.03,
                // the pair (0.05, 0.01) matches at index 2, t = 1 - 0.02 / 0.04 = 0.5, and x = 2 *
                // 220 + 0.5 * 220 = 550.
                val t = (1.0 - (pValue - smaller) / (greater - smaller))
                // A value equal to a shared threshold matches the earlier pair with t = 1, giving
                // the same x as the later pair with t = 0.
                return (index * segmentWidth + t * segmentWidth).toFloat()
            }
        }

        // below the lowest value
        return Float.POSITIVE_INFINITY
    }

    //----------------------------------------------------------------------------------------------

    /**
     * Calculates the coordinates of all elements, including those currently not shown on the view.
     */
    private fun calcCoordinates(): Coordinates {
        // The bar is the canvas width minus barPaddingX on both sides, split into xAxisValues.size
        // - 1 equal segments; a 1000 px canvas gives (1000 - 120) / 4 = 220 px.
        val segmentWidth = (canvasRect.width() - 2 * barPaddingX) / (xAxisValues.size - 1)

        // x-coordinates of: pointer (pointer size), x labels (label bounding box), x-labels (connecting lines), lower bar
        val pValueX = valueToX(pValue, segmentWidth)

        // pValueX is relative to the bar's left edge, hence canvasRect.left and barPaddingX are
        // added. A baseline at -ascent puts the label's top at y 0. An out-of-range pValue gives
        // an infinite x; showPValueIndicator then hides the indicator.
        val pValueIndicatorLabelPoint = PointF(
            canvasRect.left + pValueX + barPaddingX,
            -pValueIndicatorLabelPaint.ascent()
        )

        // The pointer triangle starts pValueIndicatorLabelPaddingBottom below the caption's
        // descent line, is pValueIndicatorSizeY tall and points down at the caption's x.
        val pValueIndicatorPathTop =
            pValueIndicatorLabelPoint.y + pValueIndicatorLabelPaint.descent() + pValueIndicatorLabelPaddingBottom
        val pValueIndicatorPathBottom = pValueIndicatorPathTop + pValueIndicatorSizeY
        val pValueIndicatorPath = Path().apply {
            moveTo(
                pValueIndicatorLabelPoint.x - pValueIndicatorSizeX / 2,
                pValueIndicatorPathTop
            )
            lineTo(
                pValueIndicatorLabelPoint.x + pValueIndicatorSizeX / 2,
                pValueIndicatorPathTop
            )
            lineTo(pValueIndicatorLabelPoint.x, pValueIndicatorPathBottom)
            close()
        }

        // Uses the default locale, so the decimal separator follows the device; at least two
        // fraction digits make 0.2 read 0.20, while 0.001 keeps three.
        val nf = NumberFormat.getInstance().apply {
            minimumFractionDigits = 2
        }
        // Subtracting descent puts the lowest part of the label text on canvasRect.bottom.
        val xAxisLabelY =
            canvasRect.bottom - xAxisLabelPaint.descent()
        val xAxisTickTop = xAxisLabelY + xAxisLabelPaint.ascent() - xAxisTickPaddingBottom
        // Screen y grows downward, so xAxisTickBottom lies 20 px above xAxisTickTop; plain ticks
        // run upward from just above the label to the bar's bottom edge.
        val xAxisTickBottom = xAxisTickTop - xAxisTickLength

        // Marked ticks start at barTop and end where plain ticks start near the label, so they
        // span the whole bar plus the tick gap.
        val xAxisMarkedTickTop =
            pValueIndicatorPathBottom + pValueIndicatorPaddingBottom
        val xAxisMarkedTickBottom = xAxisTickTop

        val xAxisTickPaths = mutableListOf<Path>()
        val xAxisLabelPoints = mutableListOf<Pair<String, PointF>>()
        val xAxisMarkedTickPaths = mutableListOf<Path>()
        val xAxisMarkedLabelPoints = mutableListOf<Pair<String, PointF>>()

        for ((index, value) in xAxisValues.withIndex()) {
            // Threshold i sits at the start of segment i, so the end labels line up with the bar's
            // ends; with 220 px segments and canvas left 0, 0.05 (index 2) is at 60 + 440 = 500.
            val x = canvasRect.left + barPaddingX + segmentWidth * index

            if (value == getAlpha_2()) {
                xAxisMarkedLabelPoints.add(Pair(nf.format(value), PointF(x, xAxisLabelY)))
                xAxisMarkedTickPaths.add(
                    Path().apply {
                        moveTo(x, xAxisMarkedTickBottom)
                        lineTo(x, xAxisMarkedTickTop)
                    }
                )
            } else {
                xAxisLabelPoints.add(Pair(nf.format(value), PointF(x, xAxisLabelY)))
                xAxisTickPaths.add(
                    Path().apply {
                        moveTo(x, xAxisTickTop)
                        lineTo(x, xAxisTickBottom)
                    }
                )
            }
        }

        val barTop =
            pValueIndicatorPathBottom + pValueIndicatorPaddingBottom
        val barBottom = xAxisTickBottom - xAxisTickPaddingTop
        val barRect = RectF(
            canvasRect.left + barPaddingX,
            barTop,
            canvasRect.right - barPaddingX,
            barBottom
        )

        // the shader is LinearGradient(startX, 0, endX, 0, …) for a horizontal gradient only
        val gradientRelPosition =
            (pValueIndicatorLabelPoint.x - barRect.left) / barRect.width()
        // Stops come from the pointer's x as a fraction of bar width: pValue 0.03 with 220 px
        // segments gives 550 / 880 = 0.625, so the blend runs from 0.605 to 0.645. Repeating each
        // color at two stops gives solid bands outside that span, and CLAMP keeps the end colors
        // beyond the bar.
        val barShader = LinearGradient(
            barRect.left,
            0.0f,
            barRect.right,
            0.0f,
            intArrayOf(
                barGradientColorSignificant,
                barGradientColorSignificant,
                barGradientColorNotSignificant,
                barGradientColorNotSignificant
            ),
            floatArrayOf(
                0.0f,
                gradientRelPosition - barGradientWidth,
                gradientRelPosition + barGradientWidth,
                1.0f
            ),
            Shader.TileMode.CLAMP
        )

        return Coordinates(
            pValueIndicatorLabelPoint,
            pValueIndicatorPath,
            barRect,
            barShader,
            xAxisTickPaths,
            xAxisLabelPoints,
            xAxisMarkedTickPaths,
            xAxisMarkedLabelPoints
        )
    }
}
