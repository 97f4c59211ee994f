/*
 * Lets the parsers read and write Instants, optional primitives and JsonEnum values as calls on
 * the JSONObject itself. Each function forwards its receiver as the first argument to the
 * JsonHelper function of the same name and adds no logic of its own.
 */
package com.norvonix.draughtlabpro.services.remote.json

import org.json.JSONObject
import org.threeten.bp.Instant

/* The JsonHelper functions in the extension form the parsers call them in. */

fun JSONObject.getInstant(name: String): Instant = JsonHelper.getInstant(this, name)

fun JSONObject.putInstant(name: String, instant: Instant?): JSONObject = JsonHelper.putInstant(this, name, instant)

fun JSONObject.optStringOrNull(name: String): String? = JsonHelper.optStringOrNull(this, name)

fun JSONObject.optBooleanOrNull(name: String): Boolean? = JsonHelper.optBooleanOrNull(this, name)

fun JSONObject.optIntOrNull(name: String): Int? = JsonHelper.optIntOrNull(this, name)

fun JSONObject.optDoubleOrNull(name: String): Double? = JsonHelper.optDoubleOrNull(this, name)

/**
 * The two bounds admit only enum types that also implement JsonEnum, and the compiler checks this
 * at the call site.
 */
fun <T> JSONObject.putEnum(name: String, value: T): JSONObject where T : Enum<T>, T : JsonEnum =
    JsonHelper.putEnum(this, name, value)
