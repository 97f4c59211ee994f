/*
 * Pairs one flavor with a list of tasters, counts the tasters that are not excluded, and writes
 * both fields to a Parcel. The color and string scale subclasses call this class's parcel code
 * first and then read or write their own data after it.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

public class RatedFlavorResults implements Parcelable {

    @NonNull
    public final Flavor mFlavor;
    @NonNull
    public final ImmutableList<Taster> mTasters;

    public RatedFlavorResults(@NonNull Flavor flavor, @NonNull ImmutableList<Taster> tasters) {
        this.mFlavor = flavor;
        this.mTasters = tasters;
    }

    /**
     * Counts only non-null tasters whose isExcluded returns false. For example, a list of [A,
     * null, B] where B is excluded gives 1.
     */
    public int getCount() {
        return FluentIterable.from(mTasters)
                .filter(taster -> taster != null && !taster.isExcluded())
                .size();
    }

    // parcelable

    RatedFlavorResults(Parcel in) {
        // This constructor is package-private so that subclasses can call super(in). It reads the
        // flavor and then the taster list, matching the order in writeToParcel.
        mFlavor = (Flavor) in.readValue(Flavor.class.getClassLoader());
        mTasters = ImmutableHelper.readImmutableListFromParcel(in, Taster.class.getClassLoader(), ImmutableList.of());
    }

    public static final Creator<RatedFlavorResults> CREATOR = new Creator<RatedFlavorResults>() {
        @Override
        public RatedFlavorResults createFromParcel(Parcel in) {
            return new RatedFlavorResults(in);
        }

        @Override
        public RatedFlavorResults[] newArray(int size) {
            return new RatedFlavorResults[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mFlavor);
        ImmutableHelper.writeToParcel(mTasters, dest);
    }

}
