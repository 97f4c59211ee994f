/*
 * Builds a HedonicTasting from a server JSON object, through either the JsonParser interface or
 * the static loader. The tasting id and the nested brand object are read here, and
 * JsonCommonParsers reads both metadata blocks from the same top-level object.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.hedonic.tasting.HedonicTasting;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHedonicTastingParser implements JsonParser<JSONObject, HedonicTasting> {

  @Override
  public HedonicTasting parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  public static HedonicTasting loadFromJson(JSONObject data) throws JSONException {
    // getString throws JSONException when tastingId is absent, so a missing id fails the whole
    // parse rather than giving a partial tasting.
    String tastingId = data.getString("tastingId");
    Brand brand = JsonBrand.INSTANCE.loadFromJson(data.getJSONObject("brand"));

    TestMetaData testMetaData = JsonCommonParsers.getTestMetadata(data);
    TastingMetaData tastingMetaData = JsonCommonParsers.getTastingMetadata(data);

    return new HedonicTasting(tastingId, brand, testMetaData, tastingMetaData);
  }
}
