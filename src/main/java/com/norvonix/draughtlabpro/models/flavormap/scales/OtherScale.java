/*
 * Supplies numeric scales whose labels are the index itself as text, through two shared instances:
 * one from 0 to 9 and a finer one from 0 to 900. For both, the default index is -1, so
 * getDefaultValue returns the unset value labelled "Unset".
 */
package com.norvonix.draughtlabpro.models.flavormap.scales;

import androidx.annotation.NonNull;

public final class OtherScale extends Scale {

    private final String mNullable = "Unset";

    private final int mMinIndex;
    private final int mMaxIndex;

    public static final OtherScale mDefaultScale = new OtherScale(0, 9);
    public static final OtherScale mSmoothScale = new OtherScale(0, 900);

    private OtherScale (int minIndex, int maxIndex) {
        mMinIndex = minIndex;
        mMaxIndex = maxIndex;
    }

    /**
     * Size counts from index 0, so the 0 to 900 scale has 901 positions.
     */
    @Override
    public int getSize () { return mMaxIndex + 1; }

    @Override
    public int getMinimumIndex() { return mMinIndex; }

    @Override
    public int getMaximumIndex () { return mMaxIndex; }

    /**
     * With a minimum of 0 in both shared instances, this is -1 and always lands in getValue's
     * negative branch.
     */
    @Override
    public int getDefaultIndex () { return mMinIndex - 1; }

    @NonNull
    public ScaleStringValue getValue (int index) {
        if (index < 0) {
            return new ScaleStringValue(index, mNullable, true);
        } else if (index <= getMaximumIndex()) {
            // For example, index 450 on the smooth scale gets the label "450".
            return new ScaleStringValue(index, Integer.toString(index), false);
        } else {
            // Indexes above the maximum resolve to the default, which here is the unset value.
            return getDefaultValue();
        }
    }

    @NonNull
    public ScaleStringValue getDefaultValue () { return getValue(getDefaultIndex()); }

    @NonNull
    @Override
    public String getDescription (int index) { return getValue(index).mValue; }

    @Override
    public boolean matchesQuery (@NonNull String query) {
        return false;
    }

}
