/*
 * Groups the rated flavors chosen for one flavor map id and one flavor category, and lets callers
 * test for, add and remove a flavor by its Flavor value. The list given to the constructor is kept
 * and changed in place, so the caller shares it. Parceling writes the id, the category's enum name
 * and the list, and the private constructor reads them back in that order into a new ArrayList.
 */
package com.norvonix.draughtlabpro.models.flavormap;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

public class RatedFlavorCollection implements Parcelable {

    public final String mFlavorMapId;

    public final Flavor.Category mCategory;

    public final List<RatedFlavor> mRatedFlavors;

    public RatedFlavorCollection (String flavorMapId,
                                  Flavor.Category category,
                                  List<RatedFlavor> ratedFlavors) {
        mFlavorMapId = flavorMapId;
        mCategory = category;
        mRatedFlavors = ratedFlavors;
    }

    /**
     * Null entries in the list are skipped, not dereferenced.
     */
    public boolean hasRatedFlavor (@NonNull Flavor flavor) {
        return Iterables
                .any(mRatedFlavors, ratedFlavor ->
                        ratedFlavor != null && Objects.equal(ratedFlavor.mFlavor, flavor));
    }

    public void addRatedFlavor (@NonNull Flavor flavor) {
        // createRatedFlavor may return null, in which case nothing is added. No duplicate check is
        // made, so adding the same flavor twice stores it twice.
        RatedFlavor ratedFlavor = RatedFlavor.createRatedFlavor(flavor);

        if (ratedFlavor != null) {
            mRatedFlavors.add(ratedFlavor);
        }
    }

    public void removeRatedFlavor (@NonNull Flavor flavor) {
        // Only the first entry whose flavor equals the given one is removed, and the loop stops at
        // once so the index shift after removal never matters. A flavor that is not present leaves
        // the list unchanged.
        for (int i = 0; i < mRatedFlavors.size(); i++) {
            if (Objects.equal(mRatedFlavors.get(i).mFlavor, flavor)) {
                mRatedFlavors.remove(i);
                break;
            }
        }
    }

    // Parcelable interface members.

    public static final Creator<RatedFlavorCollection> CREATOR = new Creator<RatedFlavorCollection>() {
        @Override
        public RatedFlavorCollection createFromParcel (Parcel in) {
            return new RatedFlavorCollection(in);
        }

        @Override
        public RatedFlavorCollection[] newArray (int size) {
            return new RatedFlavorCollection[size];
        }
    };

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(mFlavorMapId);
        // The category travels as its enum name and is rebuilt with valueOf when read, so a null
        // category would throw here.
        dest.writeString(mCategory.name());
        dest.writeList(mRatedFlavors);
    }

    private RatedFlavorCollection (Parcel parcel) {
        mFlavorMapId = parcel.readString();
        mCategory = Flavor.Category.valueOf(parcel.readString());
        // A fresh ArrayList is used so the rebuilt collection can still be added to and removed
        // from.
        mRatedFlavors = new ArrayList<>();
        parcel.readList(mRatedFlavors, RatedFlavor.class.getClassLoader());
    }

}
