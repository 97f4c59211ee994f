/*
 * Draws one fraction as a two-slice donut chart. setChartData passes the value to updateChart,
 * which first calls resetChart to clear the old data and reapply the styling, then builds a blue
 * slice for the fraction and a red slice for the remainder. Each call replaces the previous data,
 * so slices never build up across calls.
 */
package com.norvonix.draughtlabpro.ui.views.percentagedonutchart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class PercentageDonutChartView extends PieChart
{
    public PercentageDonutChartView(Context context) {
        super(context);
    }

    public PercentageDonutChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentageDonutChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChartData(float percentage) {
        updateChart(percentage);
    }
    
    private void resetChart() {
        setData(null);
        setCenterText("");
        
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setRotationEnabled(false);
        setHighlightPerTapEnabled(false);

        setDrawHoleEnabled(true);
        // The hole uses the window background colour, so the ring looks cut out of the screen
        // behind it.
        setHoleColor(ContextCompat.getColor(getContext(), R.color.colorWindowBackground));
        setHoleRadius(60f);
        setDrawCenterText(true);
        // A rotation angle of 270 degrees puts the start of the first slice at the top of the
        // ring.
        setRotationAngle(270f);
    }

    private void updateChart(float percentage) {
        resetChart();
        
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Both entries are scaled by 100, so 0.25 gives slices of 25 and 75; because values are
        // not drawn, only their ratio matters.
        entries.add(new PieEntry(percentage * 100));
        entries.add(new PieEntry((1 - percentage) * 100));

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.colorBrandBlue));
        colors.add(ContextCompat.getColor(getContext(), R.color.colorBrandRed));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(2f);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        setData(data);
        invalidate();
    }

}
