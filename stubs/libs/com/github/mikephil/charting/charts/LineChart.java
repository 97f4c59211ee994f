// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a line chart with left/right value axes, an x
// axis, grid and limit lines, dashed lines, fills, point circles, tap selection and the x animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Draws the whole line chart directly in onDraw. computeLayout first sizes the axes and the
 * content area. Then come grid, axis and limit lines, the clipped data sets and highlight, and
 * finally labels, legend and description.
 */
public class LineChart extends Chart<LineData> {
    // Set in init(), which runs from the super constructor: no field initializers here.
    private YAxis mAxisLeft;
    private YAxis mAxisRight;
    private Paint mLinePaint;
    private Paint mGridPaint;
    private Paint mLabelPaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    private float toPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        XAxis xAxis = getXAxis();
        return r.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * r.width();
    }

    /**
     * Every data set is mapped through the left axis, and computeLayout gives both axes the same
     * range. The library instead scales each set by the axis its AxisDependency names.
     */
    private float toPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mAxisLeft.getAxisMinimum())
                / (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * r.height();
    }

    private boolean showsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(YAxis axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    /** Works out axis ranges and label positions, then the content area. */
    private void computeLayout() {
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float space = (yMax - yMin) * 0.1f;
        mAxisLeft.computeAxis(yMin - space, yMax + space);
        mAxisRight.computeAxis(yMin - space, yMax + space);
        getXAxis().computeAxis(mData.getXMin(), mData.getXMax());

        float margin = Utils.convertDpToPixel(8f);
        float left = margin + mExtraLeftOffset;
        float right = margin + mExtraRightOffset;
        float top = margin + mExtraTopOffset;
        float bottom = margin + mExtraBottomOffset + getLegendHeight();
        if (showsLabels(mAxisLeft)) left += maxLabelWidth(mAxisLeft) + margin;
        if (showsLabels(mAxisRight)) right += maxLabelWidth(mAxisRight) + margin;
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float labelHeight = xAxis.getTextSize() * 1.5f;
            // Any position other than BOTTOM is laid out as top. The library handles BOTH_SIDED
            // and the two INSIDE positions on their own.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += labelHeight;
            else top += labelHeight;
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!hasData()) {
            drawNoData(c);
            return;
        }
        computeLayout();
        RectF r = mViewPortHandler.getContentRect();
        XAxis xAxis = getXAxis();

        // Grid lines.
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridPaint.setPathEffect(null);
        // Grid colour and width are fixed here. The library takes them from each axis's
        // getGridColor and getGridLineWidth.
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xAxis.mEntries) {
                c.drawLine(toPixelX(v), r.top, toPixelX(v), r.bottom, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float v : mAxisLeft.mEntries) {
                c.drawLine(r.left, toPixelY(v), r.right, toPixelY(v), mGridPaint);
            }
        }

        // Axis lines.
        if (xAxis.isEnabled()) {
            mGridPaint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
            c.drawLine(r.left, y, r.right, y, mGridPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            c.drawLine(r.left, r.top, r.left, r.bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled()) {
            mGridPaint.setColor(mAxisRight.getAxisLineColor());
            c.drawLine(r.right, r.top, r.right, r.bottom, mGridPaint);
        }

        // Limit lines of the left axis.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            mGridPaint.setColor(line.getLineColor());
            mGridPaint.setStrokeWidth(line.getLineWidth());
            c.drawLine(r.left, toPixelY(line.getLimit()), r.right, toPixelY(line.getLimit()), mGridPaint);
        }

        c.save();
        c.clipRect(r);
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            drawDataSet(c, set);
        }
        drawHighlight(c);
        c.restore();

        drawAxisLabels(c);
        drawLegend(c);
        drawDescription(c);
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (count == 0) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) line.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            else line.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            float floorY = Math.min(r.bottom, toPixelY(Math.max(0f, mAxisLeft.getAxisMinimum())));
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), floorY);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), floorY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                c.save();
                c.clipPath(fill);
                drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                drawable.draw(c);
                c.restore();
            } else {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setPathEffect(null);
                mLinePaint.setColor(set.getFillColor());
                mLinePaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mLinePaint);
            }
        }

        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth());
        mLinePaint.setPathEffect(set.getDashPathEffect());
        c.drawPath(line, mLinePaint);
        mLinePaint.setPathEffect(null);

        // The circle radius is a fixed 4dp and circles take the set's line colours. The library
        // uses the set's circle radius and circle colours and draws a circle hole by default.
        float radius = Utils.convertDpToPixel(4f);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getColor(i));
                c.drawCircle(x, y, radius, mLinePaint);
            }
            if (set.isDrawValuesEnabled()) {
                mLabelPaint.setTextSize(set.getValueTextSize());
                mLabelPaint.setColor(set.getValueTextColor());
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(formatValue(e.getY()), x,
                        y - radius - Utils.convertDpToPixel(2f), mLabelPaint);
            }
        }
    }

    private static String formatValue(float value) {
        // Values always get one decimal here. The library formats them with the data set's value
        // formatter.
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    private void drawHighlight(Canvas c) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        if (!set.isDrawHighlightIndicators()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        // The highlight colour is fixed, so the set's own highlight colour is ignored, unlike in
        // the library.
        mGridPaint.setColor(Color.rgb(255, 187, 115));
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        float x = toPixelX(mHighlight.getX());
        float y = toPixelY(mHighlight.getY());
        c.drawLine(x, r.top, x, r.bottom, mGridPaint);
        c.drawLine(r.left, y, r.right, y, mGridPaint);
    }

    private void drawAxisLabels(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        float margin = Utils.convertDpToPixel(4f);
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(xAxis.getTextSize());
            mLabelPaint.setColor(xAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? r.bottom + margin + xAxis.getTextSize()
                    : r.top - margin;
            for (int i = 0; i < xAxis.mEntries.length; i++) {
                c.drawText(xAxis.getFormattedLabel(i), toPixelX(xAxis.mEntries[i]), y, mLabelPaint);
            }
        }
        drawYLabels(c, mAxisLeft, r.left - margin, Paint.Align.RIGHT);
        drawYLabels(c, mAxisRight, r.right + margin, Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas c, YAxis axis, float x, Paint.Align align) {
        if (!showsLabels(axis)) {
            return;
        }
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(align);
        for (int i = 0; i < axis.mEntries.length; i++) {
            c.drawText(axis.getFormattedLabel(i), x, toPixelY(axis.mEntries[i]) + axis.getTextSize() / 3f,
                    mLabelPaint);
        }
    }

    /** Picks the entry nearest the tap along x, then along y. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData()) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(toPixelX(e.getX()) - x);
                float dy = Math.abs(toPixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
