/*
 * Holds one training rating session as fixed identity, timing and control-brand fields plus a list
 * of per-flavor attributes, and passes it between Android components as a Parcelable. Dirtiness is
 * not stored here but derived from the attributes, so isDirty and clearIsDirty both walk
 * mAttributes, and the only changing state lives inside each TrainingRatingAttribute. The private
 * Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.norvonix.draughtlabpro.models.tastings.training.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;
import com.quaveria.androidcommon.components.utility.TimeHelper;

import org.threeten.bp.Instant;

public class TrainingRating implements Parcelable {

    public final String mId;
    public final String mName;
    public final Instant mStartTime;
    public final Instant mEndTime;
    public final Brand mControlBrand;
    /**
     * The list reference is final, but its elements are mutable attributes whose dirty flags
     * change in place.
     */
    public final ImmutableList<TrainingRatingAttribute> mAttributes;

    public TrainingRating(final String id,
                          final String name,
                          final Instant startTime,
                          final Instant endTime,
                          final Brand controlBrand,
                          final ImmutableList<TrainingRatingAttribute> attributes)
    {
        mId = id;
        mName = name;
        mStartTime = startTime;
        mEndTime = endTime;
        mControlBrand = controlBrand;
        mAttributes = attributes;
    }

    public boolean isDirty() {
        // True as soon as one non-null attribute reports a change; null entries are skipped and an
        // empty list gives false, e.g. [clean, dirty] returns true.
        return FluentIterable.from(mAttributes).anyMatch(att -> att != null && att.isDirty());
    }

    public void clearIsDirty() {
        // Resets each attribute's flag, so a following isDirty call returns false until an
        // attribute is edited again.
        for (TrainingRatingAttribute attribute : mAttributes) {
            attribute.clearIsDirty();
        }
    }

    // region Parcelable

    private TrainingRating(Parcel in) {
        // Parcel data is positional, so this order (id, name, start, end, brand, attributes) must
        // stay identical to writeToParcel.
        mId = in.readString();
        mName = in.readString();
        mStartTime = TimeHelper.readInstantFromParcel(in, Instant.now());
        mEndTime = TimeHelper.readInstantFromParcel(in, Instant.now());
        mControlBrand = (Brand) in.readValue(Brand.class.getClassLoader());
        mAttributes = ImmutableHelper.readImmutableListFromParcel(in, TrainingRatingAttribute.class.getClassLoader(), ImmutableList.of());
    }

    public static final Creator<TrainingRating> CREATOR = new Creator<TrainingRating>() {
        @Override
        public TrainingRating createFromParcel(Parcel in) {
            return new TrainingRating(in);
        }

        @Override
        public TrainingRating[] newArray(int size) {
            return new TrainingRating[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        TimeHelper.writeToParcel(mStartTime, dest);
        TimeHelper.writeToParcel(mEndTime, dest);
        dest.writeValue(mControlBrand);
        ImmutableHelper.writeToParcel(mAttributes, dest);
    }

    // endregion
}
