/*
 * Reads a descriptive-analysis rating from a response whose tasting details sit in a nested
 * "tasting" object and whose ratings sit in a top-level "attributes" array, and encodes a rating
 * back into a request body. Parsing needs the scaled baseline first, because each rated attribute
 * is matched by name against the baseline's attributes and takes its category, name and anchors
 * from there. Encoding writes each attribute's name and intensity index. Both encoders log a
 * JSONException through AnalyticsService and return null instead of throwing.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.models.brand.ScaledBaselineAttribute;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.RatedAttribute;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.RatedAttributeScaled;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDescriptiveAnalysisRatingParser implements JsonParser<JSONObject, DescriptiveAnalysisRating> {

    // Interface

    @Override
    public DescriptiveAnalysisRating parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDescriptiveAnalysisRatingParser.loadFromJson(jsonObject);
    }

    // Static

    private static DescriptiveAnalysisRating loadFromJson(JSONObject jsonObject) throws JSONException {
        // The id, brand, baseline, flags, batch, sample id and tags come from the nested object,
        // while the comment and attributes come from the outer one.
        JSONObject JSONTasting = jsonObject.getJSONObject("tasting");
        String tastingId = JSONTasting.getString("tastingId");
        Brand brand = JsonBrand.INSTANCE.loadFromJson(JSONTasting.getJSONObject("brand"));
        // The baseline must be parsed before the attributes, because each attribute is resolved
        // against it.
        ScaledBaseline scaledBaseline = JsonScaledBaseline.INSTANCE.loadFromJson(JSONTasting.getJSONObject("scaledBaseline"));
        boolean blind = JSONTasting.optBoolean("blind", false);
        boolean hideTags = JSONTasting.optBoolean("hideTags", false);
        boolean excluded = JSONTasting.optBoolean("excluded", false);
        String batchId = JSONTasting.optString("batch", "");
        String sampleId = JSONTasting.optString("sampleId", "");
        Set<Tag> tags = JsonCommonParsers.optTags(JSONTasting, "tags");

        // A missing comment becomes an empty string.
        String comment = jsonObject.optString("comment");

        ImmutableList.Builder<RatedAttribute> ratedAttributeBuilder = new ImmutableList.Builder<>();
        JSONArray JSONRatedAttributes = jsonObject.getJSONArray("attributes");
        for (int i = 0; i < JSONRatedAttributes.length(); i++) {
            JSONObject JSONRatedAttribute = JSONRatedAttributes.getJSONObject(i);

            RatedAttribute ratedAttribute = parseRatedAttribute(JSONRatedAttribute, scaledBaseline);
            // An attribute that names nothing in the baseline comes back null and is dropped, so
            // the result can hold fewer attributes than the JSON array.
            if (ratedAttribute != null) {
                ratedAttributeBuilder.add(ratedAttribute);
            }

        }

        ImmutableList<RatedAttribute> ratedAttributes = ratedAttributeBuilder.build();

        return new DescriptiveAnalysisRating(tastingId, brand, blind, hideTags, excluded, scaledBaseline, batchId, sampleId, tags, ratedAttributes, comment);
    }

    public static JSONObject encodeDescriptiveAnalysisRatingRequest(DescriptiveAnalysisRating descriptiveAnalysisRating) {
        JSONObject result = new JSONObject();

        try {
            result.put("tastingId", descriptiveAnalysisRating.getTastingId());
            result.put("brandId", descriptiveAnalysisRating.getBrand().getId());
            // Only the baseline's id is sent, not its attributes.
            result.put("scaledBaselineId", descriptiveAnalysisRating.getScaledBaseline().mId);
            result.put("batch", descriptiveAnalysisRating.getBatch());
            result.put("sampleId", descriptiveAnalysisRating.getSampleId());

            JsonCommonParsers.putTags(result, "tags", descriptiveAnalysisRating.getTags());

            JSONArray JSONAttributeRatings = new JSONArray();
            for (RatedAttribute ratedAttribute : descriptiveAnalysisRating.getAttributes()) {
                JSONObject JSONAttributeRating = encodeRatedAttribute(ratedAttribute);
                // Unrated attributes (null intensity) and attributes that failed to encode come
                // back null and are left out of the array.
                if (JSONAttributeRating != null) {
                    JSONAttributeRatings.put(JSONAttributeRating);
                }
            }
            result.put("attributes", JSONAttributeRatings);
            result.put("comment", descriptiveAnalysisRating.getComment());

            return result;
        } catch (JSONException e) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "JsonDescriptiveAnalysisRatingParser", "Error encoding descriptive analysis rating request", e);
            return null;
        }
    }

    /**
     * Finds the first baseline attribute whose name equals the JSON name ignoring case; for
     * example, "Bitterness" matches a baseline attribute named "bitterness". It then builds a
     * RatedAttributeScaled from that attribute's category, name and anchors, with the integer
     * "value" as intensity. Returns null when no attribute matches; a missing name or value throws
     * instead.
     */
    private static RatedAttribute parseRatedAttribute(JSONObject jsonObject, ScaledBaseline scaledBaseline) throws JSONException {
        String name = jsonObject.getString("name");
        int intensityInt = jsonObject.getInt("value");

        // Null baseline entries are skipped, and when several entries share a name the first one
        // in baseline order wins.
        Optional<ScaledBaselineAttribute> attributeOptional = FluentIterable.from(scaledBaseline.mAttributes).firstMatch(a -> a != null && a.getName().equalsIgnoreCase(name));
        if (!attributeOptional.isPresent()) {
            return null;
        }

        ScaledBaselineAttribute attribute = attributeOptional.get();
        // The name stored is the baseline's spelling, not the JSON's.
        return new RatedAttributeScaled(attribute.getCategory(), attribute.getName(), attribute.getLowAnchor(), attribute.getHighAnchor(), intensityInt);
    }

    /**
     * Writes the attribute name, plus the intensity index as "value" for scaled attributes. A
     * scaled attribute whose intensity is marked null yields null, so the caller omits it. An
     * attribute of any other RatedAttribute type is written with its name only.
     */
    private static JSONObject encodeRatedAttribute(RatedAttribute ratedAttribute) {
        JSONObject result = new JSONObject();

        try {
            result.put("name", ratedAttribute.mName);

            if (ratedAttribute instanceof RatedAttributeScaled) {
                RatedAttributeScaled ratedAttributeScaled = (RatedAttributeScaled) ratedAttribute;

                if (ratedAttributeScaled.getIntensity().mIsNull) {
                    return null;
                }

                result.put("value", ratedAttributeScaled.getIntensity().mIndex);

                return result;
            }
            return result;
        } catch (JSONException e) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "JsonDescriptiveAnalysisRatingParser", "Error encoding rated attribute", e);
            return null;
        }
    }

}
