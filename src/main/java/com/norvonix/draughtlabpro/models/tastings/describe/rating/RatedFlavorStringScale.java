/*
 * Rates a flavor on a scale of named steps. The flavor's scale must be a StringScale, which each
 * constructor checks, and the chosen ScaleStringValue is the intensity. A changed intensity sets
 * the inherited dirty flag, so DescribeRating reports unsaved edits. The intensity is parceled
 * after the flavor and flag.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.rating;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale;
import com.google.common.base.Objects;

public class RatedFlavorStringScale extends RatedFlavor implements Parcelable {
    /**
     * Derived from mFlavor in every constructor, never written to the Parcel.
     */
    public final StringScale mStringScale;
    private ScaleStringValue mIntensity;

    /**
     * Starts at the scale's default step, so a freshly merged required flavor already has a value.
     */
    public RatedFlavorStringScale(@NonNull final Flavor flavor) {
        super(flavor);
        // Checked before the cast. A null scale also fails instanceof and raises
        // IllegalArgumentException.
        if (!(mFlavor.getScale() instanceof StringScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        mStringScale = (StringScale)mFlavor.getScale();
        mIntensity = mStringScale.getDefaultValue();
    }

    /**
     * Keeps the given step as it stands, even null, and leaves the dirty flag false, since this
     * rebuilds a stored rating.
     */
    public RatedFlavorStringScale(@NonNull final Flavor flavor, final ScaleStringValue intensityStringValue) {
        super(flavor);
        if (!(mFlavor.getScale() instanceof StringScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        mStringScale = (StringScale)mFlavor.getScale();
        mIntensity = intensityStringValue;
    }

    private RatedFlavorStringScale(final Parcel in) {
        super(in);
        // Runs after super has read mFlavor, and fails the unparceling if that flavor no longer
        // has a string scale.
        if (!(mFlavor.getScale() instanceof StringScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        mStringScale = (StringScale)mFlavor.getScale();
        // The intensity follows the base fields in the Parcel, the order writeToParcel uses.
        mIntensity = (ScaleStringValue)in.readValue(ScaleStringValue.class.getClassLoader());
    }

    public ScaleStringValue getIntensity() {
        return mIntensity;
    }

    public void setIntensity(final ScaleStringValue intensity) {
        // A change is recorded only when the step differs by Objects.equal. Setting null over a
        // value, or a value over null, counts as a change.
        if (!Objects.equal(mIntensity, intensity)) {
            mIntensity = intensity;
            mIsDirty = true;
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // super writes the flavor and flag first, so the intensity sits where the Parcel
        // constructor reads it.
        super.writeToParcel(dest, flags);
        dest.writeValue(mIntensity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used for entries whose stored class name is this subclass.
     */
    public static final Parcelable.Creator<RatedFlavorStringScale> CREATOR = new Parcelable.Creator<RatedFlavorStringScale>() {
        @Override
        public RatedFlavorStringScale createFromParcel(final Parcel in) {
            return new RatedFlavorStringScale(in);
        }

        @Override
        public RatedFlavorStringScale[] newArray(final int size) {
            return new RatedFlavorStringScale[size];
        }
    };
}
