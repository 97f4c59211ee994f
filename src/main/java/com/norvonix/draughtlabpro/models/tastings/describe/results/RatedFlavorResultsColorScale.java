/*
 * Extends the per-flavor results for flavors rated on a beer color scale by adding a map from each
 * color scale value to a list of tasters. Both constructors require the flavor's scale to be a
 * BeerColorScale and store it, already cast, in mBeerColorScale. In a Parcel the base class fields
 * come first, then an entry count, then each key followed by its taster list. The reading
 * constructor consumes these in the same order, so any change to one side must be made on the
 * other as well.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

import java.util.Map;

public class RatedFlavorResultsColorScale extends RatedFlavorResults implements Parcelable {

    @NonNull
    public final BeerColorScale mBeerColorScale;
    @NonNull
    public final ImmutableMap<ScaleBeerColorValue, ImmutableList<Taster>> mSortedValues;

    public RatedFlavorResultsColorScale(@NonNull Flavor flavor,
                                        @NonNull ImmutableList<Taster> tasters,
                                        @NonNull ImmutableMap<ScaleBeerColorValue, ImmutableList<Taster>> sortedValues) {
        super(flavor, tasters);
        // Rejects a flavor whose scale is null or of any other type, because instanceof is false
        // in both cases. This check is what makes the cast below valid.
        if (!(this.mFlavor.getScale() instanceof BeerColorScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        this.mBeerColorScale = (BeerColorScale) this.mFlavor.getScale();
        this.mSortedValues = sortedValues;
    }

    // parcelable

    private RatedFlavorResultsColorScale(Parcel in) {
        super(in);
        // When the flavor in a parcel has a different scale type, construction fails here, after
        // the base fields have been read, and no object is returned.
        if (!(this.mFlavor.getScale() instanceof BeerColorScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        this.mBeerColorScale = (BeerColorScale) this.mFlavor.getScale();
        int mSortedValuesSize = in.readInt();
        ImmutableMap.Builder<ScaleBeerColorValue, ImmutableList<Taster>> builder = ImmutableMap.builder();
        for (int i = 0; i < mSortedValuesSize; i++) {
            ScaleBeerColorValue key = in.readParcelable(ScaleBeerColorValue.class.getClassLoader());
            ImmutableList<Taster> value = ImmutableHelper.readImmutableListFromParcel(in, Taster.class.getClassLoader(), ImmutableList.of());
            builder.put(key, value);
        }
        // Guava's builder keeps insertion order, so the entries come back in the order they were
        // written. A repeated key makes build throw IllegalArgumentException.
        this.mSortedValues = builder.build();
    }

    public static final Creator<RatedFlavorResultsColorScale> CREATOR = new Creator<RatedFlavorResultsColorScale>() {
        @Override
        public RatedFlavorResultsColorScale createFromParcel(Parcel in) {
            return new RatedFlavorResultsColorScale(in);
        }

        @Override
        public RatedFlavorResultsColorScale[] newArray(int size) {
            return new RatedFlavorResultsColorScale[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count tells the reader how many key and list pairs follow. For a map with two
        // entries, the parcel holds 2, key one, list one, key two, list two.
        dest.writeInt(this.mSortedValues.entrySet().size());
        for (Map.Entry<ScaleBeerColorValue, ImmutableList<Taster>> entry : this.mSortedValues.entrySet()) {
            dest.writeParcelable(entry.getKey(), flags);
            ImmutableHelper.writeToParcel(entry.getValue(), dest);
        }
    }

}
