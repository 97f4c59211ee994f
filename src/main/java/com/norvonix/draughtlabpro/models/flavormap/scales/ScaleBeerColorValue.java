/*
 * Wraps a BeerColor chosen on a scale, along with its index and unset flag, so it can be sent
 * through Parcels. The description is "Unrated" when unset and the color's name otherwise. The
 * parcel holds the index, the unset flag as 1 or 0, and then the color through writeValue, and the
 * creator reads them back in that order.
 */
package com.norvonix.draughtlabpro.models.flavormap.scales;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.flavormap.BeerColor;

public class ScaleBeerColorValue extends ScaleValue<BeerColor> implements Parcelable {

    public ScaleBeerColorValue (int index, BeerColor value, boolean isNull) {
        super(index, value, isNull);
    }

    @NonNull
    @Override
    public String getDescription () {
        // mIsNull is checked first, so an unset value never dereferences mValue.
        return mIsNull ? "Unrated" : mValue.getName();
    }

    // Parcelable interface members.

    public static final Parcelable.Creator<ScaleBeerColorValue> CREATOR = new Parcelable.Creator<ScaleBeerColorValue>() {

        @Override
        public ScaleBeerColorValue createFromParcel (Parcel source) {
            // Reads must follow writeToParcel's order exactly, or values land in the wrong fields.
            int index = source.readInt();
            boolean isNull = source.readInt() == 1;
            BeerColor value = (BeerColor)source.readValue(BeerColor.class.getClassLoader());
            return new ScaleBeerColorValue(index, value, isNull);
        }

        @Override
        public ScaleBeerColorValue[] newArray (int size) {
            return new ScaleBeerColorValue[size];
        }

    };

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(mIndex);
        dest.writeInt(mIsNull ? 1 : 0);
        // writeValue records the value's type along with it, so a null color also survives the
        // round trip.
        dest.writeValue(mValue);
    }

}
