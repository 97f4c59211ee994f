/*
 * Builds LineScoreResults from a results response. JsonLineScoreTasting parses the tasting, and
 * each attribute result carries a histogram of values with their tasters, plus a mean and a
 * standard deviation. Each rating lists one taster's per-attribute values, comment and images.
 * Every list field becomes empty when its array is missing, but an array holding anything other
 * than objects aborts parsing through toJsonObjectList.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreAggregateResult
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreAttributeResult
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreRatedAttribute
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResultsRating
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonLineScoreResults {

    val PARSER by lazy {
        object : JsonParser<JSONObject, LineScoreResults> {
            override fun parseJson(json: JSONObject) = loadFromJson(json)
        }
    }

    fun loadFromJson(json: JSONObject): LineScoreResults = json.run {
        val lineScoreAttributeResults = getLineScoreAttributeResults()
        val lineScoreRatings = getLineScoreRatings()
        LineScoreResults(
            JsonLineScoreTasting.PARSER.parseJson(getJSONObject("tasting")),
            lineScoreAttributeResults,
            lineScoreRatings
        )
    }

    fun JSONObject.getLineScoreAttributeResults(): List<LineScoreAttributeResult> {
        return optJSONArray("attributeResults")
            ?.let { it.toJsonObjectList() }
            ?.map {
                // A missing histogram becomes an empty list, and each bucket needs a numeric value
                // or getDouble throws.
                val histogram = it.optJSONArray("histogram")
                    ?.let { it.toJsonObjectList() }
                    ?.map {
                        LineScoreAggregateResult(
                            it.getDouble("value"),
                            it.optTasters("tasters")
                        )
                    }
                    ?: emptyList()
                LineScoreAttributeResult(
                    it.getString("attributeId"),
                    histogram,
                    it.optDouble("mean"),
                    it.optDouble("standardDeviation")
                )
            }
            ?: emptyList()
    }

    fun JSONObject.getLineScoreRatings(): List<LineScoreResultsRating> {
        return optJSONArray("ratings")
            ?.let { it.toJsonObjectList() }
            ?.map {
                // Unlike JsonLineScoreRating, these values stay as a flat list keyed by id and are
                // not matched against a template, so order and duplicates pass through as sent.
                val ratedAttributes = (it.optJSONArray("ratedAttributes")
                    ?.let { it.toJsonObjectList() }
                    ?.map {
                        LineScoreRatedAttribute(
                            it.getString("attributeId"),
                            it.getDouble("value")
                        )
                    }
                    ?: emptyList()
                )
                LineScoreResultsRating(
                    it.getTaster("taster"),
                    ratedAttributes,
                    JsonHelper.optStringOrNull(it, "comment"),
                    it.getImages("images")
                )
            }
            ?: emptyList()
    }
}

// Copies the array into a list, failing on any element that is not a JSONObject.
private fun JSONArray.toJsonObjectList(): List<JSONObject> {
    val list = ArrayList<JSONObject>(length())
    for (index in 0 until length()) {
        val value = get(index)
        if (value !is JSONObject) {
            // Failing here lets callers treat every element as an object. A number or a JSON null
            // at index 2 aborts the whole parse with index 2 in the message.
            throw JSONException("Type ${value.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}")
        }
        list.add(value)
    }
    return list
}
