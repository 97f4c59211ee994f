/*
 * Converts a panel between JSON and PanelTest. The loader reads the id, the name, a start/end
 * schedule and the nested tests; encodePanelRequest writes the same fields back. Dates pass
 * through JsonHelper in both directions and the test list through JsonTestListParser, so both
 * directions share those helpers' formats.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.tasting.Test;
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.quaveria.androidcommon.components.datetime.InstantRange;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Instant;

public class JsonPanelParser implements JsonParser<JSONObject, PanelTest> {

  @Override
  public PanelTest parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  public static PanelTest loadFromJson(JSONObject data) throws JSONException {
    String id = data.getString("panelId");
    String name = data.getString("name");
    Instant start = JsonHelper.getInstant(data, "start");
    Instant end = JsonHelper.getInstant(data, "end");
    // InstantRange just pairs the two instants; no order between start and end is checked here.
    InstantRange schedule = new InstantRange(start, end);
    // The tests are read from this panel object's own tastings array, the same key the encoder
    // writes below.
    List<Test> tests = JsonTestListParser.loadFromJson(data);

    return new PanelTest(id, name, schedule, tests);
  }

  public static JSONObject encodePanelRequest(PanelTest panel) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("panelId", panel.getId());
      objectData.put("name", panel.getName());
      JsonHelper.putInstant(objectData, "start", panel.getSchedule().getStart());
      JsonHelper.putInstant(objectData, "end", panel.getSchedule().getEnd());
      // Tests that fail to encode are left out of the array, so the panel request can still
      // succeed with fewer tastings than the model holds.
      objectData.put("tastings", JsonTestListParser.encodeTestListRequest(panel.getTests()));
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonPanelParser", "Error encoding panel request", e);
      return null;
    }

    return objectData;
  }
}
