/*
 * Reads a difference test tasting from JSON. It first resolves the type string against TestType
 * and admits only the three difference test kinds before delegating to the two-argument
 * loadFromJson. That overload fills the DifferenceTasting from required keys (tastingId, name,
 * start, end, closed) and from optional ones, and turns absent samples and slots arrays into empty
 * lists. Each slot goes through JsonDifferenceSlotParser, the same parser the results code uses
 * for each rating's slot.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSample
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot
import com.google.common.collect.ImmutableList
import com.quaveria.androidcommon.components.datetime.InstantRange
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonDifferenceTasting {
    val PARSER: JsonParser<JSONObject, DifferenceTasting> by lazy {
        object : JsonParser<JSONObject, DifferenceTasting> {
            override fun parseJson(json: JSONObject): DifferenceTasting {
                return loadFromJson(json)
            }
        }
    }

    /**
     * Only TWOAFC, TRIANGLE and TETRAD are accepted, and any other known type throws. The id is
     * matched case-sensitively, unlike tryParseEnum.
     */
    fun loadFromJson(json: JSONObject): DifferenceTasting {
        // A missing type key throws JSONException here, before any other field is read.
        val typeString = json.getString("type")
        val type = TestType
            .values()
            .firstOrNull { it.jsonId == typeString } ?: throw JSONException("Invalid JSON enum value ${TestType::class.java.name}.$typeString")

        return when (type) {
            TestType.TWOAFC,
            TestType.TRIANGLE,
            TestType.TETRAD -> loadFromJson(json, type)
            else -> throw JSONException("Unrecognized difference test type")
        }
    }

    /**
     * The type argument is stored as given and is not checked against the JSON's type key, so a
     * caller that has already resolved the type skips the single-argument check.
     */
    fun loadFromJson(json: JSONObject, type: TestType): DifferenceTasting {
        return DifferenceTasting(
            id = json.getString("tastingId"),
            type = type,
            name = json.getString("name"),
            schedule = InstantRange(
                start = json.getInstant("start"),
                end = json.getInstant("end")
            ),
            instructions = json.optStringOrNull("instructions"),
            alpha = json.optDoubleOrNull("alpha"),
            samples = getDifferenceSamples(json.optJSONArray("samples")),
            slots = getDifferenceSlots(json.optJSONArray("slots")),
            tags = json.optTags("tags"),
            tasters = json.optTasters("tasters"),
            isClosed = json.getBoolean("closed")
        )
    }

    /**
     * optJSONArray yields null when samples is absent or not an array, and that becomes an empty
     * list. Otherwise each element is checked in turn, and the first non-object aborts the whole
     * parse with its class and index. A JSON null also fails this check, because org.json stores
     * it as JSONObject.NULL.
     */
    private fun getDifferenceSamples(jsonArray: JSONArray?): List<DifferenceSample> {
        return jsonArray?.let { array ->
            // Every element must be a JSON object
            (0 until array.length()).map { index ->
                val item = array.get(index)
                item as? JSONObject ?: throw JSONException("Type ${item.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}")
            }.map { getDifferenceSample(it) }
        } ?: listOf()
    }

    /**
     * designation and name are required. brand is parsed only when the key exists, so an absent
     * brand gives null. isControl may be null rather than false. The tags are copied into an
     * ImmutableList, so the sample receives an unmodifiable list.
     */
    private fun getDifferenceSample(json: JSONObject): DifferenceSample {
        return DifferenceSample(
            designation = json.getString("designation"),
            name = json.getString("name"),
            brand = if (json.has("brand")) JsonBrand.loadFromJson(json.getJSONObject("brand")) else null,
            isControl = json.optBooleanOrNull("isControl"),
            tags = ImmutableList.copyOf(json.optTags("tags"))
        )
    }

    /**
     * Uses the same element check as getDifferenceSamples. For example, a slots array with a
     * string at index 2 throws an error naming index 2, and a missing array gives an empty list.
     */
    private fun getDifferenceSlots(jsonArray: JSONArray?): List<DifferenceSlot> {
        return jsonArray?.let { array ->
            // Every element must be a JSON object
            (0 until array.length()).map { index ->
                val item = array.get(index)
                item as? JSONObject ?: throw JSONException("Type ${item.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}")
            }.map{ JsonDifferenceSlotParser.loadFromJson(it) }
        } ?: listOf()
    }
}
