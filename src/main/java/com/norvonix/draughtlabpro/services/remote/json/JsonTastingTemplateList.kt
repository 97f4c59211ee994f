/*
 * Reads the templates array into a list of tasting templates and hands each entry to
 * JsonTastingTemplate.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate

import org.json.JSONException
import org.json.JSONObject

object JsonTastingTemplateList {

    val PARSER: JsonParser<JSONObject, List<TastingTemplate>> by lazy {
        object: JsonParser<JSONObject, List<TastingTemplate>> {
            override fun parseJson(json: JSONObject): List<TastingTemplate> {
                return loadFromJson(json)
            }
        }
    }

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject)
            : List<TastingTemplate> = json.getLineScoreTemplates("templates")

    /**
     * A missing or non-array templates key gives an empty list instead of an error.
     */
    private fun JSONObject.getLineScoreTemplates(key: String): List<TastingTemplate> =
        optJSONArray(key)
            ?.run {
                (0 until length())
                    .map { i -> with(JsonTastingTemplate) { getJSONObject(i).getTastingTemplate() } }
                    .filterNotNull()
            }
            ?: emptyList()

}
