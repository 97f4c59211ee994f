// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a radar (spider) chart with a web of spokes
// and rings, limit rings, filled/outlined series, spoke labels drawn by its x axis renderer, and the y animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

public class RadarChart extends PieRadarChartBase<RadarData> {
    // Set in init(), which runs from the super constructor: no field initializers here.
    private YAxis mYAxis;
    private Paint mWebPaint;
    private Paint mDataPaint;
    protected XAxisRendererRadarChart mXAxisRenderer;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mYAxis = new YAxis();
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mXAxisRenderer = new XAxisRendererRadarChart(mViewPortHandler, getXAxis(), this);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Degrees between two spokes. */
    public float getSliceAngle() {
        int count = mData == null ? 0 : mData.getMaxEntryCount();
        return count == 0 ? 360f : 360f / count;
    }

    /** Pixels per value unit along a spoke. */
    public float getFactor() {
        float range = mYAxis.getAxisMaximum() - mYAxis.getAxisMinimum();
        return range <= 0f ? 0f : getRadius() / range;
    }

    private float pointX(MPPointF center, float distance, int index) {
        return center.x + distance * (float) Math.cos(Math.toRadians(getRotationAngle() + index * getSliceAngle()));
    }

    private float pointY(MPPointF center, float distance, int index) {
        return center.y + distance * (float) Math.sin(Math.toRadians(getRotationAngle() + index * getSliceAngle()));
    }

    /** Space around the web for the spoke labels. */
    private float labelSpace() {
        XAxis xAxis = getXAxis();
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        Paint paint = new Paint();
        paint.setTextSize(xAxis.getTextSize());
        float widest = 0f;
        int lines = 1;
        for (int i = 0; i < mData.getMaxEntryCount(); i++) {
            String[] parts = xAxis.getValueFormatter().getFormattedValue(i, xAxis).split("\n");
            lines = Math.max(lines, parts.length);
            for (String part : parts) {
                widest = Math.max(widest, paint.measureText(part));
            }
        }
        float space = Math.max(widest * 0.6f, lines * xAxis.getTextSize() * 1.2f);
        return Math.min(space, Math.min(getWidth(), getHeight()) / 4f);
    }

    private void drawRing(Canvas c, MPPointF center, float distance, int count) {
        Path ring = new Path();
        for (int i = 0; i < count; i++) {
            if (i == 0) ring.moveTo(pointX(center, distance, i), pointY(center, distance, i));
            else ring.lineTo(pointX(center, distance, i), pointY(center, distance, i));
        }
        ring.close();
        c.drawPath(ring, mWebPaint);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!hasData()) {
            drawNoData(c);
            return;
        }
        // The axis range is recomputed on every draw straight from the data's y range; the
        // library's YAxis.calculate also pads the range by its top and bottom space percentages,
        // 10% each by default.
        mYAxis.computeAxis(mData.getYMin(), mData.getYMax());
        computeContentRect(labelSpace());
        MPPointF center = getCenterOffsets();
        int count = mData.getMaxEntryCount();
        float factor = getFactor();
        float yMin = mYAxis.getAxisMinimum();

        // Web: spokes, then a ring at every y axis label value.
        mWebPaint.setColor(Color.rgb(200, 200, 200));
        mWebPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (int i = 0; i < count; i++) {
            c.drawLine(center.x, center.y, pointX(center, getRadius(), i), pointY(center, getRadius(), i), mWebPaint);
        }
        for (float value : mYAxis.mEntries) {
            if (value > yMin) {
                drawRing(c, center, (value - yMin) * factor, count);
            }
        }
        // Every limit line is drawn whether enabled or not; the library's radar y axis renderer
        // skips limit lines that are disabled.
        for (LimitLine line : mYAxis.getLimitLines()) {
            mWebPaint.setColor(line.getLineColor());
            mWebPaint.setStrokeWidth(line.getLineWidth());
            drawRing(c, center, (line.getLimit() - yMin) * factor, count);
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            drawDataSet(c, set, center, factor, yMin);
        }

        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mDataPaint.setStyle(Paint.Style.FILL);
            mDataPaint.setColor(mYAxis.getTextColor());
            mDataPaint.setTextSize(mYAxis.getTextSize());
            mDataPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < mYAxis.mEntries.length; i++) {
                float d = (mYAxis.mEntries[i] - yMin) * factor;
                c.drawText(mYAxis.getFormattedLabel(i), pointX(center, d, 0) + Utils.convertDpToPixel(2f),
                        pointY(center, d, 0), mDataPaint);
            }
        }

        mXAxisRenderer.renderAxisLabels(c);
        drawLegend(c);
        drawDescription(c);
    }

    private void drawDataSet(Canvas c, IRadarDataSet set, MPPointF center, float factor, float yMin) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Only the y phase scales the distance from the centre here; the library's radar
            // renderer also multiplies each spoke's angle by the x animation phase.
            float d = (set.getEntryForIndex(i).getValue() - yMin) * factor * mPhaseY;
            if (i == 0) path.moveTo(pointX(center, d, i), pointY(center, d, i));
            else path.lineTo(pointX(center, d, i), pointY(center, d, i));
        }
        path.close();

        if (set.isDrawFilledEnabled()) {
            mDataPaint.setStyle(Paint.Style.FILL);
            mDataPaint.setColor(set.getFillColor());
            mDataPaint.setAlpha(set.getFillAlpha());
            c.drawPath(path, mDataPaint);
        }
        mDataPaint.setStyle(Paint.Style.STROKE);
        mDataPaint.setColor(set.getColor());
        mDataPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(path, mDataPaint);

        if (set.isDrawValuesEnabled()) {
            mDataPaint.setStyle(Paint.Style.FILL);
            mDataPaint.setColor(set.getValueTextColor());
            mDataPaint.setTextSize(set.getValueTextSize());
            mDataPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                float d = (e.getValue() - yMin) * factor * mPhaseY;
                // Values always print with one decimal in the default locale; the library formats
                // them with the data set's value formatter.
                c.drawText(String.format(Locale.getDefault(), "%.1f", e.getValue()),
                        pointX(center, d, i), pointY(center, d, i) - Utils.convertDpToPixel(4f), mDataPaint);
            }
        }
    }
}
