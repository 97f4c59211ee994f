/*
 * Holds one flavor's result across a training session: the expected flavor and intensity, the
 * share of tasters who passed it, and each taster's own outcome as a nested UserResult. Both the
 * outer type and UserResult are immutable Parcelables whose Parcel constructors read fields in the
 * same order their writeToParcel methods write them. The intensity is encoded by its enum ordinal,
 * which ties parcelled data to the declaration order of Intensity.
 */
package com.norvonix.draughtlabpro.models.tastings.training.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute.Intensity;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

public class TrainingResultsAttribute implements Parcelable {

    public final Flavor mFlavor;
    public final Intensity mIntensity;
    /**
     * Stored as given by the caller; no range is checked here.
     */
    public final double mPercentagePassed;
    public final ImmutableList<UserResult> mUsers;

    public TrainingResultsAttribute(final Flavor flavor,
                                    final Intensity intensity,
                                    final double percentagePassed,
                                    final ImmutableList<UserResult> users)
    {
        mFlavor = flavor;
        mIntensity = intensity;
        mPercentagePassed = percentagePassed;
        mUsers = users;
    }


    /**
     * One taster's answer for the enclosing flavor: whether it passed and which flavor the taster
     * actually picked.
     */
    public static class UserResult implements Parcelable {
        public final Taster mTaster;
        public final boolean mPassed;
        public final Flavor mPickedFlavor;

        public UserResult(Taster taster, boolean passed, Flavor pickedFlavor) {
            mTaster = taster;
            mPassed = passed;
            mPickedFlavor = pickedFlavor;
        }

        // region Parcelable

        UserResult(Parcel in) {
            mTaster = (Taster) in.readValue(Taster.class.getClassLoader());
            // The read order of taster, pass byte and picked flavor mirrors writeToParcel; any
            // byte other than 0 reads as passed.
            mPassed = in.readByte() != 0;
            mPickedFlavor = (Flavor) in.readValue(Flavor.class.getClassLoader());
        }

        public static final Creator<UserResult> CREATOR = new Creator<UserResult>() {
            @Override
            public UserResult createFromParcel(Parcel in) {
                return new UserResult(in);
            }

            @Override
            public UserResult[] newArray(int size) {
                return new UserResult[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(mTaster);
            dest.writeByte((byte) (mPassed ? 1 : 0));
            dest.writeValue(mPickedFlavor);
        }

        // endregion
    }

    // region Parcelable

    private TrainingResultsAttribute(Parcel in) {
        mFlavor = (Flavor) in.readValue(Flavor.class.getClassLoader());
        // Turns the written ordinal back into a constant by array index, e.g. an int of 2 gives
        // the third declared Intensity; adding or reordering constants changes what existing
        // parcels decode to, and an out-of-range int throws ArrayIndexOutOfBoundsException.
        mIntensity = Intensity.values()[in.readInt()];
        mPercentagePassed = in.readDouble();
        mUsers = ImmutableHelper.readImmutableListFromParcel(in, ImmutableList.class.getClassLoader(), ImmutableList.of());
    }

    public static final Creator<TrainingResultsAttribute> CREATOR = new Creator<TrainingResultsAttribute>() {
        @Override
        public TrainingResultsAttribute createFromParcel(Parcel in) {
            return new TrainingResultsAttribute(in);
        }

        @Override
        public TrainingResultsAttribute[] newArray(int size) {
            return new TrainingResultsAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mFlavor);
        // A null mIntensity throws NullPointerException here, so the field must be set before
        // parcelling.
        dest.writeInt(mIntensity.ordinal());
        dest.writeDouble(mPercentagePassed);
        ImmutableHelper.writeToParcel(mUsers, dest);
    }

    // endregion
}
