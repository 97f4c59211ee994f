/*
 * Converts hedonic tests between server JSON and HedonicTest. loadFromJson reads the id, the
 * nested brand object and the test metadata. encodeHedonicTestRequest builds the outbound request
 * body from the same model. When encoding fails, the error is logged through AnalyticsService and
 * the method returns null instead of throwing.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.HedonicTest;
import com.norvonix.draughtlabpro.services.AnalyticsService;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHedonicTestParser implements JsonParser<JSONObject, HedonicTest> {

  @Override
  public HedonicTest parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  public static HedonicTest loadFromJson(JSONObject data) throws JSONException {
    String tastingId = data.getString("tastingId");
    Brand brand = JsonBrand.INSTANCE.loadFromJson(data.getJSONObject("brand"));
    TestMetaData metaData = JsonCommonParsers.getTestMetadata(data);

    return new HedonicTest(tastingId, brand, metaData);
  }
  
  /**
   * Unlike the loader, the request carries only the brand id rather than the whole brand object,
   * plus a fixed hedonic type marker.
   */
  public static JSONObject encodeHedonicTestRequest(HedonicTest hedonicTest) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("tastingId", hedonicTest.getId());
      objectData.put("type", "hedonic");
      objectData.put("brandId", hedonicTest.getBrand().getId());
      objectData.put("blind", hedonicTest.isBlind());
      objectData.put("hideTags", hedonicTest.isHideTags());
      objectData.put("batch", hedonicTest.getBatchId());
      objectData.put("sampleId", hedonicTest.getSampleId());
      JsonCommonParsers.putTags(objectData, "tags", hedonicTest.getTags());
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonHedonicTestParser", "Error encoding hedonic test request", e);
      // Returning null rather than the partly filled object means a body with only some fields set
      // is never handed back.
      return null;
    }

    return objectData;
  }
}
