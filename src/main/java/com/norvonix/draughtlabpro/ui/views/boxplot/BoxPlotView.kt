/*
 * Renders a horizontal box-plot chart as a vertical stack of rows, one per entry, under an
 * optional spacer that makes room for numeric axis labels. setData clears the layout, stores the
 * axis range and rating count, and builds a BoxPlotEntry row for each entry. Each row pairs a
 * fixed-size text label with a BoxPlotLine that does the drawing. The inner views read the outer
 * view's style fields, scale and rating count directly. Some paint settings, such as the axis
 * label paint and the mean text size, are copied when a row is built, so styling should be set
 * before setData. Within one draw pass later steps reuse coordinates that earlier steps store, so
 * the draw order matters.
 */
package com.norvonix.draughtlabpro.ui.views.boxplot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.NumberHelper
import com.quaveria.androidcommon.components.extensions.capitalized
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

// draws a "box plot" chart with data series across multiple rows to display descriptive stats
class BoxPlotView : LinearLayout {
    /**
     * Default axis range used by setData when no scale is given; 0 to 9 gives a scaleSteps of 9.
     */
    companion object {
        const val PLOT_AXIS_DEFAULT_MIN: Int = 0
        const val PLOT_AXIS_DEFAULT_MAX: Int = 9
    }

    var labelTypeFace: Typeface = Typeface.DEFAULT
    var plotLineColor: Int = Color.GRAY
    var dataBoxColor: Int = Color.GRAY
    var labelTextColor: Int = Color.GRAY
    var labelTextSize: Float = 36f
    var meanPointLabelTextSize: Float = 32f
    var meanPointColor: Int = Color.BLACK
    var singlePointColor: Int = Color.BLACK
    var medianLineColor: Int = Color.BLACK
    var plotLineWidth: Float = 3f
    var meanPointRadius: Float = 8f
    /**
     * Alpha applied to the box fill after its colour, from 0 (transparent) to 255 (opaque), so 127
     * draws the box about half see-through.
     */
    var dataBoxAlpha: Int = 127
    /**
     * Height a plot row asks for when the parent does not impose an exact height; see
     * BoxPlotLine.onMeasure.
     */
    var plotLineMinHeight: Int = 130
    /**
     * Label width is the larger of this and plotLabelWidth, so with the defaults labels are 275
     * wide.
     */
    var plotLabelMinWidth: Int = 250
    var plotLabelWidth: Int = 275
    var plotLinePaddingLeftRight: Int = 30
    var plotLinePaddingTopBottom: Int = 40
    /**
     * Copied from BoxPlotData in setData; a FullPlot gets its box, median and whiskers only when
     * this is above 1.
     */
    private var ratingCount: Int = 0
    var showAxisLabels: Boolean = true
    var minScale = PLOT_AXIS_DEFAULT_MIN
    var maxScale = PLOT_AXIS_DEFAULT_MAX
    /**
     * Number of axis units between the two scale ends; every x position divides by it, so when
     * minScale equals maxScale the Double divisions give infinite or NaN positions.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val scaleSteps
        get() = maxScale - minScale
    /**
     * Entries from the last setData call, in row order, replaced rather than merged on each call.
     */
    private var plotData: List<PlotEntry> = emptyList()

    /**
     * Data for one row, keyed by the label shown at its left: FullPlot carries the five-number
     * summary plus the mean, and SinglePoint carries one value.
     */
    sealed class PlotEntry(val attributeName: String) {
        // When additionalPoint is set it is drawn instead of the mean, in singlePointColor.
        class FullPlot(attributeName: String,
                       val min: Double,
                       val lowerQuartile: Double,
                       val mean: Double,
                       val median: Double,
                       val upperQuartile: Double,
                       val max: Double,
                       val additionalPoint : Double? = null) : PlotEntry(attributeName)

        class SinglePoint(attributeName: String, val point: Double) : PlotEntry(attributeName)
    }


    /**
     * Bundles the rows with the rating count that decides whether boxes are drawn.
     */
    data class BoxPlotData(
            var plotEntries: List<PlotEntry>,
            var ratingCount: Int
    )

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * Reads optional XML attributes over the defaults above, so an absent attribute keeps its
     * field's current value. Text sizes come back as pixel dimensions, while line width, radius,
     * alpha and paddings are read as raw numbers, and the typeface is created from a family-name
     * string.
     */
    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoxPlotView)
            showAxisLabels = typedArray.getBoolean(R.styleable.BoxPlotView_showAxisLabels, showAxisLabels)
            labelTextColor = typedArray.getColor(R.styleable.BoxPlotView_labelTextColor, labelTextColor)
            plotLineColor = typedArray.getColor(R.styleable.BoxPlotView_plotLineColor, plotLineColor)
            dataBoxColor = typedArray.getColor(R.styleable.BoxPlotView_dataBoxColor, dataBoxColor)
            medianLineColor = typedArray.getColor(R.styleable.BoxPlotView_medianLineColor, medianLineColor)
            labelTextSize = typedArray.getDimension(R.styleable.BoxPlotView_labelTextSize, labelTextSize)
            meanPointLabelTextSize = typedArray.getDimension(R.styleable.BoxPlotView_meanPointLabelTextSize,
                    meanPointLabelTextSize)
            plotLineWidth = typedArray.getFloat(R.styleable.BoxPlotView_plotLineWidth, plotLineWidth)
            meanPointRadius = typedArray.getFloat(R.styleable.BoxPlotView_meanPointRadius, meanPointRadius)
            dataBoxAlpha = typedArray.getInt(R.styleable.BoxPlotView_dataBoxAlpha, dataBoxAlpha)
            plotLinePaddingTopBottom = typedArray.getInt(R.styleable.BoxPlotView_plotLinePaddingTopBottom,
                    plotLinePaddingTopBottom)
            plotLinePaddingLeftRight = typedArray.getInt(R.styleable.BoxPlotView_plotLinePaddingLeftRight,
                    plotLinePaddingLeftRight)
            typedArray.getString(R.styleable.BoxPlotView_labelTypeFace)?.let {
                this.labelTypeFace = Typeface.create(it, Typeface.NORMAL)
            }
            // The TypedArray goes back to the pool once all values are read and must not be
            // touched after this.
            typedArray.recycle()
        }
        // Vertical orientation stacks the spacer and the rows top to bottom.
        orientation = VERTICAL
    }

    fun setData(data: BoxPlotData?, scale: Pair<Int, Int> = Pair(PLOT_AXIS_DEFAULT_MIN, PLOT_AXIS_DEFAULT_MAX)) {
        // Removing all children first means repeated calls replace the rows rather than append to
        // them; with null data the chart stays empty, but the new scale is still stored.
        resetChart()
        minScale = scale.first
        maxScale = scale.second
        data?.let { plot ->
            plotData = plot.plotEntries
            ratingCount = plot.ratingCount
            // adds a spacer above the first row to make room for the axis labels
            for (i in plotData.indices) {
                if (i == 0 && showAxisLabels) {
                    val axisLabelSpacer = View(context)
                    // With the defaults the spacer is 36 + 40 = 76 pixels tall: the label text
                    // size plus the top padding.
                    axisLabelSpacer.layoutParams =
                            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    (labelTextSize + plotLinePaddingTopBottom).toInt())
                    addView(axisLabelSpacer)
                }
                // The row index is passed down so that only the row at index 0 draws the axis
                // labels.
                addView(BoxPlotEntry(context, plotData[i], i))
            }
        }
    }

    private fun resetChart() {
        removeAllViews()
        invalidate()
    }

    /**
     * Draws one row: a dashed axis with end caps, then the quartile box, median and whiskers for a
     * FullPlot, then a labelled dot. A value maps to x as padding + (width - 2 * padding) * value
     * / scaleSteps. For example, with width 600, padding 30 and scaleSteps 9, the value 4.5 lands
     * at 30 + 540 * 0.5 = 300, and the value 0 lands on the left cap.
     */
    inner class BoxPlotLine(context: Context, val data: PlotEntry, val index: Int) : View(context) {
        /**
         * Box edges are stored by drawDataBox and reused by drawMedianLine and drawWhiskers in the
         * same pass.
         */
        private var boxStartY = 0f
        private var boxEndY = 0f
        private var boxStartX = 0f
        private var boxEndX = 0f
        private var plotLineCapStartX = 0f
        private var plotLineCapEndX = 0f
        private var plotLineCapStartY = 0f
        private var plotLineCapEndY = 0f
        /**
         * Vertical centre of the axis, set by drawPlotLine and used for the dot and the whisker
         * stems.
         */
        private var plotMidline = 0f
        private val plotLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val axisLabelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val meanPointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val meanPointTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * Eight pixels on, eight off; the effect is attached to and removed from the shared line
         * paint as each element needs it.
         */
        private val dashLinePathEffect: DashPathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)

        init {
            // View has no clipChildren or clipToPadding, so these two assignments resolve to the
            // enclosing BoxPlotView.
            clipChildren = false
            clipToPadding = false
            initPaint()
        }

        /**
         * The axis label paint and the mean text size are fixed here; the other colours are
         * applied again during drawing because the paints are shared between elements.
         */
        private fun initPaint() {
            plotLinePaint.apply {
                style = Paint.Style.STROKE
                pathEffect = dashLinePathEffect
                strokeWidth = plotLineWidth
                color = plotLineColor
            }

            axisLabelPaint.apply {
                color = labelTextColor
                typeface = labelTypeFace
                textSize = labelTextSize
                textAlign = Paint.Align.CENTER
            }

            meanPointTextPaint.apply {
                color = meanPointColor
                typeface = labelTypeFace
                textSize = meanPointLabelTextSize
                textAlign = Paint.Align.CENTER
            }

            meanPointPaint.apply {
                style = Paint.Style.FILL_AND_STROKE
                color = meanPointColor
            }
        }

        /**
         * Takes the full offered width. Height follows the parent: an exact size is used as given,
         * an AT_MOST limit of 100 gives min(130, 100) = 100 with the defaults, and an unspecified
         * mode falls back to plotLineMinHeight.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var desiredHeight = plotLineMinHeight

            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)

            desiredHeight = when (heightMode) {
                MeasureSpec.EXACTLY -> heightSize
                MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
                else -> desiredHeight
            }

            setMeasuredDimension(widthSize, desiredHeight)
        }

        /**
         * drawPlotLine must run first because it sets the midline and cap positions that
         * drawDataPoint reads, and drawDataBox must precede the median and whiskers for the same
         * reason.
         */
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            if (canvas != null) {
                // axis labels are drawn above the first row only
                if (index == 0 && showAxisLabels) {
                    drawAxisLabels(canvas)
                }

                drawPlotLine(canvas)

                when (data) {
                    is PlotEntry.FullPlot -> {
                        // With ratingCount at 1 or below, only the dot is drawn for a FullPlot.
                        if (ratingCount > 1) {
                            drawDataBox(canvas, data.lowerQuartile, data.upperQuartile)
                            drawMedianLine(canvas, data.median)
                            drawWhiskers(canvas, data.min, data.max)
                        }
                        if (data.additionalPoint != null) {
                            val extraPoint = data.additionalPoint
                            // Colours are set on every draw because the same two paints serve both
                            // the mean and the single-point cases.
                            meanPointPaint.color = singlePointColor
                            meanPointTextPaint.color = singlePointColor
                            drawDataPoint(canvas,extraPoint,meanPointPaint,meanPointTextPaint)
                        } else {
                            meanPointPaint.color = meanPointColor
                            meanPointTextPaint.color = meanPointColor
                            drawDataPoint(canvas, data.mean, meanPointPaint, meanPointTextPaint)
                        }


                    }
                    is PlotEntry.SinglePoint -> {
                        val singlePoint = data.point
                        meanPointPaint.color = singlePointColor
                        meanPointTextPaint.color = singlePointColor
                        drawDataPoint(canvas, singlePoint, meanPointPaint, meanPointTextPaint)
                    }
                }
            }
        }

        private fun drawDataPoint(canvas: Canvas, value: Double, pointPaint: Paint, textPaint: Paint) {
            // The formatted value is drawn centred on the dot, 10 pixels above the top of the end
            // caps.
            val meanPoint = ((((width - (plotLinePaddingLeftRight * 2)) * (value / scaleSteps)) + plotLinePaddingLeftRight).toFloat())
            canvas.drawCircle(meanPoint, plotMidline, meanPointRadius, pointPaint)
            canvas.drawText(with(NumberHelper) { value.toFormattedString(context) },
                    meanPoint,
                    plotLineCapStartY - 10f,
                    textPaint)
        }

        private fun drawWhiskers(canvas: Canvas, min: Double, max: Double) {
            plotLinePaint.apply {
                color = medianLineColor
                // Setting the colour also replaces the paint's alpha, so alpha is forced to opaque
                // after it; the dash effect left by the axis is also cleared.
                alpha = 255
                pathEffect = null
                style = Paint.Style.STROKE
                strokeWidth = plotLineWidth
            }
            val dataMinX = ((((width - (plotLinePaddingLeftRight * 2)) * (min / scaleSteps)) + plotLinePaddingLeftRight).toFloat())
            val dataMaxX = ((((width - (plotLinePaddingLeftRight * 2)) * (max / scaleSteps)) + plotLinePaddingLeftRight).toFloat())
            // Each side gets a vertical tick at the extreme, spanning the box height, and a
            // horizontal stem along the midline from the tick to the box edge.
            val whiskerPath = Path()
            whiskerPath.moveTo(dataMinX, boxStartY)
            whiskerPath.lineTo(dataMinX, boxEndY)
            whiskerPath.moveTo(dataMinX, plotMidline)
            whiskerPath.lineTo(boxStartX, plotMidline)
            whiskerPath.moveTo(dataMaxX, boxStartY)
            whiskerPath.lineTo(dataMaxX, boxEndY)
            whiskerPath.moveTo(dataMaxX, plotMidline)
            whiskerPath.lineTo(boxEndX, plotMidline)
            canvas.drawPath(whiskerPath, plotLinePaint)
        }

        private fun drawMedianLine(canvas: Canvas, median: Double) {
            plotLinePaint.apply {
                color = medianLineColor
                alpha = 255
                pathEffect = null
                style = Paint.Style.STROKE
                strokeWidth = plotLineWidth
            }

            val medianPoint = ((((width - (plotLinePaddingLeftRight * 2)) * (median / scaleSteps)) + plotLinePaddingLeftRight).toFloat())

            canvas.drawLine(medianPoint, boxStartY, medianPoint, boxEndY, plotLinePaint)
        }

        private fun drawDataBox(canvas: Canvas, lowerQuartile: Double, upperQuartile: Double) {
            // These x and y edges are kept in fields for the median and whisker steps that follow.
            boxStartX = ((((width - (plotLinePaddingLeftRight * 2)) * (lowerQuartile / scaleSteps)) + plotLinePaddingLeftRight).toFloat())
            boxEndX = ((((width - (plotLinePaddingLeftRight * 2)) * (upperQuartile / scaleSteps)) + plotLinePaddingLeftRight).toFloat())
            boxStartY = plotLinePaddingTopBottom.toFloat()
            boxEndY = (height - plotLinePaddingTopBottom).toFloat()
            plotLinePaint.apply {
                // fill
                color = dataBoxColor
                // Alpha must come after color, since setting the colour resets the alpha.
                alpha = dataBoxAlpha
                pathEffect = null
                style = Paint.Style.FILL_AND_STROKE
                strokeWidth = 0f
            }

            canvas.drawRect(boxStartX, boxStartY, boxEndX, boxEndY, plotLinePaint)

        }

        private fun drawPlotLine(canvas: Canvas) {
            // height / 2 is integer division; for height 130 and line width 3 the midline is 65 -
            // 1.5 = 63.5.
            plotMidline = (height / 2) - (plotLineWidth / 2)
            plotLineCapStartX = plotLinePaddingLeftRight.toFloat()
            plotLineCapEndX = (width - plotLinePaddingLeftRight).toFloat()
            plotLineCapStartY = plotLinePaddingTopBottom.toFloat()
            plotLineCapEndY = (height - plotLinePaddingTopBottom).toFloat()
            plotLinePaint.apply {
                // line
                style = Paint.Style.STROKE
                // Setting the colour here also restores the alpha after the previous draw left a
                // translucent box fill on this paint.
                color = plotLineColor
                strokeWidth = plotLineWidth
            }
            var path = Path()
            path.moveTo(plotLineCapStartX, plotMidline)
            path.lineTo(plotLineCapEndX, plotMidline)
            // Only the axis is dashed; the effect is cleared before the caps so that they draw
            // solid.
            plotLinePaint.pathEffect = dashLinePathEffect
            canvas.drawPath(path, plotLinePaint)

            // draw a line at the start and end of the dash line
            path = Path()
            path.moveTo(plotLineCapStartX, plotLineCapStartY)
            path.lineTo(plotLineCapStartX, plotLineCapEndY)
            path.moveTo(plotLineCapEndX, plotLineCapStartY)
            path.lineTo(plotLineCapEndX, plotLineCapEndY)
            plotLinePaint.pathEffect = null
            canvas.drawPath(path, plotLinePaint)
        }

        private fun drawAxisLabels(canvas: Canvas) {
            val offsetLeftRight = plotLinePaddingLeftRight
            val availableWidth = (width - (plotLinePaddingLeftRight * 2))
            // Pixels per axis unit, kept as a Double so the division is not truncated.
            val segmentWidth = availableWidth.toDouble() / scaleSteps
            val useWhole = 1
            val divideBy2 = scaleSteps / 2
            val divideBy3 = scaleSteps / 3
            val divideBy4 = scaleSteps / 4
            val divideBy5 = scaleSteps / 5
            val divideByAll = scaleSteps

            // Up to 10 steps, every unit gets a label; larger ranges use the first of 5, 4, 3 or 2
            // that divides the range evenly. For example, 20 steps gives a label every 4 units (0,
            // 4, … 20), 12 steps gives every 3, and a prime such as 13 labels only the two ends.
            val showLabelEvery = when {
                scaleSteps <=10 -> useWhole
                scaleSteps % 5 ==0 -> divideBy5
                scaleSteps % 4 == 0 -> divideBy4
                scaleSteps % 3 == 0 -> divideBy3
                scaleSteps % 2 == 0 -> divideBy2
                else -> divideByAll
            }

            val markerArray: MutableList<Int> = mutableListOf<Int>()

            for (i in 0..scaleSteps) {
                if (i % showLabelEvery ==0) {
                    markerArray.add(i)
                }
            }

            for (it in markerArray) {
                // A y of -20 places the text above this view's top edge, inside the spacer that
                // setData adds before the first row.
                canvas.drawText(it.toString(),
                        offsetLeftRight.toFloat() + (segmentWidth * it).toFloat(),
                        -20f,
                        axisLabelPaint)
            }
        }

    }

    // one row of the box plot: a label followed by the plot line
    inner class BoxPlotEntry(context: Context, val data: PlotEntry, val index: Int) : LinearLayout(context) {
        /**
         * The label sits left of the plot line, both centred vertically; clipping is off so that
         * drawing outside a child's bounds, such as the first row's axis labels, is not cut at the
         * row.
         */
        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            clipChildren = false
            clipToPadding = false
            addView(generateLabel(data.attributeName))
            addView(BoxPlotLine(context, data, index))
        }

        @SuppressLint("RestrictedApi")
        private fun generateLabel(name: String): View {
            // With the defaults the label is max(250, 275) = 275 wide and 137 high.
            val width = max(plotLabelMinWidth, plotLabelWidth)
            return AppCompatTextView(context).apply {
                // label height is half its width
                layoutParams = LayoutParams(width, (width * 0.5).toInt())
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                ellipsize = TextUtils.TruncateAt.END
                // Autosizing between 14 and 20 in steps of 2 takes over from the fixed size of 20
                // set above, and long names are cut with an ellipsis on a single line.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 14, 20, 2, 2)
                maxLines = 1
                text = name
                        .capitalized(Locale.getDefault())
            }
        }
    }
}
