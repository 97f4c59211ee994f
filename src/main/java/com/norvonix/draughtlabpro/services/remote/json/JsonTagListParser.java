/*
 * Reads the required tags array of plain strings and wraps each name in a Tag, keeping the array
 * order and any duplicates.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.tag.Tag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTagListParser implements JsonParser<JSONObject, List<Tag>> {

  @Override
  public List<Tag> parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  private static List<Tag> loadFromJson(JSONObject data) throws JSONException {
    JSONArray tagsArray = data.getJSONArray("tags");
    List<Tag> tags = new ArrayList<>();

    for (int i = 0; i < tagsArray.length(); i++) {
      // getString turns non-string elements such as numbers into their text rather than failing.
      String name = tagsArray.getString(i);
      tags.add(new Tag(name));
    }

    return tags;
  }
}
