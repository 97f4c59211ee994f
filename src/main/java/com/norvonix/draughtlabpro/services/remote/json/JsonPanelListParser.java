/*
 * Turns the server's panel list response into PanelTest objects. It reads the required panels
 * array and passes each element, in array order, to JsonPanelParser.loadFromJson.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPanelListParser implements JsonParser<JSONObject, List<PanelTest>> {

  @Override
  public List<PanelTest> parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  private static List<PanelTest> loadFromJson(JSONObject data) throws JSONException {
    JSONArray panelsArray = data.getJSONArray("panels");
    List<PanelTest> panels = new ArrayList<>();

    // An element that is not an object, or a panel that fails to parse, throws JSONException and
    // aborts the whole list. An empty array yields an empty list.
    for (int i = 0; i < panelsArray.length(); i++) {
      JSONObject panelObject = panelsArray.getJSONObject(i);
      panels.add(JsonPanelParser.loadFromJson(panelObject));
    }

    return panels;
  }
}
