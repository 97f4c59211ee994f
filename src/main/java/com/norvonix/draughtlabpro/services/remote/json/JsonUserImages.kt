/*
 * Exposes ImageResource parsing as a JsonParser. loadFromJson delegates to the getImage extension
 * on JSONObject, and PARSER, created lazily once, forwards to it, so both raise the same
 * JSONException.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.common.ImageResource
import org.json.JSONException
import org.json.JSONObject

object JsonUserImages {

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): ImageResource =
        json.getImage()

    val PARSER: JsonParser<JSONObject, ImageResource> by lazy {
        object : JsonParser<JSONObject, ImageResource> {
            override fun parseJson(json: JSONObject): ImageResource {
                return loadFromJson(json)
            }
        }
    }

}
