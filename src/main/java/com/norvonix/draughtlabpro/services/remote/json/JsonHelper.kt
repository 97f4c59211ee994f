/*
 * Static helpers, also callable from Java, that cover what org.json lacks: Instants, nullable
 * primitives, enums that carry a JSON id, and typed lists. Each opt helper treats a missing key
 * and an explicit JSON null alike, returning the fallback or null. Each present value is read
 * strictly through the matching get call, which throws if its type is wrong. Parse and format
 * errors are logged and rethrown as JSONException, so callers only have to handle that one
 * exception type.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

object JsonHelper {
    @JvmStatic
    fun optInstant(jsonObject: JSONObject, name: String, fallback: Instant): Instant {
        // A present but malformed value is not replaced by the fallback; getInstant throws
        // instead.
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            getInstant(jsonObject, name)
        } else {
            fallback
        }
    }

    @JvmStatic
    fun getInstant(jsonObject: JSONObject, name: String): Instant {
        // The text must include an offset such as Z or +02:00; text without an offset fails to
        // parse and is rethrown as JSONException, while a missing key throws directly from
        // getString without being logged.
        return try {
            Instant.from(
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(jsonObject.getString(name))
            )
        } catch (e: DateTimeParseException) {
            AnalyticsService.logException("JsonExtensions", e)
            throw JSONException("Invalid JSON instant format")
        }
    }

    @JvmStatic
    fun putInstant(jsonObject: JSONObject, name: String, instant: Instant?): JSONObject {
        if (instant == null) {
            // The cast selects the Object overload of put; with a null value org.json removes the
            // key rather than writing JSON null.
            return jsonObject.put(name, null as String?)
        } else {
            try {
                // ISO_INSTANT writes UTC with a Z suffix, which getInstant's ISO_OFFSET_DATE_TIME
                // parser accepts, so written values can be read back.
                return jsonObject.put(name, DateTimeFormatter.ISO_INSTANT.format(instant))
            } catch (e: DateTimeException) {
                AnalyticsService.logException("JsonExtensions", e)
                throw JSONException("Unable to convert Instant to json string")
            }
        }
    }

    @JvmStatic
    fun optStringOrNull(jsonObject: JSONObject, name: String): String? {
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            jsonObject.getString(name)
        } else {
            null
        }
    }

    @JvmStatic
    fun optBooleanOrNull(jsonObject: JSONObject, name: String): Boolean? {
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            jsonObject.getBoolean(name)
        } else {
            null
        }
    }

    @JvmStatic
    fun optIntOrNull(jsonObject: JSONObject, name: String): Int? {
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            jsonObject.getInt(name)
        } else {
            null
        }
    }

    @JvmStatic
    fun optDoubleOrNull(jsonObject: JSONObject, name: String): Double? {
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            jsonObject.getDouble(name)
        } else {
            null
        }
    }

    @JvmStatic
    inline fun <reified T> optEnum(jsonObject: JSONObject, name: String, fallback: T): T
            where T : Enum<T>, T : JsonEnum {
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            // Only a missing key or a JSON null falls back; an unknown id still throws from
            // getEnum.
            getEnum(jsonObject, name)
        } else {
            fallback
        }
    }

    @JvmStatic
    inline fun <reified T> getEnum(jsonObject: JSONObject, name: String): T
            where T : Enum<T>, T : JsonEnum {
        // T must be reified so that enumValues can list its constants; the lookup is a linear scan
        // with an exact, case-sensitive comparison.
        val value = jsonObject.getString(name)
        // Looks the constant up by its JSON id, the form written by putEnum.
        for (entry in enumValues<T>()) {
            if (entry.jsonId == value) {
                return entry
            }
        }
        throw JSONException("Invalid JSON enum value ${T::class.java.name}.$value")
    }

    @JvmStatic
    fun <T> putEnum(jsonObject: JSONObject, name: String, value: T): JSONObject
            where T : Enum<T>, T : JsonEnum {
        // Writes the constant's jsonId, not its Kotlin name, which is the form getEnum matches.
        return jsonObject.put(name, value.jsonId)
    }

    @JvmStatic
    inline fun <reified T> toList(jsonArray: JSONArray): List<T> {
        val size = jsonArray.length()
        // The list is sized to the array's length up front, so it does not need to grow while
        // elements are added.
        val result = ArrayList<T>(size)
        for (index in 0 until size) {
            val obj = jsonArray[index]
            // The check happens at run time because T is reified; for example, reading [1, "a"] as
            // String throws at index 0, and a JSON null element fails a JSONObject check.
            if (obj is T) {
                result += obj
            } else {
                throw JSONException(
                        "Type ${obj::class.java.name} at $index cannot be converted to ${T::class.java.name}"
                )
            }
        }

        return result
    }
}
