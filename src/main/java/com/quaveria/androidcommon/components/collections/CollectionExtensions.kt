package com.quaveria.androidcommon.components.collections

/**
 * True when the two collections do not hold the same elements, whatever their order.
 */
fun <T> Collection<T>.notSameContentWith(other: Collection<T>): Boolean =
    size != other.size || !containsAll(other) || !other.containsAll(this)
