/*
 * Shows one taster's string scale rating, taken from the pooled results for a flavor. getIntensity
 * walks the results map, which pairs each scale value with the tasters who picked it. It returns
 * the first value whose list holds this taster's id, and otherwise the scale's default. The
 * constructor uses that value once to set the description to one or two lines.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsStringScale;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;

import java.util.Map;

public class DescribeIndividualResultsFlavorStringScaleViewModel extends BaseObservable {

    private final String mTasterId;
    public final RatedFlavorResultsStringScale mRatedFlavorStringScale;

    public final int mFlavorColor;

    private final StringScale mStringScale;

    public DescribeIndividualResultsFlavorStringScaleViewModel(Context context,
                                                               RatedFlavorResultsStringScale ratedFlavorStringScale, String tasterId) {
        mRatedFlavorStringScale = ratedFlavorStringScale;
        mTasterId = tasterId;

        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(mRatedFlavorStringScale.mFlavor));
        mStringScale = mRatedFlavorStringScale.mStringScale;

        // Runs after mStringScale is set, because getIntensity may fall back to its default.
        calcStringScaleMaxLines();
    }

    // The value this taster picked, or the scale's default if the taster has none.
    public ScaleStringValue getIntensity() {
        // If two values both list the taster, the first in the map's iteration order wins. Null
        // entries and null tasters are skipped.
        return (ScaleStringValue) FluentIterable.from(mRatedFlavorStringScale.mSortedValues.entrySet())
                .firstMatch(input -> input != null && FluentIterable.from(input.getValue()).anyMatch(taster -> taster != null && Objects.equal(taster.getId(), mTasterId)))
                .transform(Map.Entry::getKey)
                .or(mStringScale.getDefaultValue());
    }

    public int mStringScaleMaxLines = 1;

    private void calcStringScaleMaxLines() {
        // A description containing a space gets 2 lines; a single word gets 1.
        mStringScaleMaxLines = (getIntensity().getDescription().contains(" ") ? 2 : 1);
    }
}
