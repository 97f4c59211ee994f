/*
 * Builds a LineScoreTasting from a JSON object and reads lists of line-score attributes. The
 * conversion is available as a direct call and as a lazily created JsonParser. Brand and template
 * parsing go to JsonBrand and JsonTastingTemplate, and metadata comes from the getTestMetadata and
 * getTastingMetadata extensions.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreAttribute
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate
import org.json.JSONObject

object JsonLineScoreTasting {

    /**
     * Created on first access and then reused; each parse calls loadFromJson.
     */
    val PARSER: JsonParser<JSONObject, LineScoreTasting> by lazy {
        jsonParser { loadFromJson(it) }
    }

    fun loadFromJson(json: JSONObject): LineScoreTasting {
        val tastingId = json.getString("tastingId")
        val brand = JsonBrand.loadFromJson(
            json = json.getJSONObject("brand"),
            overrideFlavorMapId = json.optStringOrNull("flavorMapId")
        )
        // The cast throws ClassCastException if the template JSON yields any other template type,
        // so this loader only fits line-score payloads.
        val template = JsonTastingTemplate.loadFromJson(json.getJSONObject("template")) as LineScoreTestTemplate
        val testMetaData = json.getTestMetadata()
        val tastingMetaData = json.getTastingMetadata()
        return LineScoreTasting(
            id = tastingId,
            brand = brand,
            template = template,
            testMetaData = testMetaData,
            tastingMetaData = tastingMetaData
        )
    }

    /**
     * A missing or non-array field gives an empty list instead of an error. Each element must be
     * an object holding every key that getLineScoreAttribute reads, or a JSONException is thrown.
     */
    fun JSONObject.getLineScoreAttributes(name: String): List<LineScoreAttribute> {
        return this.optJSONArray(name)?.let { array ->
            (0 until array.length()).map { array.getJSONObject(it).getLineScoreAttribute() }
        } ?: emptyList()
    }

    fun JSONObject.getLineScoreAttribute() = LineScoreAttribute(
        id = getString("id"),
        name = getString("name"),
        ordinal = getInt("ordinal"),
        minValue = getDouble("minimumValue"),
        maxValue = getDouble("maximumValue"),
        step = getDouble("step"),
        anchors = this.getAnchors("anchors")
    )
}
