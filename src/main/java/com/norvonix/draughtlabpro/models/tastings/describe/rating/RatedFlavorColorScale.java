/*
 * Rates a flavor on a beer color scale. The flavor's scale must be a BeerColorScale, which each
 * constructor checks, and a ScaleBeerColorValue holds the chosen intensity. setIntensity sets the
 * inherited dirty flag only when the value actually changes, and DescribeRating.isDirty picks that
 * up. Parceling appends the intensity after the base fields.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.rating;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.google.common.base.Objects;

public class RatedFlavorColorScale extends RatedFlavor implements Parcelable {
    /**
     * Taken from the flavor rather than parceled, so it is rebuilt from the restored flavor on
     * unparceling.
     */
    public final BeerColorScale mColorScale;
    private ScaleBeerColorValue mIntensity;

    /**
     * A new rating starts at the scale's default value, with mIsDirty false.
     */
    public RatedFlavorColorScale(@NonNull final Flavor flavor) {
        super(flavor);
        // instanceof is false for a null scale too, so any wrong or missing scale raises
        // IllegalArgumentException here instead of a ClassCastException at the cast.
        if (!(mFlavor.getScale() instanceof BeerColorScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        mColorScale = (BeerColorScale)mFlavor.getScale();
        mIntensity = mColorScale.getDefaultValue();
    }

    /**
     * Uses the given value as it stands, without checking it against the scale, and without
     * setting the dirty flag.
     */
    public RatedFlavorColorScale(@NonNull final Flavor flavor, final ScaleBeerColorValue scaleBeerColorValue) {
        super(flavor);
        if (!(mFlavor.getScale() instanceof BeerColorScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        mColorScale = (BeerColorScale)mFlavor.getScale();
        mIntensity = scaleBeerColorValue;
    }

    private RatedFlavorColorScale(final Parcel in) {
        super(in);
        // This check can only run after super has restored mFlavor. A parcel whose flavor has
        // another scale type fails here.
        if (!(mFlavor.getScale() instanceof BeerColorScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        mColorScale = (BeerColorScale)mFlavor.getScale();
        // Read after the base fields, matching the order in writeToParcel.
        mIntensity = (ScaleBeerColorValue)in.readValue(ScaleBeerColorValue.class.getClassLoader());
    }

    public ScaleBeerColorValue getIntensity() {
        return mIntensity;
    }

    public void setIntensity(final ScaleBeerColorValue intensity) {
        // Objects.equal accepts nulls. Setting the current value again, for example the default on
        // a fresh rating, leaves mIsDirty false.
        if (!Objects.equal(mIntensity, intensity)) {
            mIntensity = intensity;
            mIsDirty = true;
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The base fields must come first, because the Parcel constructor calls super before
        // reading the intensity.
        super.writeToParcel(dest, flags);
        dest.writeValue(mIntensity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by readList and readValue when the stored class name is this subclass.
     */
    public static final Parcelable.Creator<RatedFlavorColorScale> CREATOR = new Parcelable.Creator<RatedFlavorColorScale>() {
        @Override
        public RatedFlavorColorScale createFromParcel(final Parcel in) {
            return new RatedFlavorColorScale(in);
        }

        @Override
        public RatedFlavorColorScale[] newArray(final int size) {
            return new RatedFlavorColorScale[size];
        }
    };
}
