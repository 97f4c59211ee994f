/*
 * Defines the JSON parser contract and a helper that turns a lambda into a parser.
 */
package com.norvonix.draughtlabpro.services.remote.json

import org.json.JSONException

fun interface JsonParser<in JSON_TYPE, out RETURN_TYPE> {
    @Throws(JSONException::class)
    fun parseJson(json: JSON_TYPE): RETURN_TYPE
}

/**
 * crossinline is required because parse is called from inside the anonymous object, not directly
 * in the inline body.
 */
inline fun <reified JSON_TYPE, reified RETURN_TYPE> jsonParser(crossinline parse: (json: JSON_TYPE) -> RETURN_TYPE) =
    object : JsonParser<JSON_TYPE, RETURN_TYPE> {
        override fun parseJson(json: JSON_TYPE) = parse(json)
    }
