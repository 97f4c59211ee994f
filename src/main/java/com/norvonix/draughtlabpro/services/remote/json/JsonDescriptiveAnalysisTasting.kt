/*
 * Builds a DescriptiveAnalysisTasting from a JSON object, reading the tasting id, the nested brand
 * and scaled baseline objects, and the test and tasting metadata. PARSER wraps the same
 * loadFromJson as a JsonParser, created on first access, so code that takes a parser can use it.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting.DescriptiveAnalysisTasting
import org.json.JSONObject

object JsonDescriptiveAnalysisTasting {
    val PARSER: JsonParser<JSONObject, DescriptiveAnalysisTasting> by lazy {
        object : JsonParser<JSONObject, DescriptiveAnalysisTasting> {
            override fun parseJson(json: JSONObject): DescriptiveAnalysisTasting {
                return loadFromJson(json)
            }
        }
    }

    /**
     * getString and getJSONObject throw JSONException when a key is missing, so an incomplete
     * object fails here rather than producing a tasting with defaults.
     */
    fun loadFromJson (json: JSONObject) : DescriptiveAnalysisTasting {
        return DescriptiveAnalysisTasting(
            id = json.getString("tastingId"),
            brand = JsonBrand.loadFromJson(json.getJSONObject("brand")),
            scaledBaseline = JsonScaledBaseline.loadFromJson(json.getJSONObject("scaledBaseline")),
            testMetaData = json.getTestMetadata(),
            tastingMetaData = json.getTastingMetadata()
        )
    }
}
