/*
 * Writes Guava immutable lists and sets to an Android Parcel as a count followed by each element,
 * and reads them back, with -1 as the count for null. A reader must be called at the same point in
 * the parcel as its matching writer, since the count and values are read in order. Each reader has
 * an overload that returns a given default instead of null.
 */
package com.quaveria.androidcommon.components.utility;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

public final class ImmutableHelper {

    private ImmutableHelper() {
        // prevent util class construction
    }

    /**
     * A null list writes only -1; an empty one writes 0 and no elements, so the two stay apart.
     */
    public static <T> void writeToParcel(ImmutableList<T> tList, Parcel out) {
        if (tList == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(tList.size());
            for (T t : tList) {
                out.writeValue(t);
            }
        }
    }

    /**
     * Each element is cast unchecked to T, so a wrong type surfaces only when used; the result
     * keeps written order.
     */
    public static <T> ImmutableList<T> readImmutableListFromParcel(Parcel in, ClassLoader loader) {
        int size = in.readInt();
        if (size == -1) {
            return null;
        } else {
            // ImmutableList.Builder rejects null elements, so a parcel holding a null value here
            // throws.
            ImmutableList.Builder<T> builder = ImmutableList.builder();
            for (int i = 0; i < size; i++) {
                T t = (T) in.readValue(loader);
                builder.add(t);
            }
            return builder.build();
        }
    }

    /**
     * Only the null marker -1 yields defaultVal; an empty list is returned as is.
     */
    public static <T> ImmutableList<T> readImmutableListFromParcel(Parcel in, ClassLoader loader, ImmutableList<T> defaultVal) {
        ImmutableList<T> immutableList = readImmutableListFromParcel(in, loader);
        return (immutableList != null) ? immutableList : defaultVal;
    }

    /**
     * Elements are written in the set's own iteration order, which need not be stable.
     */
    public static <T> void writeToParcel(Set<T> set, Parcel out) {
        if (set == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(set.size());
            for (T t : set) {
                out.writeValue(t);
            }
        }
    }

    public static <T> Set<T> readSetFromParcel(Parcel in, ClassLoader loader) {
        int size = in.readInt();
        if (size == -1) {
            return null;
        } else {
            // The written count sizes the HashSet up front; read order is not kept.
            Set<T> set = new HashSet<T>(size);
            for (int i = 0; i < size; i++) {
                T t = (T) in.readValue(loader);
                set.add(t);
            }
            return set;
        }
    }

    /**
     * Only the null marker -1 yields defaultVal; an empty set is returned as is.
     */
    public static <T> Set<T> readSetFromParcel(Parcel in, ClassLoader loader, Set<T> defaultVal) {
        Set<T> set = readSetFromParcel(in, loader);
        return (set != null) ? set : defaultVal;
    }

}
