/*
 * Draws a pie chart of the counts in one flavor category on the chart view found inside the given
 * layout. The constructor looks up the chart. Only if it is a PieChart does it style the chart,
 * build one data set from the slices and start the animation; otherwise nothing is drawn. Slice
 * colors step from a lightened category color, and an empty slice list is replaced by five
 * placeholder slices with a category-specific message in the center.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.ColorHelper;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DescribeResultsPieChartViewModel {

    private final Context mContext;

    private Flavor.Category mCategory;
    private ImmutableList<PieChartSliceViewModel> mPieChartData;

    private PieChart mPieChart;
    private final PieData mPieData = new PieData();

    public DescribeResultsPieChartViewModel(View view,
                                            ImmutableList<PieChartSliceViewModel> pieChartData,
                                            Flavor.Category category) {

        mContext = view.getContext();

        mPieChartData = pieChartData;

        View pieChartView = view.findViewById(R.id.pie_chart);
        // A layout without a PieChart under this id leaves mPieChart null and skips all drawing.
        // No other method checks for null, so they may only run from this branch.
        if (pieChartView instanceof PieChart) {
            mPieChart = (PieChart)pieChartView;

            setPieChartData(pieChartData, category);
        }
    }

    private void setPieChartData(ImmutableList<PieChartSliceViewModel> pieChartData, Flavor.Category category) {
        mPieChartData = pieChartData;
        mCategory = category;

        updatePieChartData();

        // Keeps the first animation frame from being exactly zero.
        mPieChart.animateY(500, (easing) -> easing == 0 ? 0.0001f : easing );
        mPieChart.setData(mPieData);
    }

    private void updatePieChartData() {

        Description description = new Description();
        description.setText("");
        // An empty description hides the chart's default description label.
        mPieChart.setDescription(description);

        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setHighlightPerTapEnabled(false);

        mPieChart.setCenterTextSizePixels(mContext.getResources().getDimension(R.dimen.text_size_header));
        mPieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary));
        mPieChart.setCenterTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);

        List<PieEntry> entries = new ArrayList<>();

        if (mPieChartData.isEmpty()) {
            // Placeholder slices shown when there is no data.
            for (int index = 0; index < 5; index++) {
                // The weights 1, 2, 2, 2, 1 sum to 8, so each end slice takes an eighth of the
                // circle and each of the middle three takes a quarter.
                entries.add(new PieEntry(index == 0 || index == 4 ? 1 : 2, ""));
            }

            mPieChart.setCenterText(getNoDataText());
        } else {
            for (PieChartSliceViewModel pieChartSlice : mPieChartData) {
                // The slice size is the raw count, and labels are upper-cased in the device
                // locale.
                entries.add(new PieEntry(pieChartSlice.mCount, pieChartSlice.mLabel.toUpperCase(Locale.getDefault())));
            }

            mPieChart.setCenterText("");
        }

        PieDataSet dataSet = new PieDataSet(entries, null);
        // Real data gets one color per slice. Placeholders get exactly five colors, one for each
        // of the five placeholder entries.
        dataSet.setColors(mPieChartData.isEmpty() ? getNoDataPieColors() : getPieColors());
        dataSet.setHighlightEnabled(false);
        dataSet.setSliceSpace(0);
        dataSet.setDrawValues(false);
        // Converts the pixel dimension back to dp by dividing by the density, because the data set
        // takes its size in dp. For example, 24 px at density 2 gives 12.
        dataSet.setValueTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.describe_results_pie_chart_value_text_size)
                / mContext.getResources().getDisplayMetrics().density);
        dataSet.setValueTextColor(ContextCompat.getColor(mContext, R.color.textColorInverse));

        // Replaces the single data set held in the shared PieData that the chart displays.
        mPieData.setDataSet(dataSet);
    }

    private int[] getPieColors() {
        int[] colors = new int [mPieChartData.size()];
        // The start color is the category color lightened by 0.25. Slice i of n is then lightened
        // from that start by i/n; with 4 slices the fractions are 0, 0.25, 0.5 and 0.75.
        int start = ColorHelper.INSTANCE.lighten(ContextCompat.getColor(mContext, FlavorColor.INSTANCE.flavorPrimaryColorResId(mCategory)), 0.25f);
        for (int index = 0; index < mPieChartData.size(); index++) {
            colors[index] = ColorHelper.INSTANCE.lighten(start, (float)index / (float)mPieChartData.size());
        }
        return colors;
    }

    private int[] getNoDataPieColors() {
        // Five fixed colors, one for each placeholder slice, in the same order as the placeholder
        // weights.
        return new int[] {
                ColorHelper.INSTANCE.arithmeticRGBtoColor(0.957, 0.957, 0.957, 1),
                ColorHelper.INSTANCE.arithmeticRGBtoColor(0.945, 0.945, 0.945, 1),
                ColorHelper.INSTANCE.arithmeticRGBtoColor(0.929, 0.929, 0.933, 1),
                ColorHelper.INSTANCE.arithmeticRGBtoColor(0.921, 0.922, 0.921, 1),
                ColorHelper.INSTANCE.arithmeticRGBtoColor(0.906, 0.906, 0.906, 1),
        };
    }

    private String getNoDataText() {
        // Any category other than these four gets an empty center text.
        switch (mCategory) {
            case VISUAL:
                return mContext.getString(R.string.describe_rating_no_visual_msg);
            case AROMA:
                return mContext.getString(R.string.describe_rating_no_aromas_msg);
            case TASTE:
                return mContext.getString(R.string.describe_rating_no_tastes_msg);
            case MOUTHFEEL:
                return mContext.getString(R.string.describe_rating_no_mouthfeel_msg);
            default:
                return "";
        }
    }
}
