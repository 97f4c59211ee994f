/*
 * Holds one taster's result across a training session: the taster, their overall pass share, and a
 * per-flavor breakdown as nested AttributeResult entries. It mirrors TrainingResultsAttribute from
 * the taster's side, with each AttributeResult carrying the expected flavor and intensity, the
 * flavor picked and whether it passed. Both types are immutable Parcelables whose Parcel
 * constructors consume fields in the order their writeToParcel methods emit them.
 */
package com.norvonix.draughtlabpro.models.tastings.training.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute.Intensity;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

public class TrainingResultsUser implements Parcelable {

    public final Taster mTaster;
    /**
     * Taken as given; nothing here derives it from mAttributes, so it is not recomputed if the two
     * disagree.
     */
    public final double mPercentagePassed;
    public final ImmutableList<AttributeResult> mAttributes;

    public TrainingResultsUser(final Taster taster,
                               final double percentagePassed,
                               final ImmutableList<AttributeResult> attributes)
    {
        mTaster = taster;
        mPercentagePassed = percentagePassed;
        mAttributes = attributes;
    }


    /**
     * One flavor outcome for the enclosing taster; mFlavor is what was expected and mPickedFlavor
     * what the taster chose, with mPassed stored as given rather than computed by comparing them.
     */
    public static class AttributeResult implements Parcelable {

        public final Flavor mFlavor;
        public final Intensity mIntensity;
        public final Flavor mPickedFlavor;
        public final boolean mPassed;

        public AttributeResult(final Flavor flavor,
                               final Intensity intensity,
                               final Flavor pickedFlavor,
                               final boolean passed)
        {
            mFlavor = flavor;
            mIntensity = intensity;
            mPickedFlavor = pickedFlavor;
            mPassed = passed;
        }


        // region Parcelable

        AttributeResult(Parcel in) {
            mFlavor = (Flavor) in.readValue(Flavor.class.getClassLoader());
            // The intensity is read by ordinal between the two flavors, so writeToParcel must
            // write flavor, ordinal, picked flavor and pass byte in this same order; e.g. a stored
            // 0 decodes to the first declared Intensity.
            mIntensity = Intensity.values()[in.readInt()];
            mPickedFlavor = (Flavor) in.readValue(Flavor.class.getClassLoader());
            mPassed = in.readByte() != 0;
        }

        public static final Creator<AttributeResult> CREATOR = new Creator<AttributeResult>() {
            @Override
            public AttributeResult createFromParcel(Parcel in) {
                return new AttributeResult(in);
            }

            @Override
            public AttributeResult[] newArray(int size) {
                return new AttributeResult[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(mFlavor);
            // ordinal() needs a non-null mIntensity; a null value throws NullPointerException when
            // parcelling.
            dest.writeInt(mIntensity.ordinal());
            dest.writeValue(mPickedFlavor);
            dest.writeByte((byte) (mPassed ? 1 : 0));
        }

        // endregion
    }

    // region Parcelable

    private TrainingResultsUser(Parcel in) {
        mTaster = (Taster) in.readValue(Taster.class.getClassLoader());
        mPercentagePassed = in.readDouble();
        // Read last, after the taster and the double, matching the order in writeToParcel.
        mAttributes = ImmutableHelper.readImmutableListFromParcel(in, ImmutableList.class.getClassLoader(), ImmutableList.of());
    }

    public static final Creator<TrainingResultsUser> CREATOR = new Creator<TrainingResultsUser>() {
        @Override
        public TrainingResultsUser createFromParcel(Parcel in) {
            return new TrainingResultsUser(in);
        }

        @Override
        public TrainingResultsUser[] newArray(int size) {
            return new TrainingResultsUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mTaster);
        dest.writeDouble(mPercentagePassed);
        ImmutableHelper.writeToParcel(mAttributes, dest);
    }

    // endregion
}
