/*
 * Immutable row of the overall results table, holding a label, a value, a not-set flag and the
 * flavor color. mColor is null when the four-argument constructor is used and is boxed from the
 * fifth argument otherwise, so a layout can check it before showing a swatch.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

public class DescribeResultsOverallRowViewModel {

    public final String mLabel;
    public final String mValue;
    public final boolean mNotSet;
    public final int mFlavorColor;
    public final Integer mColor;

    public DescribeResultsOverallRowViewModel( String label, String value, boolean notSet, int flavorColor) {
        mLabel = label;
        mValue = value;
        mNotSet = notSet;
        mFlavorColor = flavorColor;
        mColor  = null;
    }

    public DescribeResultsOverallRowViewModel( String label, String value, boolean notSet, int flavorColor, int color) {
        mLabel = label;
        mValue = value;
        mNotSet = notSet;
        mFlavorColor = flavorColor;
        mColor  = color;
    }
}
