/*
 * Turns a describe-tasting results JSON object into a DescribeResults through three static steps.
 * loadFromJson reads the tasting header and brand, parseAggregateResults turns each entry of
 * "results" into one category's AggregateResults, and parseRatedFlavorResults turns each
 * "individual" entry into a per-flavor result. The brand's FlavorMap is built first, from the
 * "brand" object and the optional flavorMapId, and is passed down so each flavor id can be
 * resolved; the brand must therefore be parsed before any result. A missing required key, an
 * unknown category, a scale mismatch or an absent category ends the parse with a JSONException.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Pair;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.models.tastings.describe.results.AggregateResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsColorScale;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsStringScale;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, and parseJson only delegates to the static loader, so one instance can be
 * shared.
 */
public class JsonDescribeResultsParser implements JsonParser<JSONObject, DescribeResults> {

    // Interface

    @Override
    public DescribeResults parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDescribeResultsParser.loadFromJson(jsonObject);
    }

    // Static

    private static DescribeResults loadFromJson(JSONObject jsonObject) throws JSONException {
        // Base tasting
        String tastingId = jsonObject.getString("tastingId");
        // optString with a null fallback yields null when the key is absent, so JsonBrand receives
        // null rather than an empty id.
        String flavorMapId = jsonObject.optString("flavorMapId", null);
        JSONObject JSONBrand = jsonObject.getJSONObject("brand");
        // The brand carries the FlavorMap that every flavor lookup later in this parse depends on.
        Brand brand = JsonBrand.INSTANCE.loadFromJson(JSONBrand, flavorMapId);

        TestMetaData testMetaData = JsonCommonParsers.getTestMetadata(jsonObject);
        TastingMetaData tastingMetaData = JsonCommonParsers.getTastingMetadata(jsonObject);

        boolean blind = jsonObject.optBoolean("blind", false);
        boolean hideTags = jsonObject.optBoolean("hideTags", false);
        boolean excluded = jsonObject.optBoolean("excluded", false);
        String batchId = jsonObject.optString("batch", "");
        String sampleId = jsonObject.optString("sampleId", "");
        Set<Tag> tags = JsonCommonParsers.optTags(jsonObject, "tags");
        List<Taster> tasters = JsonCommonParsers.optTasters(jsonObject, "tasters");

        JSONArray JSONAggregateResults = jsonObject.getJSONArray("results");
        // Each category slot starts as null so the check after the loop can tell whether the
        // response supplied it.
        AggregateResults visualAggregateResults = null;
        AggregateResults aromaAggregateResults = null;
        AggregateResults tasteAggregateResults = null;
        AggregateResults mouthFeelAggregateResults = null;

        // Grouped Results
        for (int i = 0; i < JSONAggregateResults.length(); i++) {
            // Every entry is parsed against the same FlavorMap; an entry with an unknown category
            // string throws inside parseAggregateResults before reaching the switch.
            AggregateResults aggregateResults = parseAggregateResults(JSONAggregateResults.getJSONObject(i), brand.getFlavorMap());
            // If two entries share a category, the later one replaces the earlier; apart from
            // that, the order of entries in the array has no effect.
            switch (aggregateResults.mCategory) {
                case VISUAL:
                    visualAggregateResults = aggregateResults;
                    break;
                case AROMA:
                    aromaAggregateResults = aggregateResults;
                    break;
                case TASTE:
                    tasteAggregateResults = aggregateResults;
                    break;
                case MOUTHFEEL:
                    mouthFeelAggregateResults = aggregateResults;
                    break;
            }
        }

        // All four categories are required. For example, a response with only visual, aroma and
        // taste results fails here rather than building a DescribeResults with a null section.
        if (visualAggregateResults == null || aromaAggregateResults == null || tasteAggregateResults == null || mouthFeelAggregateResults == null) {
            throw new JSONException("Missing aggregate results");
        }

        return new DescribeResults(tastingId, brand, testMetaData, tastingMetaData, visualAggregateResults, aromaAggregateResults, tasteAggregateResults, mouthFeelAggregateResults);

    }

    /**
     * Builds one category's results against the given FlavorMap. The "overall" array becomes the
     * list of RatedFlavor values in array order, and the "individual" array becomes the list of
     * per-flavor RatedFlavorResults.
     */
    private static AggregateResults parseAggregateResults(JSONObject jsonObject, FlavorMap flavorMap) throws JSONException {

        List<RatedFlavor> ratedFlavors = new ArrayList<>();
        ImmutableList.Builder<RatedFlavorResults> flavorsResultsBuilder = ImmutableList.builder();

        // The category string must match exactly and in lower case; "Visual" or "mouthFeel" would
        // reach the default branch and throw.
        String categoryString = jsonObject.getString("category");
        Flavor.Category category = null;
        switch (categoryString) {
            case "visual":
                category = Flavor.Category.VISUAL;
                break;
            case "aroma":
                category = Flavor.Category.AROMA;
                break;
            case "taste":
                category = Flavor.Category.TASTE;
                break;
            case "mouthfeel":
                category = Flavor.Category.MOUTHFEEL;
                break;
            default:
                throw new JSONException("Unknown category type.");
        }

        // Add overall values table
        JSONArray overallArray = jsonObject.getJSONArray("overall");
        for (int i = 0; i < overallArray.length(); i++) {
            JSONObject JSONRatedFlavor = overallArray.getJSONObject(i);
            // JsonDescribeRating resolves each entry against the map; duplicate entries are kept
            // as separate list items.
            RatedFlavor ratedFlavor =
                    JsonDescribeRating.INSTANCE.getRatedFlavor(JSONRatedFlavor, flavorMap);
            ratedFlavors.add(ratedFlavor);
        }

        // Add grouped results
        JSONArray individualArray = jsonObject.getJSONArray("individual");
        for (int i = 0; i < individualArray.length(); i++) {
            JSONObject JSONIndRatedFlavorResults = individualArray.getJSONObject(i);
            RatedFlavorResults ratedFlavorResults =
                    parseRatedFlavorResults(JSONIndRatedFlavorResults, flavorMap);

            flavorsResultsBuilder.add(ratedFlavorResults);
        }
        return new AggregateResults(category, ratedFlavors, flavorsResultsBuilder.build());
    }

    /**
     * Resolves the entry's flavor and builds the result type that matches its data type.
     * String-scale and colour-scale flavors get a map from value to tasters, ordered by how many
     * tasters chose each value; any other data type gets only the flavor and its taster list.
     */
    private static RatedFlavorResults parseRatedFlavorResults(JSONObject jsonObject, FlavorMap flavorMap) throws JSONException {
        String flavorId = jsonObject.getString("flavorId");
        // A missing "custom" reads as false and a missing "name" as an empty string, so a standard
        // flavor entry needs only a flavorId.
        boolean isCustom = jsonObject.optBoolean("custom");
        String customName = jsonObject.optString("name");

        Flavor flavor = flavorMap.get(flavorId, isCustom, customName);

        ImmutableList<Taster> tasters =
                ImmutableList.copyOf(JsonCommonParsers.optTasters(jsonObject, "tasters"));

        switch (flavor.getDataType()) {
            case STRING_SCALE:
                // The data type and the scale object must agree before the cast below; a
                // STRING_SCALE flavor with any other scale is rejected as malformed input.
                if (!(flavor.getScale() instanceof StringScale)) {
                    throw new JSONException("Flavor DataType mismatch");
                }

                JSONArray stringValuesArray = jsonObject.getJSONArray("values");

                // Sort StringValues first
                List<Pair<ScaleStringValue, ImmutableList<Taster>>> stringPairs = new ArrayList<>();
                // Each "values" entry pairs the scale value for its integer "value" index with the
                // tasters listed under that entry.
                for (int i = 0; i < stringValuesArray.length(); i++) {
                    stringPairs.add(
                            new Pair<>(((StringScale) flavor.getScale()).getValue(stringValuesArray.getJSONObject(i).getInt("value")),
                                       ImmutableList.copyOf(
                                               JsonCommonParsers.optTasters(stringValuesArray.getJSONObject(i), "tasters"))));
                }

                // Sorts by descending count of non-null, non-excluded tasters. For example, values
                // picked by 1, 3 and 2 such tasters end up ordered 3, 2, 1. Collections.sort is
                // stable, so ties keep their JSON order.
                Collections.sort(stringPairs, (a, b) -> FluentIterable.from(b.second)
                                                                      .filter(t -> t != null &&
                                                                              !t.isExcluded())
                                                                      .size() -
                                                      FluentIterable.from(a.second)
                                                                    .filter(t -> t != null &&
                                                                            !t.isExcluded())
                                                                    .size());

                // Build a map that keeps the sorted order from above.
                ImmutableMap.Builder<ScaleStringValue, ImmutableList<Taster>> stringValueBuilder = ImmutableMap.builder();
                // ImmutableMap keeps insertion order, so iteration follows the sort. If two
                // entries resolve to the same scale value, build() throws
                // IllegalArgumentException.
                for (Pair<ScaleStringValue, ImmutableList<Taster>> pair : stringPairs) {
                    stringValueBuilder.put(pair.first, pair.second);
                }

                return new RatedFlavorResultsStringScale(flavor,
                                                         tasters,
                                                         stringValueBuilder.build());
            // Follows the same flow as the string-scale case, but against a BeerColorScale.
            case COLOR_SCALE:
                if (!(flavor.getScale() instanceof BeerColorScale)) {
                    throw new JSONException("Flavor DataType mismatch");
                }

                JSONArray JSONBeerColorValues = jsonObject.getJSONArray("values");

                // Sort BeerColorValues first
                List<Pair<ScaleBeerColorValue, ImmutableList<Taster>>> colorPairs = new ArrayList<>();
                for (int i = 0; i < JSONBeerColorValues.length(); i++) {
                    colorPairs.add(
                            new Pair<>(((BeerColorScale) flavor.getScale()).getValue(JSONBeerColorValues.getJSONObject(i).getInt("value")),
                                       ImmutableList.copyOf(
                                               JsonCommonParsers.optTasters(JSONBeerColorValues.getJSONObject(i), "tasters"))));
                }
                // This sort counts every element of each taster list, with no exclusion filter.
                // For example, lists of size 2 and 4 put the size-4 value first; ties keep JSON
                // order.
                Collections.sort(colorPairs, (a,b) -> (b.second).size() - (a.second).size());

                ImmutableMap.Builder<ScaleBeerColorValue, ImmutableList<Taster>> beerColorValueBuilder = ImmutableMap.builder();
                // Insertion order again carries the sort into the map, and duplicate colour values
                // make build() throw.
                for(Pair<ScaleBeerColorValue, ImmutableList<Taster>> pair : colorPairs) {
                    beerColorValueBuilder.put(pair.first, pair.second);
                }

                return new RatedFlavorResultsColorScale(
                        flavor,
                        tasters,
                        beerColorValueBuilder.build());
        }

        // Reached for any data type other than the two scales; in that case the "values" array is
        // not read.
        return new RatedFlavorResults(flavor,
                                      tasters);
    }

}
