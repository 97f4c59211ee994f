/*
 * Converts a release test between JSON and ReleaseTest. The loader reads the tasting id, a brand
 * whose flavor map id comes from a separate top-level key, the baseline and the test metadata. The
 * encoder writes a flat request with a fixed release type, the brand, flavor map and baseline ids,
 * the flags, batch and sample ids, and tags. On JSONException the encoder logs and returns null.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.release.test.ReleaseTest;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReleaseTestParser implements JsonParser<JSONObject, ReleaseTest> {

  @Override
  public ReleaseTest parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }
  
  public static ReleaseTest loadFromJson(JSONObject data) throws JSONException {
    String tastingId = data.getString("tastingId");
    // flavorMapId is read beside the brand object, not inside it, and falls back to null when
    // absent.
    Brand brand = JsonBrand.INSTANCE.loadFromJson(data.getJSONObject("brand"), data.optString("flavorMapId", null));
    Baseline baseline = JsonBaseline.INSTANCE.loadFromJson(data.getJSONObject("baseline"));
    TestMetaData metaData = JsonCommonParsers.getTestMetadata(data);

    return new ReleaseTest(tastingId, brand, baseline, metaData);
  }

  /**
   * Nested objects are sent only by their ids, so the request is flatter than the JSON the loader
   * accepts.
   */
  public static JSONObject encodeReleaseTestRequest(ReleaseTest releaseTest) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("tastingId", releaseTest.getId());
      objectData.put("type", "release");
      objectData.put("brandId", releaseTest.getBrand().getId());
      // An empty flavor map id becomes null through Strings.emptyToNull, which makes org.json
      // leave the key out of the request.
      objectData.put("flavorMapId", Strings.emptyToNull(releaseTest.getBrand().getFlavorMap().getId()));
      objectData.put("baselineId", releaseTest.getBaseline().getId());
      objectData.put("blind", releaseTest.isBlind());
      objectData.put("hideTags", releaseTest.isHideTags());
      objectData.put("excluded", releaseTest.isExcluded());
      objectData.put("batch", releaseTest.getBatchId());
      objectData.put("sampleId", releaseTest.getSampleId());
      JsonCommonParsers.putTags(objectData, "tags", releaseTest.getTags());
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonReleaseTestParser", "Error encoding release test request", e);
      // A null return tells callers that no body could be built; nothing partial is returned.
      return null;
    }

    return objectData;
  }
}
