/*
 * Pairs a flavor's pooled results with that flavor's primary color, which is looked up in the
 * shared color table and turned into a color int once at construction. A layout can then bind both
 * without needing a context.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResults;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

import org.jetbrains.annotations.NotNull;

public class DescribeIndividualResultsFlavorViewModel extends BaseObservable {

    @NotNull public final RatedFlavorResults mRatedFlavor;

    public final int mFlavorColor;

    public DescribeIndividualResultsFlavorViewModel(Context context, @NotNull RatedFlavorResults ratedFlavor) {
        mRatedFlavor = ratedFlavor;

        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(mRatedFlavor.mFlavor));
    }
}
