/*
 * Holds the summarized outcome of one training session: identity, time span, brand, and the
 * results grouped two ways, per attribute in mByAttribute and per taster in mByUser. All fields
 * are final and set once, either by the public constructor or by the private Parcel constructor,
 * which must read values in the exact sequence writeToParcel writes them.
 */
package com.norvonix.draughtlabpro.models.tastings.training.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

import org.threeten.bp.Instant;

public class TrainingResults implements Parcelable {

    public final String mId;
    public final String mName;
    public final Instant mStartTime;
    public final Instant mEndTime;
    public final Brand mBrand;
    /**
     * Each entry gives one flavor's pass rate and its per-taster outcomes.
     */
    public final ImmutableList<TrainingResultsAttribute> mByAttribute;
    /**
     * Each entry gives one taster's pass rate and per-flavor outcomes, the same kind of results
     * seen from the other side.
     */
    public final ImmutableList<TrainingResultsUser> mByUser;

    public TrainingResults(final String id,
                           final String name,
                           final Instant startTime,
                           final Instant endTime,
                           final Brand brand,
                           final ImmutableList<TrainingResultsAttribute> byAttribute,
                           final ImmutableList<TrainingResultsUser> byUser)
    {
        mId = id;
        mName = name;
        mStartTime = startTime;
        mEndTime = endTime;
        mBrand = brand;
        mByAttribute = byAttribute;
        mByUser = byUser;
    }

    // region Parcelable

    private TrainingResults(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        // Start and end times are read back as generic values, matching the writeValue calls in
        // writeToParcel.
        mStartTime = (Instant) in.readValue(Instant.class.getClassLoader());
        mEndTime = (Instant) in.readValue(Instant.class.getClassLoader());
        mBrand = (Brand) in.readValue(Brand.class.getClassLoader());
        // mByAttribute is read before mByUser because writeToParcel writes them in that order;
        // swapping either side would put one list's contents into the other field.
        mByAttribute = ImmutableHelper.readImmutableListFromParcel(in, ImmutableList.class.getClassLoader(), ImmutableList.of());
        mByUser = ImmutableHelper.readImmutableListFromParcel(in, ImmutableList.class.getClassLoader(), ImmutableList.of());
    }

    public static final Creator<TrainingResults> CREATOR = new Creator<TrainingResults>() {
        @Override
        public TrainingResults createFromParcel(Parcel in) {
            return new TrainingResults(in);
        }

        @Override
        public TrainingResults[] newArray(int size) {
            return new TrainingResults[size];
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
        dest.writeValue(mStartTime);
        dest.writeValue(mEndTime);
        dest.writeValue(mBrand);
        ImmutableHelper.writeToParcel(mByAttribute, dest);
        ImmutableHelper.writeToParcel(mByUser, dest);
    }

    // endregion
}
