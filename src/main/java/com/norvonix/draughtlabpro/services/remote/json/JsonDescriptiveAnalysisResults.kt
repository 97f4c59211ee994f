/*
 * Parses descriptive-analysis results from server JSON. loadFromJson reads the "aggregate" array
 * through parseRatingResults and the "ratings" array through parseRatings, which parses its
 * "attributes" entries with parseRatingAttributes. It also reads the nested "tasting" object
 * through JsonDescriptiveAnalysisTasting. Every array and most fields are read with get methods,
 * so a missing key or a wrong-typed entry throws JSONException and aborts the whole parse, with no
 * partial result.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResultsAttribute
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResultsRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResultsRatingAttribute
import org.json.JSONException
import org.json.JSONObject

object JsonDescriptiveAnalysisResults {
    /**
     * Lazily built adapter that exposes loadFromJson through the JsonParser interface.
     */
    val PARSER: JsonParser<JSONObject, DescriptiveAnalysisResults> by lazy {
        object : JsonParser<JSONObject, DescriptiveAnalysisResults> {
            @Throws(JSONException::class)
            override fun parseJson(description: JSONObject): DescriptiveAnalysisResults {
                return loadFromJson(description)
            }
        }
    }

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): DescriptiveAnalysisResults {
        // Both arrays are required keys. An empty array gives an empty list, and entries keep the
        // server's order.
        val aggregateArray = json.getJSONArray("aggregate")
        val aggregates = mutableListOf<DescriptiveAnalysisResultsAttribute>()
        for (i in 0 until aggregateArray.length()) {
            val dataObject = aggregateArray.getJSONObject(i)
            aggregates.add(parseRatingResults(dataObject))
        }

        val ratingsArray = json.getJSONArray("ratings")
        val ratings = mutableListOf<DescriptiveAnalysisResultsRating>()
        for (i in 0 until ratingsArray.length()) {
            val dataObject = ratingsArray.getJSONObject(i)
            ratings.add(parseRatings(dataObject))
        }

        // The tasting is parsed last, after both lists, so an error in either array is thrown
        // before the tasting is read.
        return DescriptiveAnalysisResults(
            tasting = JsonDescriptiveAnalysisTasting.loadFromJson(json.getJSONObject("tasting")),
            aggregate = aggregates,
            ratings = ratings
        )
    }

    @Throws(JSONException::class)
    fun parseRatings(json: JSONObject) : DescriptiveAnalysisResultsRating {
        val attributesArray = json.getJSONArray("attributes")
        val attributes = mutableListOf<DescriptiveAnalysisResultsRatingAttribute>()
        for (i in 0 until attributesArray.length()) {
            val dataObject = attributesArray.getJSONObject(i)
            attributes.add(parseRatingAttributes(dataObject))
        }

        // The comment is optional and defaults to an empty string. The taster and both timestamps
        // are required.
        return DescriptiveAnalysisResultsRating(
            taster = json.getTaster("taster"),
            attributes = attributes,
            comment = json.optString("comment"),
            createdAt = json.getInstant("createdAt"),
            updatedAt = json.getInstant("updatedAt")
        )
    }

    @Throws(JSONException::class)
    fun parseRatingAttributes(json: JSONObject) : DescriptiveAnalysisResultsRatingAttribute {
        // Attribute values must be integers, and getInt throws if a value cannot be converted to
        // an int.
        return DescriptiveAnalysisResultsRatingAttribute(
            name = json.getString("name"),
            value = json.getInt("value")
        )
    }

    @Throws(JSONException::class)
    fun parseRatingResults(json: JSONObject) : DescriptiveAnalysisResultsAttribute {
        // All six summary statistics are required doubles and are stored as received. Their order,
        // from min up to max, is not checked.
        return DescriptiveAnalysisResultsAttribute(
            attribute = JsonScaledBaseline.parseAttribute(json.getJSONObject("attribute")),
            min = json.getDouble("min"),
            lowerQuartile = json.getDouble("lowerQuartile"),
            mean = json.getDouble("mean"),
            median = json.getDouble("median"),
            upperQuartile = json.getDouble("upperQuartile"),
            max = json.getDouble("max")
        )
    }
}
