/*
 * Pairs one Flavor with a dirty flag that records whether the flavor was replaced since creation
 * or the last clear, and carries both through a Parcel.
 */
package com.norvonix.draughtlabpro.models.tastings.training.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;

public class TrainingRatingAttribute implements Parcelable {

    private Flavor mFlavor;
    private boolean mIsDirty;

    public TrainingRatingAttribute(final Flavor flavor) {
        mFlavor = flavor;
        // A new attribute starts clean, so only later setFlavor calls mark it changed.
        mIsDirty = false;
    }

    public Flavor getFlavor() {
        return mFlavor;
    }

    public void setFlavor(final Flavor flavor) {
        mFlavor = flavor;
        // Marks the attribute dirty on every call, even when the same flavor is set again.
        mIsDirty = true;
    }

    public boolean isDirty() {
        return mIsDirty;
    }

    public void clearIsDirty() {
        mIsDirty = false;
    }

    // region Parcelable

    private TrainingRatingAttribute(Parcel in) {
        mFlavor = (Flavor) in.readValue(Flavor.class.getClassLoader());
        // The dirty flag travels as a single byte (1 or 0), read after the flavor in the same
        // order writeToParcel writes them.
        mIsDirty = in.readByte() != 0;
    }

    public static final Creator<TrainingRatingAttribute> CREATOR = new Creator<TrainingRatingAttribute>() {
        @Override
        public TrainingRatingAttribute createFromParcel(Parcel in) {
            return new TrainingRatingAttribute(in);
        }

        @Override
        public TrainingRatingAttribute[] newArray(int size) {
            return new TrainingRatingAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mFlavor);
        dest.writeByte((byte) (mIsDirty ? 1 : 0));
    }

    // endregion
}
