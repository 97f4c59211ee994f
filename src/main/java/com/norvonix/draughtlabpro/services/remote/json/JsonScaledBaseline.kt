/*
 * Converts brand scaled baselines to and from org.json objects. Encoding writes the id, the brand
 * id and an attributes array built one attribute at a time, and returns null only if the outer
 * fields cannot be written. Decoding reads the same keys plus createdAt and turns each attributes
 * element into an attribute through parseAttribute. Any JSONException raised while decoding
 * escapes to the caller. PARSER exposes decoding through the shared JsonParser interface.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log

import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.models.brand.ScaledBaselineAttribute
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.services.AnalyticsService

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonScaledBaseline {

    /**
     * Created on first access, it only delegates to loadFromJson, so malformed input surfaces as a
     * JSONException from parseJson.
     */
    val PARSER: JsonParser<JSONObject, ScaledBaseline> by lazy {
        object: JsonParser<JSONObject, ScaledBaseline> {
            override fun parseJson(json: JSONObject): ScaledBaseline {
                return JsonScaledBaseline.loadFromJson(json)
            }
        }
    }

    fun encodeBaseline(baseline: ScaledBaseline): JSONObject? {
        val json = JSONObject()

        try {
            json.put("id", baseline.mId)
            json.put("brandId", baseline.mBrandId)
            val attributesArray = JSONArray()
            baseline.mAttributes.forEach {
                val attributeJson = encodeAttribute(it)
                // An attribute whose encoding fails is left out instead of failing the baseline,
                // so the array can be shorter than mAttributes.
                if (attributeJson != null) {
                    attributesArray.put(attributeJson)
                }
            }
            json.put("attributes", attributesArray)

        } catch (e: JSONException) {
            AnalyticsService.log(
                Log.ERROR, "JsonScaledBaseline", "Error encoding ScaledBaseline", e)
            // Callers get null instead of an exception when the id, the brand id or the array
            // cannot be written.
            return null
        }
        return json
    }

    private fun encodeAttribute(attribute: ScaledBaselineAttribute): JSONObject? {
        val json = JSONObject()
        try {
            JsonHelper.putEnum(
                json,
                "category",
                attribute.category
            )
            json.put("name", attribute.name)
            json.put("value", attribute.value)
            json.put("lowAnchor", attribute.lowAnchor)
            json.put("highAnchor", attribute.highAnchor)
        } catch (e: JSONException) {
            AnalyticsService.log(
                Log.ERROR, "JsonDescribeRating", "Error encoding rated flavor", e
            )
            return null
        }

        return json
    }

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): ScaledBaseline {
        // A missing attributes key throws, while an empty array gives an empty attribute list.
        val attributesArray = json.getJSONArray("attributes")
        val attributes =
            (0 until attributesArray.length())
                .map { index ->
                    val item = attributesArray.get(index)
                    // A non-object element, such as a number at index 2, aborts the whole baseline
                    // instead of being skipped.
                    item as? JSONObject
                        ?: throw JSONException(
                            "Type ${item.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}"
                        )
                }
                .map(JsonScaledBaseline::parseAttribute)

        return ScaledBaseline(
            json.getString("id"),
            json.getString("brandId"),
            attributes,
            JsonHelper.getInstant(json, "createdAt")
        )
    }

    @Throws(JSONException::class)
    fun parseAttribute(json: JSONObject): ScaledBaselineAttribute {
        // Resolve the category by its JSON id
        val categoryId = json.getString("category")
        // Matches on jsonId, not the enum name, and an unknown id throws.
        val category = Flavor.Category.values().firstOrNull { it.jsonId == categoryId }
            ?: throw JSONException("Invalid JSON enum value ${Flavor.Category::class.java.name}.$categoryId")
        // Name, lowAnchor and highAnchor are optional and fall back to empty strings, while
        // category and value are required and throw when missing.
        val name = json.optString("name", "")
        val value = json.getInt("value")
        val lowAnchor = json.optString("lowAnchor")
        val highAnchor = json.optString("highAnchor")
        return ScaledBaselineAttribute(
            category,
            name,
            value,
            lowAnchor,
            highAnchor
        )
    }

}
