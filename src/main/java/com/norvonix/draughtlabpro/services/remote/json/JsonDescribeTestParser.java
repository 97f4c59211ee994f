/*
 * Converts between DescribeTest and JSON in both directions. loadFromJson reads the id, the brand
 * and the test metadata from a server object, and encodeDescribeTestRequest builds the request
 * body for creating a description test. Encoding never throws: a JSONException is logged through
 * AnalyticsService and turned into a null return, which callers have to check.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.describe.test.DescribeTest;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDescribeTestParser implements JsonParser<JSONObject, DescribeTest> {

    // Interface

    @Override
    public DescribeTest parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDescribeTestParser.loadFromJson(jsonObject);
    }

    // Static

    public static DescribeTest loadFromJson(JSONObject jsonObject) throws JSONException {
        // Base tasting
        String tastingId = jsonObject.getString("tastingId");
        // When the key is absent the fallback is null, and JsonBrand receives that null.
        String flavorMapId = jsonObject.optString("flavorMapId", null);
        JSONObject jsonBrand = jsonObject.getJSONObject("brand");
        Brand brand = JsonBrand.INSTANCE.loadFromJson(jsonBrand, flavorMapId);

        TestMetaData testMetaData = JsonCommonParsers.getTestMetadata(jsonObject);

        return new DescribeTest(tastingId, brand, testMetaData);

    }

    public static JSONObject encodeDescribeTestRequest(DescribeTest describeTest) {
        JSONObject result = new JSONObject();
        try {
            result.put("tastingId", describeTest.getId());
            // The fixed "type" value marks the request as a description test.
            result.put("type", "description");
            result.put("brandId", describeTest.getBrand().getId());
            // emptyToNull turns an empty map id into null, and org.json's put removes the key for
            // a null value, so the request carries flavorMapId only when the brand's map has a
            // non-empty id.
            result.put("flavorMapId", Strings.emptyToNull(describeTest.getBrand().getFlavorMap().getId()));
            JsonCommonParsers.putTestMetadata(result, describeTest.getTestMetaData());

            return result;
        } catch (JSONException e) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "JsonDescribeTestParser", "Error encoding describe test request", e);
            return null;
        }
    }
}
