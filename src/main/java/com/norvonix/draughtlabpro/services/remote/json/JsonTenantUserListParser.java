/*
 * Parses the users array of a response into TenantUser objects, handing each element to
 * JsonTenantUserParser in array order.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.user.TenantUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTenantUserListParser implements JsonParser<JSONObject, List<TenantUser>> {

  @Override
  public List<TenantUser> parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  private static List<TenantUser> loadFromJson(JSONObject data) throws JSONException {
    JSONArray tastersArray = data.getJSONArray("users");
    List<TenantUser> tenantUsers = new ArrayList<>();

    // An element that is not a JSON object, or one that makes JsonTenantUserParser throw
    // JSONException, aborts the whole list. An empty array gives an empty list.
    for (int i = 0; i < tastersArray.length(); i++) {
      JSONObject tastingUserObject = tastersArray.getJSONObject(i);
      tenantUsers.add(JsonTenantUserParser.loadFromJson(tastingUserObject));
    }

    return tenantUsers;
  }
}
