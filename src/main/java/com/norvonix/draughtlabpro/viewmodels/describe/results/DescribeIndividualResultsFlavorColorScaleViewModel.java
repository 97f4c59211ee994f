/*
 * Shows one taster's beer color rating, taken from the pooled results for a flavor. The intensity
 * is found by scanning the results map for the first entry whose taster list includes this
 * taster's id. Each key in that map is a scale value, and each value is the list of tasters who
 * chose it. If no entry matches, the scale's default is used. The swatch color is read from that
 * intensity once, in the constructor.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsColorScale;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;

import java.util.Map;

public class DescribeIndividualResultsFlavorColorScaleViewModel extends BaseObservable {

    private final String mTasterId;
    public final RatedFlavorResultsColorScale mRatedFlavorColorScale;

    public final int mFlavorColor;

    private final BeerColorScale mColorScale;
    public final int mColor;

    public DescribeIndividualResultsFlavorColorScaleViewModel(Context context, RatedFlavorResultsColorScale ratedFlavorColorScale, String tasterId) {
        mRatedFlavorColorScale = ratedFlavorColorScale;
        mTasterId = tasterId;

        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(mRatedFlavorColorScale.mFlavor));
        mColorScale = mRatedFlavorColorScale.mBeerColorScale;
        // mColorScale must be set before this line, because getIntensity falls back to its
        // default.
        mColor = getIntensity().mValue.getColor();
    }

    // The value this taster picked, or the scale's default if the taster has none.
    public final ScaleBeerColorValue getIntensity() {
        // Null map entries and null tasters are skipped. Objects.equal lets a null taster id match
        // a taster whose id is also null.
        return (ScaleBeerColorValue) FluentIterable.from(mRatedFlavorColorScale.mSortedValues.entrySet())
                .firstMatch(input -> input != null && FluentIterable.from(input.getValue()).anyMatch(taster -> taster != null && Objects.equal(taster.getId(), mTasterId)))
                .transform(Map.Entry::getKey)
                .or(mColorScale.getDefaultValue());
    }
}
