/*
 * Builds a DescribeWritten from a server object that holds a tasting id, a brand, an optional
 * batch, sample id and tags, and the free-text notes for each category. The visual, aroma, taste
 * and mouthfeel texts are required and throw JSONException when missing, while overallText
 * defaults to an empty string.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten;
import com.google.common.collect.ImmutableList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDescribeWrittenParser implements JsonParser<JSONObject, DescribeWritten> {
    // Interface

    @Override
    public DescribeWritten parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDescribeWrittenParser.loadFromJson(jsonObject);
    }

    private static DescribeWritten loadFromJson(JSONObject jsonObject) throws JSONException {
        // Base tasting
        String tastingId = jsonObject.getString("tastingId");
        // This parse resolves no flavors, so the JsonBrand overload without a flavor map id is
        // used.
        Brand brand = JsonBrand.INSTANCE.loadFromJson(jsonObject.getJSONObject("brand"));
        String batch = jsonObject.optString("batch", "");
        String sampleId = jsonObject.optString("sampleId", "");
        ImmutableList<Tag> tags = ImmutableList.copyOf(JsonCommonParsers.optTags(jsonObject, "tags"));

        // Written
        String visualText = jsonObject.getString("visualText");
        String aromaText = jsonObject.getString("aromaText");
        String tasteText = jsonObject.getString("tasteText");
        // The key is spelled "mouthfeelText" in lower case, unlike the variable name.
        String mouthFeelText = jsonObject.getString("mouthfeelText");
        String overallText = jsonObject.optString("overallText");

        return new DescribeWritten(tastingId, brand, batch, sampleId, tags, visualText, aromaText, tasteText, mouthFeelText, overallText);
    }

}
