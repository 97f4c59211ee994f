/*
 * Builds the aggregated HedonicResults for a tasting from one server response. It reads the
 * histogram buckets, each taster's rating with its timestamps and images, the tasting's identity
 * and metadata, and the summary statistics. Both arrays go through JsonHelper.toList, so every
 * element must be a JSON object. Any missing required field throws JSONException, and the response
 * is then rejected as a whole.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.hedonic.results.AggregateRatedIntensity
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResultsRating
import org.json.JSONObject

object JsonHedonicResults {
    val PARSER: JsonParser<JSONObject, HedonicResults> by lazy {
        object : JsonParser<JSONObject, HedonicResults> {
            override fun parseJson(json: JSONObject) = loadFromJson(json)
        }
    }

    fun loadFromJson(json: JSONObject): HedonicResults {
        // Each bucket pairs an integer score with the tasters who gave it; a missing "histogram"
        // array, or an element that is not an object, throws.
        val histogram =
                JsonHelper.toList<JSONObject>(json.getJSONArray("histogram")).map { jsonObject ->
                    AggregateRatedIntensity(
                            jsonObject.getInt("value"),
                            jsonObject.optTasters("tasters")
                    )
                }

        val ratings =
                JsonHelper.toList<JSONObject>(json.getJSONArray("ratings")).map { jsonObject ->
                    val value = jsonObject.getInt("value")
                    // With no fallback given, optString returns an empty string when the comment
                    // is missing.
                    val comment = jsonObject.optString("comment")
                    // Both timestamps are required; an unparsable one surfaces as JSONException
                    // from getInstant.
                    val createdAt = JsonHelper.getInstant(jsonObject, "createdAt")
                    val updatedAt = JsonHelper.getInstant(jsonObject, "updatedAt")
                    val taster = jsonObject.getTaster("taster")
                    val images = jsonObject.getImages("images")
                    HedonicResultsRating(
                            taster,
                            value,
                            comment,
                            images,
                            createdAt,
                            updatedAt
                    )
                }

        // The tasting block is read after both lists, so errors in the histogram or ratings are
        // reported first.
        val tastingJson = json.getJSONObject("tasting")
        val tastingId = tastingJson.getString("tastingId")
        val brand = JsonBrand.loadFromJson(tastingJson.getJSONObject("brand"))
        val testMetadata = tastingJson.getTestMetadata()
        val tastingMetadata = tastingJson.getTastingMetadata()

        return HedonicResults(
                tastingId,
                brand,
                testMetadata,
                tastingMetadata,
                histogram,
                ratings,
                json.optDouble("mean"),
                json.optDouble("standardDeviation")
        )
    }
}
