/*
 * Builds a tasting template from JSON by resolving its baseType id, and only line-score templates
 * are built. Other known types log at debug level and yield null.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log

import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate
import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate
import com.norvonix.draughtlabpro.services.AnalyticsService

import org.json.JSONException
import org.json.JSONObject

object JsonTastingTemplate {

    val PARSER: JsonParser<JSONObject, TastingTemplate?> by lazy {
        object: JsonParser<JSONObject, TastingTemplate?> {
            override fun parseJson(json: JSONObject): TastingTemplate? {
                return loadFromJson(json)
            }
        }
    }

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject)
            : TastingTemplate? = json.getTastingTemplate()

    /**
     * Declared as a public JSONObject extension so that list parsing can reuse it through
     * with(JsonTastingTemplate).
     */
    @Throws(JSONException::class)
    fun JSONObject.getTastingTemplate(): TastingTemplate? {
        // Resolve the base type by its JSON id
        val baseTypeId = this.getString("baseType")
        // An unknown id throws, unlike a known but unsupported type, which returns null.
        val baseType = TestType.values().firstOrNull { it.jsonId == baseTypeId }
            ?: throw JSONException("Invalid JSON enum value ${TestType::class.java.name}.$baseTypeId")
        return when (baseType) {
            // instanceId, templateId and name are required, while a missing instructions value
            // becomes an empty string.
            TestType.LINESCORE -> LineScoreTestTemplate(
                instanceId = this.getString("instanceId"),
                templateId = this.getString("templateId"),
                name = this.getString("name"),
                instructions = this.optString("instructions"),
                baseType = baseType,
                attributes = with(JsonLineScoreTasting) { getLineScoreAttributes("attributes") }
            )
            else -> {
                AnalyticsService.log(
                    Log.DEBUG, "JsonTastingTemplate",
                    "Unable to parse template of type: $baseType")
                null
            }

        }
    }
}
