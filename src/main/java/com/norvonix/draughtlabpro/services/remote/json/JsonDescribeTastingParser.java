/*
 * Reads the fields common to a describe tasting (its id, its brand with the optional flavor map
 * id, and the test and tasting metadata) and wraps them in a DescribeTasting. A missing tastingId
 * or brand makes the org.json getters throw JSONException, while an absent flavorMapId passes null
 * to JsonBrand.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.describe.tasting.DescribeTasting;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDescribeTastingParser implements JsonParser<JSONObject, DescribeTasting> {

    // Interface

    @Override
    public DescribeTasting parseJson(JSONObject jsonObject) throws JSONException {
        // The static loader is public, so callers can also parse without creating an instance.
        return JsonDescribeTastingParser.loadFromJson(jsonObject);
    }

    // Static

    public static DescribeTasting loadFromJson(JSONObject jsonObject) throws JSONException {
        // Base tasting
        String tastingId = jsonObject.getString("tastingId");
        String flavorMapId = jsonObject.optString("flavorMapId", null);
        JSONObject JSONBrand = jsonObject.getJSONObject("brand");
        Brand brand = JsonBrand.INSTANCE.loadFromJson(JSONBrand, flavorMapId);

        TestMetaData testMetaData = JsonCommonParsers.getTestMetadata(jsonObject);
        TastingMetaData tastingMetaData = JsonCommonParsers.getTastingMetadata(jsonObject);

        return new DescribeTasting(tastingId, brand, testMetaData, tastingMetaData);
    }

}
