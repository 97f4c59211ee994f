/*
 * Maps a panel's test to and from JSON by handing it to the parser for its kind. Loading switches
 * on the "type" string in the JSON; encoding switches on the Test's own type enum. The two
 * switches list the same five kinds and must be extended together. Descriptive analysis is loaded
 * through a fresh parser instance, line score through a shared object, and the rest through static
 * methods.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.models.tasting.Test;
import com.norvonix.draughtlabpro.models.tastings.describe.test.DescribeTest;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test.DescriptiveAnalysisTest;
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.HedonicTest;
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTest;
import com.norvonix.draughtlabpro.models.tastings.release.test.ReleaseTest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a panel's test through the parser of its type, chosen by the "type" value.
 */
public class JsonTestParser {

  public static Test loadFromJson(JSONObject data) throws JSONException {
    // getString throws JSONException when "type" is absent, so data without a type fails here
    // before any parser is chosen.
    String type = data.getString("type");
    switch (type) {
      // The JSON string is "description", while the matching enum value used for encoding is
      // DESCRIBE.
      case "description":
        return JsonDescribeTestParser.loadFromJson(data);
      case "release":
        return JsonReleaseTestParser.loadFromJson(data);
      case "hedonic":
        return JsonHedonicTestParser.loadFromJson(data);
      case "descriptive-analysis":
        return new JsonDescriptiveAnalysisTestParser().parseJson(data);
      case "line-score":
        return JsonLineScoreTest.INSTANCE.loadFromJson(data);
      default:
        // An unknown type string fails the whole load instead of returning null, so callers
        // receive either a Test or an exception.
        throw new JSONException("Unsupported test type " + type);
    }
  }

  /**
   * Null when the test's type has no encoder or encoding failed.
   */
  @Nullable
  public static JSONObject encodeTestRequest(Test test) {
    // Each case casts to the concrete class, so getType must agree with the object's real class;
    // otherwise the cast throws ClassCastException.
    switch (test.getType()) {
      case DESCRIBE:
        return JsonDescribeTestParser.encodeDescribeTestRequest((DescribeTest) test);
      case RELEASE:
        return JsonReleaseTestParser.encodeReleaseTestRequest((ReleaseTest) test);
      case HEDONIC:
        return JsonHedonicTestParser.encodeHedonicTestRequest((HedonicTest) test);
      case DESCRIPTIVE_ANALYSIS:
        return JsonDescriptiveAnalysisTestParser.encodeDescriptiveAnalysisTestRequest((DescriptiveAnalysisTest) test);
      case LINESCORE:
        return JsonLineScoreTest.INSTANCE.encodeLineScoreTestRequest((LineScoreTest) test);
      default:
        return null;
    }
  }
}
