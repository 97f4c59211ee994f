// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): line width and fill shared by line and radar sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class LineRadarDataSet<E extends Entry> extends DataSet<E> {
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled = false;
    private Integer mFillColor;
    private int mFillAlpha = 85;

    public LineRadarDataSet(List<E> entries, String label) {
        super(entries, label);
    }

    /** The width is given in dp, clamped to 0.2..10. */
    public void setLineWidth(float widthDp) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, widthDp)));
    }

    /** Returns the width in pixels. */
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    /** Without a fill colour of its own the set fills with its line colour. */
    public int getFillColor() {
        return mFillColor == null ? getColor() : mFillColor;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }
}
