package com.quaveria.androidcommon.components.parcelable

import android.os.Bundle
import android.os.Parcelable

/* Bundle get/put List<T> */

@Suppress("UNCHECKED_CAST")
inline fun <T: Parcelable?> Bundle.getParcelableList(key: String?): List<T>? = getParcelableArrayList<T>(key)
inline fun <T: Parcelable?> Bundle.putParcelableList(key: String?, list: List<T>?) = putParcelableArrayList(key, list?.let { ArrayList(list) })

/* Bundle get/put Set<T> */

inline fun <T: Parcelable?> Bundle.getParcelableSet(key: String?): Set<T>? = getParcelableArrayList<T>(key)?.toSet<T>()
inline fun <T: Parcelable?> Bundle.putParcelableSet(key: String?, set: Set<T>?) = putParcelableArrayList(key, set?.let { ArrayList(set) })


/* Bundle get/put Enum<T> (uses the ordinal value of the enum to store it in the bundle) */

inline fun <reified T: Enum<T>> Bundle.getEnum(key: String?) = when {
    (key != null && !containsKey(key)) -> null
    else -> enumValues<T>()[getInt(key)]
}

/**
 * Stored as the ordinal, so reordering constants changes what existing bundles read back, and an
 * out-of-range ordinal makes getEnum throw. A missing non-null key reads as null.
 */
inline fun <reified T: Enum<T>> Bundle.putEnum(key: String?, value: T) = putInt(key, value.ordinal)
