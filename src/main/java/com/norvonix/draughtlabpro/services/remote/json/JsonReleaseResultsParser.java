/*
 * Parses the results of a release tasting. It reads the top-level id, brand, baseline and both
 * metadata blocks, two optional summary figures, and a ratings array with one entry per taster.
 * parseRatedReleaseResponses walks that array and builds an immutable list. Each entry holds the
 * taster plus a true-to-brand flag, a comment and images for five categories, under the same key
 * names the release rating parser uses.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData;
import com.norvonix.draughtlabpro.models.tasting.TestMetaData;
import com.norvonix.draughtlabpro.models.tastings.release.results.RatedReleaseResults;
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults;
import com.google.common.collect.ImmutableList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReleaseResultsParser implements JsonParser<JSONObject, ReleaseResults> {

  @Override
  public ReleaseResults parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  private static ReleaseResults loadFromJson(JSONObject data) throws JSONException {
    String id = data.getString("tastingId");
    // The flavor map id sits beside the brand object rather than inside it, and it falls back to
    // null when absent.
    Brand brand = JsonBrand.INSTANCE.loadFromJson(data.getJSONObject("brand"), data.optString("flavorMapId", null));
    Baseline baseline = JsonBaseline.INSTANCE.loadFromJson(data.getJSONObject("baseline"));
    TestMetaData testMetaData = JsonCommonParsers.getTestMetadata(data);
    TastingMetaData tastingMetaData = JsonCommonParsers.getTastingMetadata(data);
    // The two summary figures are kept as boxed types, so the model receives whatever JsonHelper
    // returns for these keys, including null, instead of a primitive default.
    Double defectPercentage = JsonHelper.optDoubleOrNull(data, "defectPercentage");
    Boolean inControlLimits = JsonHelper.optBooleanOrNull(data, "inControlLimits");
    // ratings is required: getJSONArray throws JSONException when it is missing, while an empty
    // array yields an empty list.
    ImmutableList<RatedReleaseResults> ratings = parseRatedReleaseResponses(data.getJSONArray("ratings"));

    return new ReleaseResults(id, brand, baseline, testMetaData, tastingMetaData, defectPercentage, inControlLimits, ratings);
  }

  /**
   * Builds the list in array order. An element that is not an object throws JSONException and
   * discards every rating parsed so far.
   */
  private static ImmutableList<RatedReleaseResults> parseRatedReleaseResponses(JSONArray ratingArray) throws JSONException {
    ImmutableList.Builder<RatedReleaseResults> ratings = new ImmutableList.Builder<>();
    int n = ratingArray.length();

    for (int i = 0; i < n; ++i) {
      JSONObject ratingObject = ratingArray.getJSONObject(i);

      // The taster comes from each rating's nested user key, not from the top-level object.
      Taster taster = JsonCommonParsers.getTaster(ratingObject, "user");

      Boolean visualTrueToBrand = JsonHelper.optBooleanOrNull(ratingObject, "visualTTB");
      // optString returns an empty string when a comment key is missing, so none of the five
      // comments is ever null.
      String visualComment = ratingObject.optString("visualComment");

      Boolean aromaTrueToBrand = JsonHelper.optBooleanOrNull(ratingObject, "aromaTTB");
      String aromaComment = ratingObject.optString("aromaComment");

      Boolean tasteTrueToBrand = JsonHelper.optBooleanOrNull(ratingObject, "tasteTTB");
      String tasteComment = ratingObject.optString("tasteComment");

      Boolean mouthfeelTrueToBrand = JsonHelper.optBooleanOrNull(ratingObject, "mouthfeelTTB");
      String mouthfeelComment = ratingObject.optString("mouthfeelComment");

      Boolean overallTrueToBrand = JsonHelper.optBooleanOrNull(ratingObject, "overallTTB");
      String overallComment = ratingObject.optString("overallComment");

      // The constructor takes each category as flag, comment and images, in the order visual,
      // aroma, taste, mouthfeel, overall. Swapping two arguments of the same type would still
      // compile but mix up the categories.
      ratings.add(
          new RatedReleaseResults(
          taster,
          visualTrueToBrand,
          visualComment,
          JsonCommonParsers.getImages(ratingObject, "visualImages"),
          aromaTrueToBrand,
          aromaComment,
          JsonCommonParsers.getImages(ratingObject, "aromaImages"),
          tasteTrueToBrand,
          tasteComment,
          JsonCommonParsers.getImages(ratingObject, "tasteImages"),
          mouthfeelTrueToBrand,
          mouthfeelComment,
          JsonCommonParsers.getImages(ratingObject, "mouthfeelImages"),
          overallTrueToBrand,
          overallComment,
          JsonCommonParsers.getImages(ratingObject, "overallImages")
          ));
    }

    // build() yields an ImmutableList, so callers cannot add or remove ratings from the parsed
    // results.
    return ratings.build();
  }
}
