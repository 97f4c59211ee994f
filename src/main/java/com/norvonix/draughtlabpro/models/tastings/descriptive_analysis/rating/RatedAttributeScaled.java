/*
 * Rated attribute scored on a shared smooth scale between a low and a high anchor label. Its
 * intensity starts at the scale default or at a given scale index, and only setIntensity changes
 * it, raising the inherited dirty flag when the value really differs. Parceling appends anchors
 * and intensity after the base fields.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.OtherScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.google.common.base.Objects;

public class RatedAttributeScaled extends RatedAttribute implements Parcelable
{
    public final static Creator<RatedAttributeScaled> CREATOR = new Creator<RatedAttributeScaled>() {
        @SuppressWarnings({"unused", "RedundantSuppression"})
        public RatedAttributeScaled createFromParcel(Parcel in) {
            return new RatedAttributeScaled(in);
        }

        public RatedAttributeScaled[] newArray(int size) {
            return (new RatedAttributeScaled[size]);
        }
    };

    /**
     * Reads after super(in) in the same order that writeToParcel writes after super.writeToParcel.
     */
    private RatedAttributeScaled(Parcel in){
        super(in);

        mLowAnchor = in.readString();
        mHighAnchor = in.readString();
        mIntensity = (ScaleStringValue)in.readValue(ScaleStringValue.class.getClassLoader());
    }

    public RatedAttributeScaled(Flavor.Category category, String name, String lowAnchor, String highAnchor){
        super(category, name);
        mLowAnchor = lowAnchor;
        mHighAnchor = highAnchor;
        // mScale is already set here, because field initializers run right after the super call
        // and before this line.
        mIntensity = mScale.getDefaultValue();
    }

    public RatedAttributeScaled(Flavor.Category category, String name, String lowAnchor, String highAnchor, int smoothScaleIndex) {
        super(category, name);
        mLowAnchor = lowAnchor;
        mHighAnchor = highAnchor;
        mIntensity = mScale.getValue(smoothScaleIndex);
    }

    public String getLowAnchor() {
        return mLowAnchor;
    }

    public String getHighAnchor() {
        return mHighAnchor;
    }

    public ScaleStringValue getIntensity() {
        return mIntensity;
    }

    public void setIntensity(ScaleStringValue intensity){
        // Objects.equal is null-safe, so setting the current value again, or null over null,
        // leaves the flag untouched. Only a real change makes isDirty true.
        if (!Objects.equal(mIntensity, intensity)) {
            mIntensity = intensity;
            mIsDirty = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeString(mLowAnchor);
        dest.writeString(mHighAnchor);
        dest.writeValue(mIntensity);
    }

    private final String mLowAnchor;
    private final String mHighAnchor;
    /**
     * Every instance refers to the same OtherScale.mSmoothScale object.
     */
    public final OtherScale mScale = OtherScale.mSmoothScale;
    private ScaleStringValue mIntensity;
}
