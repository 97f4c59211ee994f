/*
 * Converts training ratings between JSON and TrainingRating objects. Decoding reads the header
 * fields and builds one empty attribute per "count". It then fills those slots by each array
 * entry's "ordinal", looking up flavors in the training flavor map fetched from FlavorMapService.
 * Encoding writes only the rating id and the attributes that have a flavor, using each attribute's
 * list position as its ordinal. Encoding errors are logged to AnalyticsService, while decoding
 * lets JSONException propagate to the caller.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.isKnownControlFlavor
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRatingAttribute
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.google.common.collect.ImmutableList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.Instant

object JsonTrainingRating {
    /**
     * Created once on first use; every call simply delegates to loadFromJson.
     */
    val PARSER: JsonParser<JSONObject, TrainingRating> by lazy {
        object : JsonParser<JSONObject, TrainingRating> {
            override fun parseJson(json: JSONObject): TrainingRating {
                return loadFromJson(json)
            }
        }
    }

    fun loadFromJson(json: JSONObject): TrainingRating {
        val tastingId = json.getString("tastingId")
        val name = json.getString("name")
        val start: Instant = JsonHelper.getInstant(json, "start")
        val end: Instant = JsonHelper.getInstant(json, "end")
        val jsonBrand = json.optJSONObject("controlBrand")
        // optJSONObject yields null when "controlBrand" is absent or not an object, so the brand
        // is then null rather than an error.
        val brand: Brand? = if (jsonBrand != null) JsonBrand.loadFromJson(jsonBrand) else null
        val count = json.getInt("count")
        val attributes = json.getJSONArray("attributes")

        return TrainingRating(tastingId, name, start, end, brand, ImmutableList.copyOf(parseAttributes(count, attributes)))
    }

    fun encodeTrainingRatingRequest(trainingRating: TrainingRating): JSONObject? {
        val trainingRatingJson = JSONObject()
        try {
            trainingRatingJson.put("tastingId", trainingRating.mId)
            trainingRatingJson.put("attributes", encodeAttributes(trainingRating.mAttributes))
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonTrainingRating", "Error encoding training rating request", e)
            return null
        }
        return trainingRatingJson
    }

    private fun parseAttributes(count: Int, jsonArray: JSONArray): List<TrainingRatingAttribute> {
        // Slots are pre-filled so ordinals absent from the array stay as attributes with no
        // flavor; e.g. count 3 with a single entry at ordinal 1 leaves slots 0 and 2 empty.
        val attributes : MutableList<TrainingRatingAttribute> = ArrayList(count)

        for (i in 0 until count) {
            attributes.add(TrainingRatingAttribute(null))
        }

        // Blocking fetch, so parsing waits on the flavor map on the calling thread.
        val flavorMap: FlavorMap = FlavorMapService.invoke().getFlavorMapBlocking(KnownFlavorMapType.flavorMapIdForTraining)

        // Every element of the array must be a JSON object
        val length = jsonArray.length()
        // All elements are type-checked before any slot is filled, so one non-object element fails
        // the whole parse.
        val jsonObjects = ArrayList<JSONObject>(length)
        for (i in 0 until length) {
            val value = jsonArray.get(i)
            if (value !is JSONObject) {
                throw JSONException("Type " + value.javaClass.name + " at " + i + " cannot be converted to " + JSONObject::class.java.name)
            }
            jsonObjects.add(value)
        }

        for (json in jsonObjects) {
            val isControl = json.getBoolean("control")
            val flavorId = JsonHelper.optStringOrNull(json, "flavorId")
            val ordinal = json.getInt("ordinal")
            // Control entries may omit flavorId and then receive the map's control flavor below; a
            // control entry that does carry a flavorId uses that id instead.
            if (!isControl && flavorId == null) {
                throw JSONException("Missing flavor id in Tasting Rating Attribute")
            }
            // Out-of-range ordinals are skipped silently (ordinal 5 with count 3 is dropped), and
            // a repeated ordinal overwrites the earlier one.
            if (ordinal < 0 || ordinal >= attributes.size) {
                continue
            }
            attributes[ordinal].setFlavor(if (flavorId != null) flavorMap.get(flavorId) else flavorMap.knownControlFlavor)
            attributes[ordinal].clearIsDirty()
        }
        return attributes
    }

    private fun encodeAttributes(trainingRatingAttributes: List<TrainingRatingAttribute>): JSONArray {
        val attributes = JSONArray()
        try {
            for (i in trainingRatingAttributes.indices) {
                val attribute = trainingRatingAttributes[i]
                // Flavorless attributes are skipped, but the index i still serves as the ordinal,
                // so positions match the parse side.
                val flavor = attribute.flavor ?: continue
                val attributeJson = JSONObject()
                val knownControlFlavor = flavor.isKnownControlFlavor
                attributeJson.put("control", knownControlFlavor)
                attributeJson.put("ordinal", i)
                // Control flavors are sent without an id, mirroring the parse rule that lets
                // control entries omit flavorId.
                if (!knownControlFlavor) {
                    attributeJson.put("flavorId", flavor.id)
                }
                attributes.put(attributeJson)
            }
        } catch (e: JSONException) {
            // A failure partway through still returns the entries encoded so far.
            AnalyticsService.log(Log.ERROR, "JsonTrainingRating", "Error encoding training rating attribute", e)
        }
        return attributes
    }
}
