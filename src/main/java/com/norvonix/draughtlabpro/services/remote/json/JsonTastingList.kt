/*
 * Turns the tastings array of a response into Tasting models, choosing a type-specific parser from
 * each entry's type id. Problems with the array's structure abort the whole call. A bad entry is
 * logged and dropped, so the result can be shorter than the input.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.services.AnalyticsService

import org.json.JSONException
import org.json.JSONObject

object JsonTastingList {

    val PARSER: JsonParser<JSONObject, List<Tasting>> by lazy {
        object: JsonParser<JSONObject, List<Tasting>> {
            override fun parseJson(json: JSONObject): List<Tasting> {
                return loadFromJson(json)
            }
        }
    }

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): List<Tasting> {
        // A missing tastings key throws out of loadFromJson, because the per-entry catch below
        // does not cover it.
        val array = json.getJSONArray("tastings")
        return (0 until array.length())
            .map { index ->
                val item = array.get(index)
                // This check sits outside the per-entry try, so a single non-object element fails
                // the whole list.
                item as? JSONObject
                    ?: throw JSONException(
                        "Type ${item.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}"
                    )
            }
            .mapNotNull { tasting ->
                try {
                    // Resolve the test type by its JSON id
                    val typeId = tasting.getString("type")
                    // An unknown id throws here and is caught below, which drops only that entry.
                    // For three entries where the second has an unknown type, two tastings come
                    // back.
                    val type = TestType.values().firstOrNull { it.jsonId == typeId }
                        ?: throw JSONException("Invalid JSON enum value ${TestType::class.java.name}.$typeId")
                    when (type) {
                        TestType.DESCRIBE -> JsonDescribeTastingParser.loadFromJson(tasting)
                        TestType.HEDONIC -> JsonHedonicTastingParser.loadFromJson(tasting)
                        TestType.DESCRIPTIVE_ANALYSIS ->
                            JsonDescriptiveAnalysisTasting.loadFromJson(tasting)
                        TestType.PANEL -> JsonPanelTastingParser.loadFromJson(tasting)
                        TestType.RELEASE -> JsonReleaseTasting.loadFromJson(tasting)
                        // The three difference tests share one parser, which receives the resolved
                        // type to tell them apart.
                        TestType.TWOAFC,
                        TestType.TETRAD,
                        TestType.TRIANGLE -> JsonDifferenceTasting.loadFromJson(tasting, type)
                        TestType.TRAINING -> JsonTrainingTasting.loadFromJson(tasting)
                        TestType.LINESCORE -> JsonLineScoreTasting.loadFromJson(tasting)
                        else -> {
                            // Reached for a resolved type that has no parser in this branch list,
                            // and the entry is logged and skipped.
                            AnalyticsService.log(
                                Log.ERROR,
                                "JsonTastingListParser",
                                "Unrecognized tasting type: ${tasting.optString("type", "undefined")}"
                            )
                            null
                        }
                    }
                } catch(e: JSONException) {
                    // Only JSONException is caught here; any other exception from a type parser
                    // propagates and ends the whole parse.
                    AnalyticsService.logException("JsonTastingListParser", e)
                    null
                }
            }
    }
}
