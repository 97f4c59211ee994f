// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a pie/donut chart with slices, slice gaps,
// a coloured hole, centre text, entry labels and the y (sweep) animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * Draws the pie in onDraw with every slice scaled by the y phase. Next come the hole, the texts in
 * the middle of each slice, then the centre text, legend and description.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    /** Hole radius in percent of the pie radius. */
    private float mHoleRadiusPercent = 50f;
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private int mCenterTextColor = Color.BLACK;
    private Typeface mCenterTextTypeface;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** The hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        mCenterTextSize = sizePixels;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!hasData()) {
            drawNoData(c);
            return;
        }
        computeContentRect(0f);
        PieDataSet set = mData.getDataSet();
        MPPointF center = getCenterOffsets();
        float radius = getRadius();
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);

        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float gapAngle = set.getEntryCount() > 1 && radius > 0f
                ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;

        // Slices: every sweep is scaled by the y phase, so they grow together.
        float angle = getRotationAngle();
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseY;
            float drawn = sweep - gapAngle;
            if (drawn > 0f) {
                mSlicePaint.setColor(set.getColor(i));
                c.drawArc(oval, angle + gapAngle / 2f, drawn, true, mSlicePaint);
            }
            angle += sweep;
        }

        // Only the hole is drawn. The library also draws a translucent circle just outside it, at
        // 55% of the radius by default.
        if (mDrawHole) {
            mSlicePaint.setColor(mHoleColor);
            c.drawCircle(center.x, center.y, holeRadius, mSlicePaint);
        }

        drawEntryTexts(c, set, total, center, radius, holeRadius);
        drawCenterText(c, center, mDrawHole ? holeRadius : radius);
        drawLegend(c);
        drawDescription(c);
    }

    /** Entry labels (white) and, when enabled, values, in the middle of each slice. */
    private void drawEntryTexts(Canvas c, PieDataSet set, float total, MPPointF center, float radius,
                                float holeRadius) {
        if (total <= 0f) {
            return;
        }
        float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.65f;
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = center.x + (float) (textRadius * Math.cos(mid));
            float y = center.y + (float) (textRadius * Math.sin(mid));
            angle += sweep;
            if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                // Entry label colour and size are fixed here. The library lets them be changed
                // through setEntryLabelColor and setEntryLabelTextSize.
                mLabelPaint.setColor(Color.WHITE);
                mLabelPaint.setTextSize(Utils.convertDpToPixel(13f));
                c.drawText(entry.getLabel(), x, y, mLabelPaint);
                y += mLabelPaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                mLabelPaint.setColor(set.getValueTextColor());
                mLabelPaint.setTextSize(set.getValueTextSize());
                // Values get one decimal, not the data set's value formatter as in the library.
                c.drawText(String.format(Locale.getDefault(), "%.1f", entry.getValue()), x, y, mLabelPaint);
            }
        }
    }

    private void drawCenterText(Canvas c, MPPointF center, float innerRadius) {
        if (!mDrawCenterText || mCenterText.length() == 0) {
            return;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mCenterTextSize);
        paint.setColor(mCenterTextColor);
        if (mCenterTextTypeface != null) {
            paint.setTypeface(mCenterTextTypeface);
        }
        int width = Math.max(1, (int) (innerRadius * 2f * 0.9f));
        // The plain constructor, since minSdk 21 has no StaticLayout.Builder.
        StaticLayout layout = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        c.save();
        c.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }
}
