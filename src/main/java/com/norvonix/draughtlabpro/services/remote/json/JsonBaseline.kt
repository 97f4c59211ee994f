/*
 * Converts Baseline models to and from org.json objects: PARSER hands incoming JSON to
 * loadFromJson, while encodeBaseline builds the outgoing object and reports encoding failures
 * through AnalyticsService instead of throwing.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONException
import org.json.JSONObject

object JsonBaseline {

    val PARSER: JsonParser<JSONObject, Baseline> by lazy {
        object : JsonParser<JSONObject, Baseline> {
            override fun parseJson(json: JSONObject): Baseline = loadFromJson(json)
        }
    }

    /**
     * Only id and brandId are required, and getString throws JSONException when either is missing.
     * Each text field falls back to an empty string through optString.
     */
    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): Baseline=
        Baseline(
            json.getString("id"),
            json.getString("brandId"),
            json.optString("visualText"),
            json.optString("aromaText"),
            json.optString("tasteText"),
            json.optString("mouthfeelText"),
            json.optString("overallText"),
            JsonHelper.getInstant(json, "createdAt")
        )

    /**
     * Writes every field except createdAt. On JSONException it logs the error and returns null, so
     * callers must handle a null result.
     */
    fun encodeBaseline(baseline: Baseline): JSONObject? =
        try {
            JSONObject().apply {
                put("id", baseline.id)
                put("brandId", baseline.brandId)
                put("visualText", baseline.visualText)
                put("aromaText", baseline.aromaText)
                put("tasteText", baseline.tasteText)
                put("mouthfeelText", baseline.mouthfeelText)
                put("overallText", baseline.overallText)
            }
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonBaseline", "Error encoding Baseline", e)
            null
        }
}
