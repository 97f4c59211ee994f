/*
 * Parses a difference-test rating and encodes a rating's answers back into a request. A rating is
 * made of the test id, the excluded flag, the rater's slot, the list of integer selections and
 * optional comments. Reading the slot is delegated to JsonDifferenceSlotParser's static loader.
 * The encoder logs a JSONException through AnalyticsService and returns null.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import android.util.Log;

import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating;
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot;
import com.norvonix.draughtlabpro.services.AnalyticsService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDifferenceRatingParser implements JsonParser<JSONObject, DifferenceRating> {

    // Interface

    @Override
    public DifferenceRating parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDifferenceRatingParser.loadFromJson(jsonObject);
    }

    // Static

    private static DifferenceRating loadFromJson(JSONObject jsonObject) throws JSONException {
        String testId = jsonObject.getString("tastingId");
        // optBoolean without a fallback reads a missing "excluded" as false.
        boolean excluded = jsonObject.optBoolean("excluded");
        DifferenceSlot differenceSlot = JsonDifferenceSlotParser.loadFromJson(jsonObject.getJSONObject("slot"));
        List<Integer> selections = new ArrayList<>();
        String comments = jsonObject.optString("comments", "");
        // Selections keep their JSON order; an element that cannot be read as an int makes getInt
        // throw JSONException.
        JSONArray JSONSelections = jsonObject.getJSONArray("selections");
        for (int i = 0; i < JSONSelections.length(); i++) {
            selections.add(JSONSelections.getInt(i));
        }

        return new DifferenceRating(testId, excluded, differenceSlot, selections, comments);
    }

    public static JSONObject encodeDifferenceRatingRequest(DifferenceRating differenceRating) {
        JSONObject result = new JSONObject();

        try {
            JSONArray arr = new JSONArray();
            // Copies the selections in list order, so index positions match the model's list.
            for(int i = 0; i < differenceRating.getSelections().size(); i++) {
                arr.put(differenceRating.getSelections().get(i));
            }

            // Only comments and selections go into the body; the test id, excluded flag and slot
            // are not written.
            result.put("comments", differenceRating.getComments());
            result.put("selections", arr);

            return result;
        } catch (JSONException e) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "JsonDifferenceRatingParser", "Error encoding difference rating request", e);
            return null;
        }
    }

}
