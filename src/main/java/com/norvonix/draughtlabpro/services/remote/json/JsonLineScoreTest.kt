/*
 * Converts line-score test JSON into a LineScoreTest, and converts a test back into a request
 * body. Parsing works like JsonLineScoreTasting but without tasting metadata. Encoding sends only
 * the ids, the template instance id, the type and the test metadata, not the nested brand or
 * template objects.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTest
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate
import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONException
import org.json.JSONObject

object JsonLineScoreTest {

    val PARSER: JsonParser<JSONObject, LineScoreTest> by lazy {
        jsonParser { loadFromJson(it) }
    }

    fun loadFromJson(json: JSONObject): LineScoreTest {
        val tastingId = json.getString("tastingId")
        val brand = JsonBrand.loadFromJson(
            json = json.getJSONObject("brand"),
            overrideFlavorMapId = json.optStringOrNull("flavorMapId")
        )
        // Throws ClassCastException when the parsed template is not a line-score template.
        val template = JsonTastingTemplate.loadFromJson(json.getJSONObject("template")) as LineScoreTestTemplate
        val testMetaData = json.getTestMetadata()
        return LineScoreTest(
            id = tastingId,
            brand = brand,
            template = template,
            testMetaData = testMetaData,
        )
    }

    /**
     * If any put fails with JSONException, this logs the error and returns null instead of
     * throwing, so callers must handle a null request.
     */
    fun encodeLineScoreTestRequest(test: LineScoreTest): JSONObject? {
        val request = JSONObject()
        return try {
            request.put("tastingId", test.id)
            request.put("brandId", test.brand.id)
            request.put("templateInstanceId", test.template.instanceId)
            request.putEnum("type", test.type)
            request.putTestMetadata(test.testMetaData)
            request
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonDescribeRating", "Error encoding describe rating request", e)
            null
        }
    }
}
