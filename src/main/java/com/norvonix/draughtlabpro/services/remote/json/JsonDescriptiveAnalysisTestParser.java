/*
 * Reads a descriptive-analysis test (its id, brand, scaled baseline and test metadata) from a
 * server object, and encodes a test as the request body for creating one. The request carries the
 * brand and baseline only as ids, together with the blind, hideTags and excluded flags, the batch
 * and sample id, and the tags written by JsonCommonParsers.putTags. Encoding logs any
 * JSONException through AnalyticsService and returns null.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test.DescriptiveAnalysisTest;
import com.norvonix.draughtlabpro.services.AnalyticsService;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDescriptiveAnalysisTestParser implements JsonParser<JSONObject, DescriptiveAnalysisTest> {

    // Interface

    @Override
    public DescriptiveAnalysisTest parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDescriptiveAnalysisTestParser.loadFromJson(jsonObject);
    }

    // Static

    private static DescriptiveAnalysisTest loadFromJson(JSONObject jsonObject) throws JSONException {
        String tastingId = jsonObject.getString("tastingId");
        JSONObject brandJSON = jsonObject.getJSONObject("brand");
        // The brand is loaded without a flavor map id, and the scaled baseline is parsed
        // separately from its own key.
        Brand brand = JsonBrand.INSTANCE.loadFromJson(brandJSON);

        JSONObject scaledBaselineJSON = jsonObject.getJSONObject("scaledBaseline");
        ScaledBaseline scaledBaseline = JsonScaledBaseline.INSTANCE.loadFromJson(scaledBaselineJSON);

        TestMetaData testMetaData = JsonCommonParsers.getTestMetadata(jsonObject);

        return new DescriptiveAnalysisTest(tastingId, brand, scaledBaseline, testMetaData);
    }

    public static JSONObject encodeDescriptiveAnalysisTestRequest(DescriptiveAnalysisTest descriptiveAnalysisTest) {
        JSONObject result = new JSONObject();

        try {
            result.put("tastingId", descriptiveAnalysisTest.getId());
            // The fixed "descriptive-analysis" type marks which kind of test the request creates.
            result.put("type", "descriptive-analysis");
            result.put("brandId", descriptiveAnalysisTest.getBrand().getId());
            result.put("scaledBaselineId", descriptiveAnalysisTest.getScaledBaseline().mId);
            result.put("blind", descriptiveAnalysisTest.isBlind());
            result.put("hideTags", descriptiveAnalysisTest.isHideTags());
            result.put("excluded", descriptiveAnalysisTest.isExcluded());
            // The model getter is getBatchId, but the key is "batch", the same key the rating
            // parser reads.
            result.put("batch", descriptiveAnalysisTest.getBatchId());
            result.put("sampleId", descriptiveAnalysisTest.getSampleId());

            JsonCommonParsers.putTags(result, "tags", descriptiveAnalysisTest.getTags());

            return result;
        } catch (JSONException e) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "JsonDescriptiveAnalysisTestParser", "Error encoding descriptive analysis test request", e);
            return null;
        }
    }

}
