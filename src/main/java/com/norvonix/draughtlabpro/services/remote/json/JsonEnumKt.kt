/*
 * Looks up JsonEnum constants by jsonId, ignoring case.
 */
package com.norvonix.draughtlabpro.services.remote.json

/**
 * A failed lookup throws IllegalArgumentException, not JSONException.
 */
internal inline fun <reified T> parseEnum(value: String): T where T: Enum<T>, T: JsonEnum {
    return tryParseEnum(value) ?: throw IllegalArgumentException("[$value] is not a recognized enum value for ${T::class.java.name}")
}

internal inline fun <reified T> tryParseEnum(value: String?): T? where T: Enum<T>, T: JsonEnum {
    // A null value returns null without a scan. Otherwise the first declared constant whose jsonId
    // matches, ignoring case, wins.
    value ?: return null
    return enumValues<T>().firstOrNull { it.jsonId.equals(value, true) }
}
