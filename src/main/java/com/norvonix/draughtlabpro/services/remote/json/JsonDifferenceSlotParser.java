/*
 * Reads a difference-test slot: its code, whether it is allocated, the ordered list of samples it
 * serves, and the tasters who claimed and rated it. Optional parts get neutral values rather than
 * errors: a slot with no sample order gets an empty list, and a slot that was never claimed or
 * rated gets null for those tasters.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot;
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlotData;
import com.google.common.collect.ImmutableList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDifferenceSlotParser implements JsonParser<JSONObject, DifferenceSlot> {

    // Interface

    @Override
    public DifferenceSlot parseJson(JSONObject jsonObject) throws JSONException {
        return JsonDifferenceSlotParser.loadFromJson(jsonObject);
    }

    // Static

    public static DifferenceSlot loadFromJson(JSONObject jsonObject) throws JSONException {
        String code = jsonObject.getString("code");
        // Unlike the optional parts, "allocated" is required and must be a boolean.
        boolean allocated = jsonObject.getBoolean("allocated");

        // optJSONArray returns null for a missing or non-array sampleOrder, and the helper maps
        // that null to an empty list.
        ImmutableList<DifferenceSlotData> slotData = parseDifferenceSlotData(jsonObject.optJSONArray("sampleOrder"));

        Taster claimedBy = null;
        // "claimed" and "rated" each wrap a "taster" object; without the key, the taster stays
        // null.
        if (jsonObject.has("claimed")) {
            claimedBy = JsonCommonParsers.getTaster(jsonObject.getJSONObject("claimed").getJSONObject("taster"));
        }

        Taster ratedBy = null;
        if (jsonObject.has("rated")) {
            ratedBy = JsonCommonParsers.getTaster(jsonObject.getJSONObject("rated").getJSONObject("taster"));
        }

        return new DifferenceSlot(code, slotData, allocated, claimedBy, ratedBy);
    }

    /**
     * Keeps the entries in array order, since that order is the sample sequence for the slot.
     */
    private static ImmutableList<DifferenceSlotData> parseDifferenceSlotData(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return ImmutableList.of();
        }

        ImmutableList.Builder<DifferenceSlotData> result = new ImmutableList.Builder<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject JSONDifferenceSlotData = jsonArray.getJSONObject(i);
            // Each entry must have a blindCode, while designation falls back to an empty string.
            String designation = JSONDifferenceSlotData.optString("designation", "");
            String blindCode = JSONDifferenceSlotData.getString("blindCode");
            DifferenceSlotData slotData = new DifferenceSlotData(designation, blindCode);
            result.add(slotData);
        }

        return result.build();
    }

}
