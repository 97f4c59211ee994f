/*
 * Maps Brand models to and from org.json. loadFromJson reads a brand either at the top level or
 * wrapped under a "brand" key. The two encode methods build the create and update request bodies,
 * and each returns null after logging if encoding fails.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONException
import org.json.JSONObject

object JsonBrand {

    val PARSER: JsonParser<JSONObject, Brand> by lazy {
        object : JsonParser<JSONObject, Brand> {
            override fun parseJson(json: JSONObject): Brand = loadFromJson(json)
        }
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun loadFromJson(
        json: JSONObject,
        overrideFlavorMapId: String? = null
    ): Brand {
        // For {"brand": {...}} the inner object is used; otherwise the fields are read from json
        // itself.
        val brandObj = json.optJSONObject("brand") ?: json
        return Brand(
            brandObj.getString("id"),
            brandObj.getString("name"),
            overrideFlavorMapId ?: brandObj.optString("flavorMap"), // use the override if provided
            brandObj.optString("code"),
            brandObj.optTags("tags"),
            brandObj.optString("imageUrl"),
            brandObj.optBoolean("hasBaseline", true),
            brandObj.optBoolean("hasScaledBaseline", true)
        )
    }

    fun encodeCreateBrandRequest(
        name: String,
        flavorMapId: String,
        code: String,
        tags: Set<Tag>
    ): JSONObject? {
        return try {
            JSONObject().apply {
                put("name", name)
                // Passing null to put removes the key, so an empty flavorMapId such as "" leaves
                // flavorMap out of the request entirely.
                put("flavorMap", flavorMapId.ifEmpty { null })
                put("code", code)
                this.putTags("tags", tags)
            }
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonBrand", "Error encoding create brand request", e)
            null
        }
    }

    fun encodeUpdateBrandRequest(
        brand: Brand
    ): JSONObject? {
        return try {
            JSONObject().apply {
                put("id", brand.id)
                put("flavorMap", brand.flavorMap.id.ifEmpty { null })
                put("name", brand.name)
                put("code", brand.code)
                this.putTags("tags", brand.tags)
                put("updateAll", true)
            }
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonBrand", "Error encoding update brand request", e)
            null
        }
    }

}
