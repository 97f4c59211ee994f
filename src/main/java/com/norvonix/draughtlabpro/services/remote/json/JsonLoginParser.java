/*
 * Parses the login response into a token pair and a user, and builds the JSON bodies for login,
 * token refresh and notification-token registration. The tokens and the user fields are all read
 * from one top-level object. Each encoder fills a fresh JSONObject; on JSONException it logs
 * through AnalyticsService and returns null, so callers must handle a null body.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.models.user.UserToken;
import com.norvonix.draughtlabpro.services.AnalyticsService;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonLoginParser implements JsonParser<JSONObject, Pair<UserToken, User>> {

  @Override
  public Pair<UserToken, User> parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  private static Pair<UserToken, User> loadFromJson(JSONObject data) throws JSONException {
    // Both tokens are required: getString throws JSONException if either is missing, so a response
    // without a refresh token fails the parse.
    UserToken userToken = new UserToken(data.getString("accessToken"), data.getString("refreshToken"));
    // JsonUser reads from the same object as the tokens, not from a nested user object.
    User user = JsonUser.INSTANCE.loadFromJson(data);

    return new Pair<>(userToken, user);
  }

  /**
   * org.json removes a key whose value is put as null. A null deviceName, for example, gives a
   * body without that field rather than a JSON null.
   */
  public static JSONObject encodeLoginRequest(String email, String password, String deviceId, String deviceType, String deviceName) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("email", email);
      objectData.put("password", password);
      objectData.put("deviceId", deviceId);
      objectData.put("deviceType", deviceType);
      objectData.put("deviceName", deviceName);
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonLoginParser", "Error encoding login request", e);
      return null;
    }

    return objectData;
  }

  public static JSONObject encodeLoginRefreshRequest(String refreshToken, String deviceId, String deviceType, String deviceName) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("refreshToken", refreshToken);
      objectData.put("deviceId", deviceId);
      objectData.put("deviceType", deviceType);
      objectData.put("deviceName", deviceName);
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonLoginParser", "Error encoding login refresh request", e);
      return null;
    }

    return objectData;
  }

  public static JSONObject encodeNotificationRequest(String notificationToken, String refreshToken) {
    JSONObject objectData = new JSONObject();

    try {
      objectData.put("refreshToken", refreshToken);
      objectData.put("notificationToken", notificationToken);
    } catch (JSONException e) {
      AnalyticsService.INSTANCE.log(Log.ERROR, "JsonLoginParser", "Error encoding notification request", e);
      return null;
    }

    return objectData;
  }
}
