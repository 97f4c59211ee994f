/*
 * Base rating for one flavor: it holds the Flavor and a dirty flag that subclasses set when their
 * value changes. createRatedFlavor picks the class from the flavor's data type. Parcel support
 * writes the flavor and then the flag, and each subclass appends its own value after them.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.rating;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.services.AnalyticsService;

public class RatedFlavor implements Parcelable {

    /**
     * Protected so that subclass setters can mark a change. DescribeRating reads it through
     * isDirty.
     */
    protected boolean mIsDirty = false;
    public final Flavor mFlavor;

    /**
     * Reads the two base fields. A subclass calls this first and then continues reading from the
     * same Parcel position.
     */
    protected RatedFlavor(final Parcel in) {
        mFlavor = (Flavor)in.readValue(Flavor.class.getClassLoader());
        mIsDirty = in.readByte() != 0;
    }

    public RatedFlavor(final Flavor flavor) {
        mFlavor = flavor;
    }

    public boolean isDirty() {
        return mIsDirty;
    }

    public void clearIsDirty() {
        mIsDirty = false;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(mFlavor);
        dest.writeByte((byte)(mIsDirty ? 1 : 0));
    }

    /**
     * Chooses the class from the data type. NONE logs an error and returns null, and so does any
     * type not listed. Callers in DescribeRating skip a null result.
     */
    public static RatedFlavor createRatedFlavor(Flavor flavor) {
        switch(flavor.getDataType()) {
            case NONE:
                AnalyticsService.INSTANCE.log(Log.ERROR, "RatedFlavor", "Attempt made to rate a flavor with a data type of NONE");
                return null;
            case SINGLE:
                // A SINGLE flavor carries no intensity, so the base class holding only the flavor
                // and the flag is enough.
                return new RatedFlavor(flavor);
            case STRING_SCALE:
                return new RatedFlavorStringScale(flavor);
            case COLOR_SCALE:
                return new RatedFlavorColorScale(flavor);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds only base instances. Entries written with writeList come back through their own
     * subclass's CREATOR, because their class name is stored.
     */
    public static final Parcelable.Creator<RatedFlavor> CREATOR = new Parcelable.Creator<RatedFlavor>() {
        @Override
        public RatedFlavor createFromParcel(final Parcel in) {
            return new RatedFlavor(in);
        }

        @Override
        public RatedFlavor[] newArray(final int size) {
            return new RatedFlavor[size];
        }
    };
}
