/*
 * Holds the combined results for one flavor category: an overall list of rated flavors and a list
 * of per-flavor results, and can be passed through a Parcel. The public constructor stores the
 * given lists as they are. The parcel constructor reads the fields back in the same order
 * writeToParcel writes them: category name, then the overall list, then the individual results.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

import java.util.ArrayList;
import java.util.List;

public class AggregateResults implements Parcelable {

    @NonNull
    public final Flavor.Category mCategory;
    @NonNull
    public final List<RatedFlavor> mOverall;
    @NonNull
    public final ImmutableList<RatedFlavorResults> mIndividual;

    public AggregateResults(@NonNull Flavor.Category category,
                            @NonNull List<RatedFlavor> overall,
                            @NonNull ImmutableList<RatedFlavorResults> individual) {

        this.mCategory = category;
        this.mOverall = overall;
        this.mIndividual = individual;

    }

    /**
     * True when either list has at least one entry. It returns false only when both the overall
     * and the individual lists are empty.
     */
    public boolean hasData() {
        return !mOverall.isEmpty() || !mIndividual.isEmpty();
    }

    // Parcelable

    private AggregateResults(Parcel in) {
        // readList fills a list that already exists instead of creating one, so the list must be
        // allocated before the read below.
        mOverall = new ArrayList<>();
        // The category is sent as its enum constant name. valueOf throws IllegalArgumentException
        // if the name matches no constant.
        mCategory = Flavor.Category.valueOf(in.readString());
        in.readList(mOverall, RatedFlavor.class.getClassLoader());
        mIndividual = ImmutableHelper.readImmutableListFromParcel(in, RatedFlavorResults.class.getClassLoader(), ImmutableList.of());
    }

    public static final Creator<AggregateResults> CREATOR = new Creator<AggregateResults>() {
        @Override
        public AggregateResults createFromParcel(Parcel in) {
            return new AggregateResults(in);
        }

        @Override
        public AggregateResults[] newArray(int size) {
            return new AggregateResults[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mCategory.name());
        dest.writeList(this.mOverall);
        ImmutableHelper.writeToParcel(mIndividual, dest);
    }

}
