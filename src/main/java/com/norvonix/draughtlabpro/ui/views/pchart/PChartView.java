/*
 * Draws a p-chart for one flavor category of a ReleaseReport: a solid line of each tasting's share
 * of defects and two dashed upper-limit lines, one from BRAND comparisons and one from
 * ORGANIZATION comparisons. setChartData stores the report and the category, then updateChart
 * first restores defaults through resetChart and, if there is a report, builds the three data
 * sets, the date x-axis and a custom legend. Every entry carries its ReleaseReportPoint as data,
 * so the selection listener set up in init can pass that point's tasting on. The category is read
 * by all three data set builders, so the report and the category are always set together.
 */
package com.norvonix.draughtlabpro.ui.views.pchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparison;
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparisonType;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportCategoryStats;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportPoint;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportTasting;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PChartView extends LineChart {

    /**
     * Receives the tasting behind the chosen point, or null when the selection is cleared.
     */
    public interface OnPChartEntrySelectedListener {
        void onEntrySelected(ReleaseReportTasting selection);
    }

    private static final float DATA_LINE_WIDTH = 1.5f;
    /**
     * Y values are fractions where 1 means 100 percent, so these bounds add a margin of 0.15 on
     * each side of the 0 to 1 range.
     */
    private static final float Y_AXIS_MIN = -0.15f;
    private static final float Y_AXIS_MAX = 1.15f;
    /**
     * Used together with a granularity of 1, so labels fall only on whole point indices.
     */
    private static final int X_AXIS_LABEL_COUNT = 4;

    private ReleaseReport mData;
    private Flavor.Category mCategory;

    private OnPChartEntrySelectedListener mListener;

    public PChartView(Context context) {
        super(context);
    }

    public PChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mListener is read only when an event fires, so a listener set after construction still gets
     * every selection.
     */
    @Override
    protected void init() {
        super.init();

        setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (mListener != null) {
                    // The cast holds because each of the three data sets stores its
                    // ReleaseReportPoint as entry data.
                    mListener.onEntrySelected(e == null ? null : ((ReleaseReportPoint) e.getData()).getTasting());
                }
            }

            @Override
            public void onNothingSelected() {
                if (mListener != null) {
                    mListener.onEntrySelected(null);
                }
            }
        });
    }

    public void setOnPChartEntrySelectedListener(OnPChartEntrySelectedListener listener) {
        mListener = listener;
    }

    /**
     * A null report leaves an empty, reset chart.
     */
    public void setChartData(ReleaseReport pChart, Flavor.Category category) {
        mData = pChart;
        mCategory = category;
        updateChart();
    }

    /**
     * Restores the defaults that updateChart changes, so a chart drawn for one report or category
     * carries nothing over to the next.
     */
    private void resetChart() {
        YAxis yAxis = getAxisLeft();
        XAxis xAxis = getXAxis();

        setData(null);
        setTitle("");
        getAxisRight().setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        // Removes the date formatter bound to the previous report's points, so an empty chart does
        // not label indices from an old report.
        xAxis.setValueFormatter(null);

        yAxis.setDrawGridLines(true);
        yAxis.setAxisLineColor(Color.TRANSPARENT);
        yAxis.setAxisMinimum(Y_AXIS_MIN);
        yAxis.setAxisMaximum(Y_AXIS_MAX);
        yAxis.setValueFormatter(new PercentageAxisValueFormatter());

        // Clears the custom legend entries that updateChart sets.
        getLegend().resetCustom();
    }

    /**
     * resetChart must run first, because it clears the data and the legend that this method then
     * fills again.
     */
    private void updateChart() {
        resetChart();

        if (mData != null) {
            XAxis xAxis = getXAxis();

            List<ILineDataSet> sets = new ArrayList<>();
            // The order of the sets matches legend entries 0 to 2 built below.
            sets.add(generateDefectDataSet());
            sets.add(generateUclDataSet());
            sets.add(generateTenantUclDataSet());

            LineData data = new LineData(sets);
            setData(data);

            xAxis.setValueFormatter(new DateAxisValueFormatter(mData.getPoints()));
            // Keeps labels on integer x values, which are the point indices the date formatter
            // maps to dates.
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(X_AXIS_LABEL_COUNT);

            Legend legend = getLegend();
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

            // Built by hand to mirror the line sets: the two limit lines use a dash of 12 on and
            // 12 off, like enableDashedLine(12, 12, ...) on their sets.
            LegendEntry[] entries = new LegendEntry[3];
            entries[0] = new LegendEntry(
                    getContext().getString(R.string.p_chart_view_defect_label),  Legend.LegendForm.LINE,
                    24f, DATA_LINE_WIDTH, null,
                    ContextCompat.getColor(getContext(), R.color.p_chart_defect_line));
            entries[1] = new LegendEntry(
                    getContext().getString(R.string.p_chart_view_ucl_label),  Legend.LegendForm.LINE,
                    24f, DATA_LINE_WIDTH, new DashPathEffect(new float[] { 12f, 12f }, 0f),
                    ContextCompat.getColor(getContext(), R.color.p_chart_ucl_line));
            entries[2] = new LegendEntry(
                    getContext().getString(R.string.p_chart_view_tenant_ucl_label),  Legend.LegendForm.LINE,
                    24f, DATA_LINE_WIDTH, new DashPathEffect(new float[] { 12f, 12f }, 0f),
                    ContextCompat.getColor(getContext(), R.color.p_chart_tenant_ucl_line));

            legend.setCustom(entries);
        }

        animateX(400);
        invalidate();
    }

    /**
     * X is the point's index and Y its tasting's percent defects for mCategory; for example a
     * first point at 0.25 becomes Entry(0, 0.25), labelled 25% on the axis.
     */
    private ILineDataSet generateDefectDataSet() {
        int size = mData != null ? mData.getPoints().size() : 0;
        List<Entry> defectEntries = new ArrayList<>(size);

        if (mData != null) {
            for (int i = 0; i < size; i++) {
                ReleaseReportPoint point = mData.getPoints().get(i);
                defectEntries.add(new Entry(i,
                        point.getTasting().getPercentDefects().get(mCategory).floatValue(),
                        point));
            }
        }

        LineDataSet set = new LineDataSet(defectEntries, getContext().getString(R.string.p_chart_view_defect_label));
        set.setDrawHighlightIndicators(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setColor(ContextCompat.getColor(getContext(), R.color.p_chart_defect_line));
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setLineWidth(DATA_LINE_WIDTH);

        return set;
    }

    /**
     * Y is the upper limit of the BRAND comparison for mCategory; a point without stats for the
     * category gets 1, the top of the 0 to 1 range.
     */
    private ILineDataSet generateUclDataSet() {
        int size = mData != null ? mData.getPoints().size() : 0;
        List<Entry> uclEntries = new ArrayList<>(size);

        if (mData != null) {
            for (int i = 0; i < size; i++) {
                ReleaseReportPoint point = mData.getPoints().get(i);

                ReleaseReportCategoryStats stats = point.getStats().get(mCategory);
                uclEntries.add(new Entry(i,
                        stats != null ?
                                (float) stats.getComparisons().get(ControlComparisonType.BRAND).getUpper() :
                                1f,
                        point));
            }
        }

        LineDataSet set = new LineDataSet(uclEntries, getContext().getString(R.string.p_chart_view_ucl_label));
        set.setDrawHighlightIndicators(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setColor(ContextCompat.getColor(getContext(), R.color.p_chart_ucl_line));
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setLineWidth(DATA_LINE_WIDTH);
        set.enableDashedLine(12, 12, 0);
        // The area under this line is filled with the fade drawable only from API level 19
        // (KitKat) on.
        set.setDrawFilled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        set.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_blue));

        return set;
    }

    /**
     * Same as the BRAND limit line but using the ORGANIZATION comparison, with the same fallback
     * of 1 for a point without stats.
     */
    private ILineDataSet generateTenantUclDataSet() {
        int size = mData != null ? mData.getPoints().size() : 0;
        List<Entry> tenantUclEntries = new ArrayList<>(size);

        if (mData != null) {
            for (int i = 0; i < size; i++) {
                ReleaseReportPoint point = mData.getPoints().get(i);
                ReleaseReportCategoryStats stats = point.getStats().get(mCategory);

                tenantUclEntries.add(new Entry(i,
                        stats != null ?
                                (float) stats.getComparisons().get(ControlComparisonType.ORGANIZATION).getUpper() :
                                1f,
                        point));
            }
        }

        LineDataSet set = new LineDataSet(tenantUclEntries, getContext().getString(R.string.p_chart_view_tenant_ucl_label));
        set.setDrawHighlightIndicators(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setColor(ContextCompat.getColor(getContext(), R.color.p_chart_tenant_ucl_line));
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setLineWidth(DATA_LINE_WIDTH);
        // With a 24-unit dash cycle a phase of 180 is 180 mod 24 = 12, half a cycle, so where both
        // limit lines overlap their dashes alternate instead of hiding each other.
        set.enableDashedLine(12, 12, 180);

        return set;
    }

    /**
     * Uses the chart description as the title; resetChart passes an empty string.
     */
    private void setTitle(String title) {
        Description desc = new Description();
        desc.setText(title);
        setDescription(desc);
    }
}
