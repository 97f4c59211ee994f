// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the chart's legend, from data or custom entries.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE,
        LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendEntry[] mCustom;

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    /** Entries given here are shown instead of the ones built from the data. */
    public void setCustom(LegendEntry[] entries) {
        mCustom = entries;
    }

    public void resetCustom() {
        mCustom = null;
    }

    /** The custom entries, or null when the legend follows the data. */
    public LegendEntry[] getCustom() {
        return mCustom;
    }
}
