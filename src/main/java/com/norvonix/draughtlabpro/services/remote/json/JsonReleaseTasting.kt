/*
 * Builds a ReleaseTasting from one JSON object, reading the id, brand, baseline and metadata.
 * Brand and baseline are handed off to their own JSON loaders.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.release.tasting.ReleaseTasting
import org.json.JSONObject

object JsonReleaseTasting {

    val PARSER: JsonParser<JSONObject, ReleaseTasting> by lazy { object : JsonParser<JSONObject, ReleaseTasting> {
        override fun parseJson(json: JSONObject): ReleaseTasting = loadFromJson(json)
    } }

    fun loadFromJson(json: JSONObject): ReleaseTasting {
        return ReleaseTasting(
            id = json.getString("tastingId"),
            brand = JsonBrand.loadFromJson(json.getJSONObject("brand"),json.optStringOrNull("flavorMapId")),
            baseline = JsonBaseline.loadFromJson(json.getJSONObject("baseline")),
            testMetaData = json.getTestMetadata(),
            tastingMetaData = json.getTastingMetadata()
        )
    }

}
