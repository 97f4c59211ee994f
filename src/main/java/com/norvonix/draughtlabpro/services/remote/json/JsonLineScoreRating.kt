/*
 * Converts line score ratings between server JSON and LineScoreRating models. Loading reads the
 * nested tasting object for its id, brand, template and flags, then matches the posted attribute
 * values against the template so that each template attribute yields one RatedLineScoreAttribute.
 * Encoding goes the other way, flattening the model into a request object and turning each
 * intensity index back into a scale value.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.RatedLineScoreAttribute
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate
import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonLineScoreRating {

    val PARSER by lazy {
        object : JsonParser<JSONObject, LineScoreRating> {
            override fun parseJson(json: JSONObject) = loadFromJson(json)
        }
    }

    fun loadFromJson(json: JSONObject): LineScoreRating {
        val tastingJson = json.getJSONObject("tasting")
        // The cast throws ClassCastException if the tasting's template parses to any other
        // template type, so only line score tastings load here.
        val template = (JsonTastingTemplate.loadFromJson(tastingJson.getJSONObject("template")) as LineScoreTestTemplate)

        val ratedAttributes = mergeRatedAttributesWithTemplateAttribute(template, getRatedLineScoreAttributes(json, "ratedAttributes"))

        return LineScoreRating(
            tastingJson.getString("tastingId"),
            JsonBrand.loadFromJson(tastingJson.getJSONObject("brand")),
            template,
            ratedAttributes,
            tastingJson.optBoolean("blind", false),
            tastingJson.optBoolean("hideTags", false),
            tastingJson.optString("batch", ""),
            tastingJson.optString("sampleId", ""),
            tastingJson.optBoolean("showBlindInResults", false),
            tastingJson.optTags("tags"),
            json.optString("comment", ""),
            json.getImages("images")
        )
    }

    /**
     * Walks the template attributes in template order and produces exactly one entry for each. An
     * attribute whose id is in the map is rated with the posted value, and any other is built
     * without a value. Map ids absent from the template are dropped, so template [a, b] with map
     * {b: 3.0, z: 1.0} gives [a unrated, b=3.0].
     */
    private fun mergeRatedAttributesWithTemplateAttribute(
        template: LineScoreTestTemplate,
        ratedAttributes: Map<String, Double>
    ) = template.attributes.map { ratedAttributes[it.id]?.let { value -> RatedLineScoreAttribute(it, value) } ?: RatedLineScoreAttribute(it) }

    /**
     * Returns null instead of throwing when org.json rejects a value, after logging the error, so
     * callers must handle a missing request body.
     */
    fun encodeLineScoreRatingRequest(rating: LineScoreRating): JSONObject? {
        return try {
            JSONObject().apply {
                put("tastingId", rating.tastingId)
                put("brandId", rating.brand.id)
                put("batch", rating.batchId)
                put("sampleId", rating.sampleId)
                this.putTags("tags", rating.tags)
                put("comment", rating.comment)
                this.putImages("images", rating.images)
                putRatedLineScoreAttributes(this, "ratedAttributes", rating.ratedAttributes)
            }
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonLineScoreRating", "Error encoding line score rating request", e)
            null
        }
    }

    private fun putRatedLineScoreAttributes(
        target: JSONObject,
        key: String,
        ratedAttributes: List<RatedLineScoreAttribute>
    ) {
        JSONArray().also { array ->
            ratedAttributes.forEach { ratedAttribute ->
                array.put(JSONObject().apply {
                    put("attributeId", ratedAttribute.attribute.id)
                    // Sends the scale value for the chosen intensity index, not the raw index,
                    // which matches the values loadFromJson reads back.
                    put("value", ratedAttribute.scale.indexToRatedValue(ratedAttribute.intensity.mIndex))
                })
            }
            target.put(key, array)
        }
    }

    private fun getRatedLineScoreAttributes(
        target: JSONObject,
        key: String
    ): Map<String, Double> {
        // A missing or non-array key yields an empty map, leaving every attribute unrated. When
        // two entries share an attributeId, associate keeps the later value.
        return target.optJSONArray(key)
            ?.let { array -> (0 until array.length()).associate { array.getJSONObject(it).getRatedLineScoreAttribute() } }
            ?: emptyMap()
    }

    fun JSONObject.getRatedLineScoreAttribute(): Pair<String, Double> {
        return Pair(
            getString("attributeId"),
            getDouble("value")
        )
    }
}
