/*
 * Builds a PanelTasting from JSON. The id, name and a start/end schedule read through JsonHelper
 * are combined with the tastings parsed by JsonTastingList and the tasters read by
 * JsonCommonParsers, all from the same object.
 */
package com.norvonix.draughtlabpro.services.remote.json;

import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting;
import com.quaveria.androidcommon.components.datetime.InstantRange;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Instant;

public class JsonPanelTastingParser implements JsonParser<JSONObject, PanelTasting> {

  @Override
  public PanelTasting parseJson(JSONObject data) throws JSONException {
    return loadFromJson(data);
  }

  public static PanelTasting loadFromJson(JSONObject data) throws JSONException {
    String id = data.getString("tastingId");
    String name = data.getString("name");
    Instant start = JsonHelper.getInstant(data, "start");
    Instant end = JsonHelper.getInstant(data, "end");
    // The two instants are paired as given; no order between them is checked here.
    InstantRange schedule = new InstantRange(start, end);
    List<Tasting> tastings = JsonTastingList.INSTANCE.loadFromJson(data);
    List<Taster> tasters = JsonCommonParsers.optTasters(data, "tasters");
    // getBoolean throws JSONException when closed is absent or not a boolean, so a response
    // without it fails instead of defaulting to open.
    boolean closed = data.getBoolean("closed");

    return new PanelTasting(id, name, schedule, tastings, tasters, closed);
  }
}
