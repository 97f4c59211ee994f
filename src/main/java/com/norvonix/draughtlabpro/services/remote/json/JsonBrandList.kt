/*
 * Parses a response whose "brands" array holds brand objects into a list of Brand, handing each
 * element to JsonBrand.loadFromJson.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.brand.Brand
import org.json.JSONException
import org.json.JSONObject

object JsonBrandList {

    val PARSER: JsonParser<JSONObject, List<Brand>> by lazy {
        object : JsonParser<JSONObject, List<Brand>> {
            override fun parseJson(json: JSONObject): List<Brand> = loadFromJson(json)
        }
    }

    @Throws(JSONException::class)
    private fun loadFromJson(json: JSONObject): List<Brand> {
        // A missing "brands" key throws JSONException, and an empty array yields an empty list.
        val array = json.getJSONArray("brands")
        // Every element must be a JSONObject
        val objects = (0 until array.length()).map { i ->
            val o = array.get(i)
            // Any element that is not an object, including JSON null, aborts the whole list before
            // a single brand is parsed.
            if (o !is JSONObject) {
                throw JSONException(
                    "Type ${o.javaClass.name} at $i cannot be converted to ${JSONObject::class.java.name}"
                )
            }
            o
        }
        // Parse each JSONObject into a Brand object
        return objects.map { JsonBrand.loadFromJson(it) }
    }
}
