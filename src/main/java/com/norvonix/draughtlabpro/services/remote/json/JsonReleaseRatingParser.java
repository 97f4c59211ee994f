/*
 * Converts a release rating between server JSON and ReleaseRating. The loader reads the tasting
 * id, a brand with an optional flavor map, the written baseline, several flags and identifiers,
 * tags, and five category ratings, each holding a true-to-brand flag, a comment and images.
 * encodeReleaseRatingRequest writes the categories back by looking each one up in the rating's
 * category map, and it sends ids instead of nested brand and baseline objects. Encoding errors are
 * logged and yield null.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.models.tastings.release.rating.RatedCategory;
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.google.common.base.Strings;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReleaseRatingParser implements JsonParser<JSONObject, ReleaseRating> {

  @Override
  public ReleaseRating parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  private static ReleaseRating loadFromJson(JSONObject data) throws JSONException {
    String tastingId = data.getString("tastingId");
    // optString with a null fallback passes null to JsonBrand when flavorMapId is absent, not an
    // empty string.
    Brand brand = JsonBrand.INSTANCE.loadFromJson(data.getJSONObject("brand"), data.optString("flavorMapId", null));
    Baseline writtenBaseline = JsonBaseline.INSTANCE.loadFromJson(data.getJSONObject("baseline"));
    // Missing flags default to false and missing batch and sample ids to empty strings, so sparse
    // responses still parse.
    boolean blind = data.optBoolean("blind", false);
    boolean hideTags = data.optBoolean("hideTags", false);
    boolean excluded = data.optBoolean("excluded", false);
    String batchId = data.optString("batch", "");
    String sampleId = data.optString("sampleId", "");
    boolean showBlindInResults = data.optBoolean("showBlindInResults", false);
    Set<Tag> tags = JsonCommonParsers.optTags(data, "tags");

    // optString without a fallback returns an empty string for a missing comment, so each
    // category's comment is never null. Every category uses the same prefix plus TTB, Comment and
    // Images keys.
    RatedCategory visualRatedCategory = new RatedCategory(JsonHelper.optBooleanOrNull(data, "visualTTB"), data.optString("visualComment"), JsonCommonParsers.getImages(data, "visualImages"));
    RatedCategory aromaRatedCategory = new RatedCategory(JsonHelper.optBooleanOrNull(data, "aromaTTB"), data.optString("aromaComment"), JsonCommonParsers.getImages(data, "aromaImages"));
    RatedCategory tasteRatedCategory = new RatedCategory(JsonHelper.optBooleanOrNull(data, "tasteTTB"), data.optString("tasteComment"), JsonCommonParsers.getImages(data, "tasteImages"));
    RatedCategory mouthfeelRatedCategory = new RatedCategory(JsonHelper.optBooleanOrNull(data, "mouthfeelTTB"), data.optString("mouthfeelComment"), JsonCommonParsers.getImages(data, "mouthfeelImages"));
    RatedCategory overallRatedCategory = new RatedCategory(JsonHelper.optBooleanOrNull(data, "overallTTB"), data.optString("overallComment"), JsonCommonParsers.getImages(data, "overallImages"));

    return new ReleaseRating(
        tastingId,
        brand,
        writtenBaseline,
        blind,
        hideTags,
        excluded,
        batchId,
        sampleId,
        showBlindInResults,
        tags,
        visualRatedCategory,
        aromaRatedCategory,
        tasteRatedCategory,
        mouthfeelRatedCategory,
        overallRatedCategory);
  }

  /**
   * The request sends only ids, batch, sample, tags and the category ratings. The blind, hideTags,
   * excluded and showBlindInResults flags that the loader reads are not written back.
   */
  public static JSONObject encodeReleaseRatingRequest(ReleaseRating releaseRating) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("tastingId", releaseRating.getTastingId());
      objectData.put("brandId", releaseRating.getBrand().getId());
      // Strings.emptyToNull turns an empty flavor map id into null, and org.json removes a key put
      // with null, so in that case no flavorMapId field is sent at all.
      objectData.put("flavorMapId", Strings.emptyToNull(releaseRating.getBrand().getFlavorMap().getId()));
      objectData.put("baselineId", releaseRating.getWrittenBaseline().getId());
      objectData.put("batch", releaseRating.getBatchId());
      objectData.put("sampleId", releaseRating.getSampleId());
      JsonCommonParsers.putTags(objectData, "tags", releaseRating.getTags());

      // Visual
      objectData.put("visualTTB", releaseRating.getRatings().get(Flavor.Category.VISUAL).getTrueToBrand());
      objectData.put("visualComment", releaseRating.getRatings().get(Flavor.Category.VISUAL).getComment());
      JsonCommonParsers.putImages(objectData, "visualImages", releaseRating.getRatings().get(Flavor.Category.VISUAL).getImages());

      // Aroma
      objectData.put("aromaTTB", releaseRating.getRatings().get(Flavor.Category.AROMA).getTrueToBrand());
      objectData.put("aromaComment", releaseRating.getRatings().get(Flavor.Category.AROMA).getComment());
      JsonCommonParsers.putImages(objectData, "aromaImages", releaseRating.getRatings().get(Flavor.Category.AROMA).getImages());

      // Taste
      objectData.put("tasteTTB", releaseRating.getRatings().get(Flavor.Category.TASTE).getTrueToBrand());
      objectData.put("tasteComment", releaseRating.getRatings().get(Flavor.Category.TASTE).getComment());
      JsonCommonParsers.putImages(objectData, "tasteImages", releaseRating.getRatings().get(Flavor.Category.TASTE).getImages());

      // Mouthfeel
      objectData.put("mouthfeelTTB", releaseRating.getRatings().get(Flavor.Category.MOUTHFEEL).getTrueToBrand());
      objectData.put("mouthfeelComment", releaseRating.getRatings().get(Flavor.Category.MOUTHFEEL).getComment());
      JsonCommonParsers.putImages(objectData, "mouthfeelImages", releaseRating.getRatings().get(Flavor.Category.MOUTHFEEL).getImages());

      // Overall
      objectData.put("overallTTB", releaseRating.getRatings().get(Flavor.Category.OVERALL).getTrueToBrand());
      objectData.put("overallComment", releaseRating.getRatings().get(Flavor.Category.OVERALL).getComment());
      JsonCommonParsers.putImages(objectData, "overallImages", releaseRating.getRatings().get(Flavor.Category.OVERALL).getImages());
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonReleaseRatingParser", "Error encoding release rating request", e);
      // Returning null means the caller gets no body at all rather than a rating with some
      // categories missing.
      return null;
    }

    return objectData;
  }
}
