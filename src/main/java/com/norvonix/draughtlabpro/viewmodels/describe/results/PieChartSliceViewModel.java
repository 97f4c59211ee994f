/*
 * Immutable label and count for one pie slice; the count sets the slice's size.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import org.jetbrains.annotations.NotNull;

public class PieChartSliceViewModel {

    @NotNull public final String mLabel;
    public final int mCount;

    public PieChartSliceViewModel(@NotNull  String label, int count) {
        mLabel = label;
        mCount = count;
    }
}
