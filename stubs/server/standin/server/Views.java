// Stand-in for the app's backend (test and development use only): builds the response shapes shared by many endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Set;

/** Response objects as the app's parsers read them (brand, baselines, template, taster lists, tastings, slots). */
final class Views {
    static final Set<String> DIFFERENCE = Set.of("2-afc", "triangle", "tetrad");
    private final Store s;

    Views(Store s) { this.s = s; }

    static String absolute(Store s, String url) {
        if (url == null || url.isEmpty() || url.contains("://")) return url;
        return s.baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    JsonObject brand(String brandId) {
        JsonObject b = brandId == null ? null : s.brands.get(brandId);
        if (b == null) return Json.obj("id", brandId == null ? "unknown" : brandId, "name", "Unknown brand", "hasBaseline", false, "hasScaledBaseline", false);
        String id = Json.str(b, "id");
        String map = Json.str(b, "flavorMap", "");
        return Json.obj("id", id, "name", Json.str(b, "name"), "flavorMap", map.isEmpty() ? null : map,
                "code", Json.str(b, "code", ""), "tags", Json.array(b, "tags"), "imageUrl", absolute(s, Json.str(b, "imageUrl")),
                "hasBaseline", s.latestBaseline(s.writtenBaselines, id) != null,
                "hasScaledBaseline", s.latestBaseline(s.scaledBaselines, id) != null);
    }

    JsonObject baseline(JsonObject b) {
        JsonObject o = Json.obj("id", Json.str(b, "id"), "brandId", Json.str(b, "brandId"), "createdAt", Json.str(b, "createdAt"));
        for (String k : new String[]{"visualText", "aromaText", "tasteText", "mouthfeelText", "overallText"}) Json.put(o, k, Json.str(b, k));
        return o;
    }

    JsonObject scaledBaseline(JsonObject b) {
        JsonArray attrs = new JsonArray();
        for (JsonObject a : Json.objects(b, "attributes"))
            attrs.add(Json.obj("category", Json.str(a, "category"), "name", Json.str(a, "name", ""), "value", Json.integer(a, "value", 0),
                    "lowAnchor", Json.str(a, "lowAnchor"), "highAnchor", Json.str(a, "highAnchor")));
        return Json.obj("id", Json.str(b, "id"), "brandId", Json.str(b, "brandId"), "attributes", attrs, "createdAt", Json.str(b, "createdAt"));
    }

    /** The tasting's written baseline, else the brand's newest, else an empty placeholder. */
    JsonObject baselineFor(JsonObject t) {
        JsonObject b = s.writtenBaselines.get(Json.str(t, "baselineId", ""));
        if (b == null) b = s.latestBaseline(s.writtenBaselines, Json.str(t, "brandId", ""));
        return b != null ? baseline(b) : Json.obj("id", "none", "brandId", Json.str(t, "brandId", ""), "createdAt", Json.iso(Instant.EPOCH));
    }

    JsonObject scaledBaselineFor(JsonObject t) {
        JsonObject b = s.scaledBaselines.get(Json.str(t, "scaledBaselineId", ""));
        if (b == null) b = s.latestBaseline(s.scaledBaselines, Json.str(t, "brandId", ""));
        return b != null ? scaledBaseline(b)
                : Json.obj("id", "none", "brandId", Json.str(t, "brandId", ""), "attributes", new JsonArray(), "createdAt", Json.iso(Instant.EPOCH));
    }

    JsonObject template(JsonObject tpl) {
        if (tpl == null) return null;
        JsonObject o = Json.copy(tpl);
        o.remove("tenantId");
        return o;
    }

    JsonObject templateFor(JsonObject t) { return template(s.templates.get(Json.str(t, "templateInstanceId", ""))); }

    /** The flavour map a tasting is rated against: its own, else its brand's. */
    String mapOf(JsonObject t) {
        String m = Json.str(t, "flavorMapId", "");
        if (m.isEmpty()) m = Json.str(s.brands.getOrDefault(Json.str(t, "brandId", ""), new JsonObject()), "flavorMap", "");
        return m.isEmpty() ? null : m;
    }

    void testMeta(JsonObject o, JsonObject t) {
        Json.put(o, "blind", Json.bool(t, "blind"));
        Json.put(o, "hideTags", Json.bool(t, "hideTags"));
        Json.put(o, "batch", Json.str(t, "batch", ""));
        Json.put(o, "sampleId", Json.str(t, "sampleId", ""));
        Json.put(o, "showBlindInResults", Json.bool(t, "showBlindInResults"));
        Json.put(o, "excluded", Json.bool(t, "excluded"));
        Json.put(o, "tags", Json.array(t, "tags"));
    }

    JsonArray tasters(JsonObject t) {
        JsonArray a = new JsonArray();
        String tenant = Json.str(t, "tenantId");
        for (String u : s.raters(t)) {
            JsonObject r = s.rating(Json.str(t, "id"), u);
            a.add(s.taster(u, tenant, r != null && Json.bool(r, "excluded")));
        }
        return a;
    }

    /** A tasting as the lists and the per-type parsers read it. */
    JsonObject tasting(JsonObject t, boolean admin) {
        String type = Json.str(t, "type", "");
        String id = Json.str(t, "id");
        JsonObject o = Json.obj("type", type, "tastingId", id);
        Json.put(o, "name", Json.str(t, "name"));
        switch (type) {
            case "panel" -> {
                JsonArray kids = new JsonArray();
                for (JsonObject c : s.children(t)) if (!Json.bool(c, "deleted")) kids.add(tasting(c, admin));
                Json.put(o, "start", Json.iso(s.start(t)));
                Json.put(o, "end", Json.iso(s.end(t)));
                o.add("tastings", kids);
            }
            case "training" -> {
                Json.put(o, "start", Json.iso(s.start(t)));
                Json.put(o, "end", Json.iso(s.end(t)));
                Json.put(o, "controlBrand", Json.has(t, "controlBrandId") ? brand(Json.str(t, "controlBrandId")) : null);
                JsonArray attrs = new JsonArray();
                for (JsonObject a : Json.objects(t, "attributes")) attrs.add(trainingAttribute(a));
                o.add("attributes", attrs);
            }
            default -> {
                if (DIFFERENCE.contains(type)) {
                    Json.put(o, "start", Json.iso(s.start(t)));
                    Json.put(o, "end", Json.iso(s.end(t)));
                    Json.put(o, "instructions", Json.str(t, "instructions"));
                    Json.put(o, "alpha", Json.dbl(t, "alpha"));
                    JsonArray samples = new JsonArray();
                    for (JsonObject sm : Json.objects(t, "samples"))
                        samples.add(Json.obj("designation", Json.str(sm, "designation"), "name", Json.str(sm, "name", ""),
                                "brand", Json.has(sm, "brandId") ? brand(Json.str(sm, "brandId")) : null,
                                "isControl", Json.optBool(sm, "isControl"), "tags", Json.array(sm, "tags")));
                    o.add("samples", samples);
                    JsonArray slots = new JsonArray();
                    boolean reveal = admin || s.closed(t);
                    for (JsonObject sl : Json.objects(t, "slots")) slots.add(slot(t, sl, reveal));
                    o.add("slots", slots);
                    o.add("tags", Json.array(t, "tags"));
                } else {
                    Json.put(o, "brand", brand(Json.str(t, "brandId")));
                    if (!type.equals("hedonic") && !type.equals("descriptive-analysis")) Json.put(o, "flavorMapId", Json.str(t, "flavorMapId"));
                    if (type.equals("release")) o.add("baseline", baselineFor(t));
                    if (type.equals("descriptive-analysis")) o.add("scaledBaseline", scaledBaselineFor(t));
                    if (type.equals("line-score")) Json.put(o, "template", templateFor(t));
                    testMeta(o, t);
                }
            }
        }
        if (!DIFFERENCE.contains(type) && !type.equals("training")) Json.put(o, "expiresAt", Json.iso(s.end(t)));
        o.add("tasters", tasters(t));
        o.addProperty("closed", s.closed(t));
        return o;
    }

    static JsonObject trainingAttribute(JsonObject a) {
        boolean control = Json.bool(a, "control");
        return Json.obj("ordinal", Json.integer(a, "ordinal", 0), "control", control,
                "flavorId", control ? null : Json.str(a, "flavorId"), "intensity", Json.str(a, "intensity", "none"));
    }

    /** A difference slot; designations are hidden from tasters while the test is open. */
    JsonObject slot(JsonObject t, JsonObject sl, boolean reveal) {
        JsonArray order = new JsonArray();
        for (JsonObject so : Json.objects(sl, "sampleOrder"))
            order.add(Json.obj("designation", reveal ? Json.str(so, "designation") : null, "blindCode", Json.str(so, "blindCode", "")));
        String tenant = Json.str(t, "tenantId");
        String claimed = Json.str(sl, "claimedBy"), rated = Json.str(sl, "ratedBy");
        JsonObject r = claimed == null ? null : s.rating(Json.str(t, "id"), claimed);
        boolean excl = r != null && Json.bool(r, "excluded");
        return Json.obj("code", Json.str(sl, "code"), "allocated", claimed != null, "sampleOrder", order,
                "claimed", claimed == null ? null : Json.obj("taster", s.taster(claimed, tenant, excl)),
                "rated", rated == null ? null : Json.obj("taster", s.taster(rated, tenant, excl)));
    }

    /** Image references stored as ids become {id,url}. */
    JsonArray images(JsonObject rating, String key) {
        JsonArray a = new JsonArray();
        for (String id : Json.strings(rating, key)) {
            JsonObject img = s.images.get(id);
            if (img != null) a.add(Json.obj("id", id, "url", absolute(s, Json.str(img, "url"))));
        }
        return a;
    }
}
