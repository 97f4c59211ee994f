/*
 * Parcelable single baseline attribute made of a flavor category, a name, an integer value and low
 * and high anchor texts. Each setter marks the attribute dirty, even when the new value equals the
 * old one. The owning ScaledBaseline reads that flag through isDirty(). The scale is not stored
 * per instance.
 */
package com.norvonix.draughtlabpro.models.brand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.OtherScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.Scale;

public class ScaledBaselineAttribute
    implements
    Parcelable {
    public static final Parcelable.Creator<ScaledBaselineAttribute> CREATOR =
        new Parcelable.Creator<ScaledBaselineAttribute>() {
            public ScaledBaselineAttribute
            createFromParcel(Parcel in) {
                return new ScaledBaselineAttribute(in);
            }

            public ScaledBaselineAttribute[] newArray(int size) {
                return new ScaledBaselineAttribute[size];
            }
        };

    /**
     * Set to OtherScale.mDefaultScale for every instance and not written to the parcel, so an
     * unparcelled attribute gets the same default again.
     */
    private final Scale mScale = OtherScale.mDefaultScale;

    /**
     * Starts false in the public constructor and is restored from the parcel, so a change recorded
     * before parcelling survives.
     */
    private boolean mIsDirty;
    private Flavor.Category mCategory;
    private String mName;
    private int mValue;
    private String mLowAnchor;
    private String mHighAnchor;

    /**
     * Package-private and used by CREATOR; reads fields in the order writeToParcel writes them.
     */
    ScaledBaselineAttribute(Parcel in) {
        mIsDirty = in.readByte() != 0;
        // valueOf throws IllegalArgumentException if the string is not a Category constant name,
        // and NullPointerException if it is null.
        mCategory = Flavor.Category.valueOf(in.readString());
        mName = in.readString();
        mValue = in.readInt();
        mLowAnchor = in.readString();
        mHighAnchor = in.readString();
    }

    public ScaledBaselineAttribute(Flavor.Category category,
                                   String name,
                                   int value,
                                   String lowAnchor,
                                   String highAnchor) {
        super();

        mCategory = category;
        mName = name;
        mValue = value;
        mLowAnchor = lowAnchor;
        mHighAnchor = highAnchor;
        // Construction does not mark the attribute dirty; only the setters do.
        mIsDirty = false;
    }

    public boolean isDirty() {
        return mIsDirty;
    }

    public Scale getScale() {
        return mScale;
    }

    @NonNull
    public Flavor.Category getCategory() {
        return mCategory;
    }

    public void setCategory(@NonNull Flavor.Category category) {
        mCategory = category;
        mIsDirty = true;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String name) {
        mName = name;
        mIsDirty = true;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * No range check is made, so any int is stored, and the attribute is marked dirty.
     */
    public void setValue(int value) {
        mValue = value;
        mIsDirty = true;
    }

    @Nullable
    public String getLowAnchor() {
        return mLowAnchor;
    }

    public void setLowAnchor(@Nullable String lowAnchor) {
        mLowAnchor = lowAnchor;
        mIsDirty = true;
    }

    @Nullable
    public String getHighAnchor() {
        return mHighAnchor;
    }

    public void setHighAnchor(@Nullable String highAnchor) {
        mHighAnchor = highAnchor;
        mIsDirty = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        dest.writeByte((byte) (mIsDirty ? 1 : 0));
        // Writes the enum name so the constructor can map it back with valueOf; a null category
        // would throw here.
        dest.writeString(mCategory.name());
        dest.writeString(mName);
        dest.writeInt(mValue);
        dest.writeString(mLowAnchor);
        dest.writeString(mHighAnchor);
    }
}
