/*
 * Turns a JSON object into DifferenceResults. The embedded tasting goes through
 * JsonDifferenceTasting, and pValue is read as a double. Each element of the ratings array becomes
 * a DifferenceResultsRating with its taster, slot, integer selections, comments and correctness
 * flag. PARSER exposes loadFromJson through the JsonParser interface and is built on first access.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResultsRating
import org.json.JSONArray
import org.json.JSONObject

object JsonDifferenceResults {
    val PARSER: JsonParser<JSONObject, DifferenceResults> by lazy {
        object : JsonParser<JSONObject, DifferenceResults> {
            override fun parseJson(json: JSONObject): DifferenceResults {
                return loadFromJson(json)
            }
        }
    }

    fun loadFromJson(json: JSONObject): DifferenceResults {
        return DifferenceResults(
            tasting = JsonDifferenceTasting.loadFromJson(json.getJSONObject("tasting")),
            pValue = json.getDouble("pValue"),
            ratings = parseDifferenceResultsRatings(json.getJSONArray("ratings"))
        )
    }

    /**
     * Ratings keep the array's order, and a null array gives an empty list. An element that isn't
     * an object, or that lacks slot, selections or isCorrect, throws JSONException. A missing
     * comments key becomes an empty string.
     */
    private fun parseDifferenceResultsRatings(jsonArray: JSONArray?): List<DifferenceResultsRating> {
        val ratings = mutableListOf<DifferenceResultsRating>()
        jsonArray?.let {
            with (it) {
                (0 until length())
                    .map { index -> getJSONObject(index) }
                    .forEach { item ->
                        ratings += DifferenceResultsRating(
                            taster = item.getTaster("taster"),
                            slot = JsonDifferenceSlotParser.loadFromJson(item.getJSONObject("slot")),
                            selections = parseSelections(item.getJSONArray("selections")),
                            comments = item.optString("comments", ""),
                            isCorrect = item.getBoolean("isCorrect")
                        )
                    }
            }
        }

        return ratings
    }

    /**
     * Selections keep the array's order, so [2, 0] gives listOf(2, 0). An element that can't be
     * read as an int throws JSONException.
     */
    private fun parseSelections(jsonArray: JSONArray): List<Int> {
        return (0 until jsonArray.length())
            .map { index -> jsonArray.getInt(index) }
    }
}
