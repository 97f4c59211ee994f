/*
 * Reads and writes the tastings array of tests. loadFromJson parses each element through
 * JsonTestParser, and encodeTestListRequest encodes each Test back into a JSONArray in list order.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.tasting.Test;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTestListParser implements JsonParser<JSONObject, List<Test>> {

  @Override
  public List<Test> parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  public static List<Test> loadFromJson(JSONObject data) throws JSONException {
    // getJSONArray throws JSONException when tastings is missing; an empty array gives an empty
    // list.
    JSONArray testsJson = data.getJSONArray("tastings");
    List<Test> testList = new ArrayList<>();

    for (int i = 0; i < testsJson.length(); i++) {
      JSONObject testJson = testsJson.getJSONObject(i);
      testList.add(JsonTestParser.loadFromJson(testJson));
    }

    return testList;
  }

  public static JSONArray encodeTestListRequest(List<Test> tests) {
    JSONArray arrayData = new JSONArray();

    for (Test test : tests) {
      JSONObject objectData = JsonTestParser.encodeTestRequest(test);

      // Null results are skipped, so the array may hold fewer entries than the list, and it never
      // holds a JSON null.
      if (objectData != null) {
        arrayData.put(objectData);
      }
    }

    return arrayData;
  }
}
