// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): draws a radar chart's spoke labels just
// outside the web; subclasses may change how one label is drawn by overriding drawLabel.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererRadarChart {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final RadarChart mChart;
    protected final Paint mAxisLabelPaint;

    public XAxisRendererRadarChart(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mChart = chart;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void renderAxisLabels(Canvas c) {
        RadarData data = mChart.getData();
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || data == null) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());

        MPPointF center = mChart.getCenterOffsets();
        MPPointF anchor = new MPPointF(0.5f, 0.25f);
        // The gap beyond the web is a fixed 6 dp in this stub; the library widens it by half of
        // the measured label width instead.
        float distance = mChart.getRadius() + Utils.convertDpToPixel(6f);
        int count = data.getMaxEntryCount();
        for (int i = 0; i < count; i++) {
            String label = mXAxis.getValueFormatter().getFormattedValue(i, mXAxis);
            double angle = Math.toRadians(mChart.getRotationAngle() + i * mChart.getSliceAngle());
            float x = center.x + distance * (float) Math.cos(angle);
            float y = center.y + distance * (float) Math.sin(angle) - mAxisLabelPaint.getTextSize() / 2f;
            // The label angle is always 0 here, where the library passes the axis's label rotation
            // angle.
            drawLabel(c, label, x, y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor,
                             float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
