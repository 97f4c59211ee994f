/*
 * Converts a single hedonic rating between the server's JSON and the HedonicRating model.
 * loadFromJson reads identity and display flags from a nested "tasting" object, and the score,
 * comment and images from the top level. encodeHedonicRatingRequest writes a flat request body
 * that carries only the brand id and leaves out the blind and tag flags. PARSER exposes
 * loadFromJson to code that works with the generic JsonParser interface.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONException
import org.json.JSONObject

object JsonHedonicRating {
    /**
     * Built on first use and reused afterwards; it only forwards to loadFromJson, so both parse in
     * exactly the same way.
     */
    val PARSER: JsonParser<JSONObject, HedonicRating> by lazy {
        object : JsonParser<JSONObject, HedonicRating> {
            override fun parseJson(json: JSONObject) = loadFromJson(json)
        }
    }

    fun loadFromJson(json: JSONObject): HedonicRating {
        // A missing "tasting" object throws JSONException, and so do a missing tastingId or brand,
        // so a failure here aborts the whole rating.
        val tastingJson = json.getJSONObject("tasting")

        val tastingId = tastingJson.getString("tastingId")
        val brand = JsonBrand.loadFromJson(tastingJson.getJSONObject("brand"))
        // Absent flags default to false, and absent batch or sampleId default to an empty string
        // rather than null.
        val blind = tastingJson.optBoolean("blind", false)
        val hideTags = tastingJson.optBoolean("hideTags", false)
        val batchId = tastingJson.optString("batch", "")
        val sampleId = tastingJson.optString("sampleId", "")
        val showBlindInResults = tastingJson.optBoolean("showBlindInResults", false)
        val tags = tastingJson.optTags("tags")

        // The score is required; a missing or non-integer "value" throws.
        val value = json.getInt("value")
        val comment = json.optString("comment", "")
        val images = json.getImages("images")

        return HedonicRating(
                tastingId,
                brand,
                blind,
                hideTags,
                batchId,
                sampleId,
                showBlindInResults,
                tags,
                value,
                comment,
                images
        )
    }

    /**
     * Returns null instead of throwing when encoding fails, after logging the error, so callers
     * must check for null before sending.
     */
    fun encodeHedonicRatingRequest(rating: HedonicRating): JSONObject? {
        return try {
            JSONObject().apply {
                put("tastingId", rating.tastingId)
                put("brandId", rating.brand.id)
                put("batch", rating.batchId)
                put("sampleId", rating.sampleId)
                this.putTags("tags", rating.tags)
                // The number sent as "value" is taken from the rating's intensity.mIndex.
                put("value", rating.intensity.mIndex)
                put("comment", rating.comment)
                this.putImages("images", rating.images)
            }
        } catch (e: JSONException) {
            AnalyticsService.log(
                    Log.ERROR,
                    "JsonHedonicRating",
                    "Error encoding hedonic rating request",
                    e
            )
            null
        }
    }
}
