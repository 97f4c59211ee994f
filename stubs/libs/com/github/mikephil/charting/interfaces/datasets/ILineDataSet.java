// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a data set a LineChart draws.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    /** Line width in pixels. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    Drawable getFillDrawable();

    DashPathEffect getDashPathEffect();

    boolean isDrawHighlightIndicators();
}
