/*
 * Extension that returns the given default when the receiver is null or empty.
 */
@file:JvmName("StringHelperKt")

package com.norvonix.draughtlabpro.components.utility

fun String?.ifNullOrEmpty(default: String): String {
    return this.takeUnless { it.isNullOrEmpty() } ?: default
}
