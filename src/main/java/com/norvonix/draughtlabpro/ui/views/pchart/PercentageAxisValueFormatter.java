/*
 * Labels axis values as percentages for the default locale, so a fraction such as 0.25 shows as
 * 25%, matching the chart's Y range.
 */
package com.norvonix.draughtlabpro.ui.views.pchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.NumberFormat;

class PercentageAxisValueFormatter implements IAxisValueFormatter {

    private final NumberFormat mFormat;

    public PercentageAxisValueFormatter() {
        mFormat = NumberFormat.getPercentInstance();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
