/*
 * Base rated attribute: a fixed flavor category and name plus a dirty flag, parcelable on its own
 * and extended by RatedAttributeScaled, which createRatedAttribute always returns.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.brand.ScaledBaselineAttribute;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;

public class RatedAttribute implements Parcelable
{
    public final static Creator<RatedAttribute> CREATOR = new Creator<RatedAttribute>() {
        @SuppressWarnings({"unused", "RedundantSuppression"})
        public RatedAttribute createFromParcel(Parcel in) {
            return new RatedAttribute(in);
        }

        public RatedAttribute[] newArray(int size) {
            return (new RatedAttribute[size]);
        }
    };

    /**
     * Restores the category from its enum name, and a name missing from Flavor.Category makes
     * valueOf throw. Subclasses call this first, so base fields come before their own in the
     * parcel.
     */
    RatedAttribute(Parcel in){
        mCategory = Flavor.Category.valueOf(in.readString());
        mName = in.readString();
        mIsDirty = in.readByte() != 0;
    }

    public RatedAttribute(Flavor.Category category, String name){
        mCategory = category;
        mName = name;
    }

    public boolean isDirty(){
        return mIsDirty;
    }

    public void clearIsDirty(){
        mIsDirty = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(mCategory.name());
        dest.writeString(mName);
        dest.writeByte((byte) (mIsDirty ? 0x01 : 0x00));
    }

    public static RatedAttribute createRatedAttribute(ScaledBaselineAttribute attribute) {

        // Copies category, name and both anchors from the baseline attribute, and the intensity
        // starts at the scale default.
        return new RatedAttributeScaled(attribute.getCategory(), attribute.getName(), attribute.getLowAnchor(), attribute.getHighAnchor());
    }

    public final Flavor.Category mCategory;
    public final String mName;

    /**
     * Package-private so the subclass can raise it when its value changes.
     */
    boolean mIsDirty = false;
}
