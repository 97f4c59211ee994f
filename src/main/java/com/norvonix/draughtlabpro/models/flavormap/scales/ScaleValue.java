/*
 * Base value for one position on a scale: its index, the value at that index and whether it stands
 * for the unset state. Equality and hash codes use all three fields, so two values match only when
 * index, unset flag and value all agree. Subclasses that need to be parceled must override
 * writeToParcel.
 */
package com.norvonix.draughtlabpro.models.flavormap.scales;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Objects;

public abstract class ScaleValue<T> implements Parcelable {

    public final int mIndex;

    public final T mValue;

    public final boolean mIsNull;

    /**
     * The constructor is package-private, so only classes in this package can create subclasses.
     */
    ScaleValue (int index, T value, boolean isNull) {
        mIndex = index;
        mValue = value;
        mIsNull = isNull;
    }

    @NonNull
    public String getDescription () { return mValue.toString(); }

    // Object Overrides.

    @Override
    public boolean equals (@Nullable Object object) {
        if (object == this) {
            return true;
        }

        // The type argument is not compared; only the three fields decide equality.
        if (object instanceof ScaleValue<?>) {
            ScaleValue<?> other = (ScaleValue<?>)object;
            return Objects.equal(mIndex, other.mIndex)
                    && Objects.equal(mIsNull, other.mIsNull)
                    && Objects.equal(mValue, other.mValue);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mIndex, mIsNull, mValue);
    }

    // Implement in derived class where values make sense to parcel.
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // Parceling any subclass that does not override this method fails at runtime.
        throw new RuntimeException(
                "Generic Intensity value class cannot parcel. Implement in derived class.");
    }

    // Parcelable interface members.

    @Override
    public int describeContents () { return 0; }


}
