/*
 * Extends the per-flavor results for flavors rated on a string scale by adding a map from each
 * string scale value to a list of tasters. Both constructors reject a flavor whose scale is not a
 * StringScale and keep the cast scale in mStringScale. Parcel data is the base class fields first,
 * then the number of map entries, then each key with its taster list. writeToParcel and the
 * private parcel constructor must stay in step for this layout.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

import java.util.Map;

public class RatedFlavorResultsStringScale extends RatedFlavorResults implements Parcelable {

    @NonNull
    public final StringScale mStringScale;
    @NonNull
    public final ImmutableMap<ScaleStringValue, ImmutableList<Taster>> mSortedValues;

    public RatedFlavorResultsStringScale(@NonNull Flavor flavor,
                                         @NonNull ImmutableList<Taster> tasters,
                                         @NonNull ImmutableMap<ScaleStringValue, ImmutableList<Taster>> sortedValues) {
        super(flavor, tasters);
        // A null scale also fails the instanceof test, so only a real StringScale gets past this
        // point to the cast.
        if (!(this.mFlavor.getScale() instanceof StringScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        this.mStringScale = (StringScale) this.mFlavor.getScale();
        this.mSortedValues = sortedValues;
    }

    // parcelable

    private RatedFlavorResultsStringScale(Parcel in) {
        super(in);
        // The base constructor has already read the flavor from the parcel, so its scale type can
        // be checked here before the map data is read.
        if (!(this.mFlavor.getScale() instanceof StringScale)) {
            throw new IllegalArgumentException("Incorrect intensity scale type");
        }
        this.mStringScale = (StringScale) this.mFlavor.getScale();
        int mSortedValuesSize = in.readInt();
        ImmutableMap.Builder<ScaleStringValue, ImmutableList<Taster>> builder = ImmutableMap.builder();
        for (int i = 0; i < mSortedValuesSize; i++) {
            ScaleStringValue key = in.readParcelable(ScaleStringValue.class.getClassLoader());
            ImmutableList<Taster> value = ImmutableHelper.readImmutableListFromParcel(in, Taster.class.getClassLoader(), ImmutableList.of());
            builder.put(key, value);
        }
        // Entries are added in the order they are read, and ImmutableMap keeps that order. Two
        // entries with the same key would make build throw.
        this.mSortedValues = builder.build();
    }

    public static final Creator<RatedFlavorResultsStringScale> CREATOR = new Creator<RatedFlavorResultsStringScale>() {
        @Override
        public RatedFlavorResultsStringScale createFromParcel(Parcel in) {
            return new RatedFlavorResultsStringScale(in);
        }

        @Override
        public RatedFlavorResultsStringScale[] newArray(int size) {
            return new RatedFlavorResultsStringScale[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing the size before the entries lets the reader loop the exact number of times. An
        // empty map writes only 0.
        dest.writeInt(this.mSortedValues.entrySet().size());
        for (Map.Entry<ScaleStringValue, ImmutableList<Taster>> entry : this.mSortedValues.entrySet()) {
            dest.writeParcelable(entry.getKey(), flags);
            ImmutableHelper.writeToParcel(entry.getValue(), dest);
        }
    }

}
