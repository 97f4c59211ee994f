/*
 * Stores and reads Parcelable sets and string maps as Intent extras; a set is written as a copied
 * ArrayList, and a map as a nested Bundle of string entries.
 */
package com.quaveria.androidcommon.components.parcelable

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

inline fun <T: Parcelable?> Intent.getTypedSetExtra(key: String?): Set<T>? = extras?.getParcelableSet<T>(key)

inline fun <T: Parcelable?> Intent.putExtra(key: String?, set: Set<T>?): Intent = putExtra(key, set?.let { ArrayList(set) })

fun Intent.putExtra(key: String?, map: Map<String, String>?): Intent
        = putExtra(key, Bundle().apply { map?.entries?.forEach { putString(it.key, it.value) } })

fun Intent.getStringMapExtra(key: String): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    // A missing bundle gives an empty map, and null strings become empty.
    getBundleExtra(key)?.run { keySet().forEach { key -> map[key] = getString(key).orEmpty() } }
    return map
}
