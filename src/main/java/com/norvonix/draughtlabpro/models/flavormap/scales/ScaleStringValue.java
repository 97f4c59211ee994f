/*
 * Carries a string label picked from a scale, with its index and unset flag, and supplies the
 * parceling that the base class refuses to do. The parcel holds the index, the unset flag as 1 or
 * 0, and then the label, and the creator reads them back in that order.
 */
package com.norvonix.draughtlabpro.models.flavormap.scales;

import android.os.Parcel;
import android.os.Parcelable;

public class ScaleStringValue extends ScaleValue<String> implements Parcelable {

    public ScaleStringValue (int index, String value, boolean isNull) {
        super(index, value, isNull);
    }

    // Parcelable interface members.

    public static final Parcelable.Creator<ScaleStringValue> CREATOR = new Parcelable.Creator<ScaleStringValue>() {

        @Override
        public ScaleStringValue createFromParcel (Parcel source) {
            int index = source.readInt();
            // Any stored value other than 1 is read as not unset.
            boolean isNull = source.readInt() == 1;
            String value = source.readString();
            return new ScaleStringValue(index, value, isNull);
        }

        @Override
        public ScaleStringValue[] newArray (int size) {
            return new ScaleStringValue[size];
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
        dest.writeString(mValue);
    }

}
