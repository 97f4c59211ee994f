// Stand-in for the app's backend (test and development use only): tasting lists, panels, tasting properties, training tests, dashboard.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Access;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Req;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class Tastings {
    private static final Set<String> TEST_TYPES = Set.of("description", "hedonic", "release", "descriptive-analysis", "line-score");
    private final Store s;
    private final Views v;

    Tastings(Store s) { this.s = s; this.v = new Views(s); }

    void register(StandInServer srv) {
        srv.route("GET", "tastings/available", Access.MEMBER, r -> list(r, available(r, r.q("grouping")), false));
        srv.route("GET", "tastings/results", Access.MEMBER, r -> list(r, mine(r, r.q("grouping")), true));
        srv.route("GET", "tastings", Access.MEMBER, r -> list(r, results(r, r.q("grouping")), true));
        srv.route("DELETE", "tastings/{id}", Access.ADMIN, r -> flag(r, "deleted", true));
        srv.route("PUT", "tastings/{id}/restore", Access.ADMIN, r -> flag(r, "deleted", false));
        srv.route("PUT", "tastings/{id}/markdone", Access.ADMIN, r -> flag(r, "closed", true));
        srv.route("PUT", "tastings/{id}/properties", Access.ADMIN, this::properties);
        srv.route("GET", "tastepanels/combined", Access.ADMIN, this::combined);
        srv.route("GET", "tastepanels/{id}", Access.MEMBER, r -> v.tasting(panel(r), r.admin));
        srv.route("GET", "tastepanels/{id}/ordered", Access.MEMBER, r -> v.tasting(panel(r), r.admin));
        srv.route("PUT", "tastepanels", Access.ADMIN, this::savePanel);
        srv.route("PUT", "tastepanels/individual", Access.ADMIN, this::saveIndividual);
        srv.route("GET", "trainingtastings/{id}", Access.MEMBER, r -> trainingTest(tasting(r, r.p("id"), "training")));
        srv.route("PUT", "trainingtastings", Access.ADMIN, r -> trainingTest(saveTraining(r, r.json())));
        srv.route("GET", "dashboard", Access.MEMBER, this::dashboard);
    }

    // ---------------------------------------------------------------- lookups

    JsonObject tasting(Req r, String id, String type) {
        JsonObject t = id == null ? null : s.tastings.get(id);
        if (t == null || !r.tenantId.equals(Json.str(t, "tenantId"))) throw new HttpError(404, "No such tasting.");
        if (type != null && !type.equals(Json.str(t, "type"))) throw new HttpError(404, "This tasting is not of type " + type + ".");
        return t;
    }

    private JsonObject panel(Req r) { return tasting(r, r.p("id"), "panel"); }

    private Object flag(Req r, String key, boolean value) {
        tasting(r, r.p("id"), null).addProperty(key, value);
        return new JsonObject();
    }

    private Object properties(Req r) {
        JsonObject t = tasting(r, r.p("id"), null), b = r.json();
        if (Json.has(b, "excluded")) t.addProperty("excluded", Json.bool(b, "excluded"));
        if (Json.has(b, "showBlindInResults")) t.addProperty("showBlindInResults", Json.bool(b, "showBlindInResults"));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- lists

    private List<JsonObject> topLevel(Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.tastings.values())
            if (r.tenantId.equals(Json.str(t, "tenantId")) && Json.str(t, "panelId") == null && p.test(t)) out.add(t);
        return out;
    }

    static boolean inGrouping(JsonObject t, String g) {
        boolean panel = "panel".equals(Json.str(t, "type"));
        return g == null || g.isEmpty() || g.equals("all") || (g.equals("panels") == panel);
    }

    private boolean training(JsonObject t) { return "training".equals(Json.str(t, "type")); }

    List<JsonObject> available(Req r, String g) {
        Instant now = Instant.now();
        List<JsonObject> out = topLevel(r, t -> !s.deleted(t) && !s.closed(t) && !s.start(t).isAfter(now) && inGrouping(t, g));
        out.sort(Comparator.comparing(s::end));
        return out;
    }

    List<JsonObject> mine(Req r, String g) {
        String me = r.userId();
        List<JsonObject> out = topLevel(r, t -> !s.deleted(t) && inGrouping(t, g) && s.raters(t).contains(me));
        out.sort(Comparator.comparing(s::end).reversed());
        return out;
    }

    List<JsonObject> results(Req r, String g) {
        boolean archived = r.qb("archived"), forTraining = r.qb("forTraining");
        List<String> maps = r.qs("flavorMaps"), tags = r.qs("brandTags");
        Instant now = Instant.now();
        List<JsonObject> out = topLevel(r, t -> Json.bool(t, "deleted") == archived && training(t) == forTraining
                && !s.start(t).isAfter(now) && inGrouping(t, g) && filters(t, maps, tags));
        out.sort(Comparator.comparing(s::end).reversed());
        return out;
    }

    /** Flavour-map and brand-tag filters; a panel matches when one of its tests does. */
    private boolean filters(JsonObject t, List<String> maps, List<String> tags) {
        if (maps.isEmpty() && tags.isEmpty()) return true;
        if ("panel".equals(Json.str(t, "type"))) {
            for (JsonObject c : s.children(t)) if (filters(c, maps, tags)) return true;
            return false;
        }
        String map = v.mapOf(t);
        if (!maps.isEmpty() && !maps.contains(map == null ? "none" : map)) return false;
        if (tags.isEmpty()) return true;
        JsonObject b = s.brands.get(Json.str(t, "brandId", ""));
        List<String> have = new ArrayList<>();
        for (String x : Json.strings(b, "tags")) have.add(x.toLowerCase());
        for (String x : tags) if (!have.contains(x.toLowerCase())) return false;
        return true;
    }

    private JsonObject list(Req r, List<JsonObject> all, boolean paged) {
        int off = Math.max(0, r.qi("offset", 0)), lim = r.qi("limit", Integer.MAX_VALUE);
        JsonArray a = new JsonArray();
        for (int i = off; i < all.size() && i - off < lim; i++) a.add(v.tasting(all.get(i), r.admin));
        JsonObject o = Json.obj("tastings", a);
        if (paged) o.addProperty("total", all.size());
        return o;
    }

    private Object combined(Req r) {
        boolean archived = r.qb("archived"), forTraining = r.qb("forTraining");
        List<JsonObject> all = topLevel(r, t -> Json.bool(t, "deleted") == archived && training(t) == forTraining && !Json.bool(t, "spot"));
        all.sort(Comparator.comparing(s::start).reversed());
        return list(r, all, false);
    }

    // ---------------------------------------------------------------- saving panels and tests

    private Object savePanel(Req r) {
        JsonObject b = r.json();
        String id = Json.str(b, "panelId", Json.str(b, "tastingId"));
        JsonObject p = id == null ? null : s.tastings.get(id);
        if (p == null) {
            p = Json.obj("id", id == null ? Store.newId() : id, "tenantId", r.tenantId, "type", "panel", "createdBy", r.userId());
            s.tastings.put(Json.str(p, "id"), p);
        } else if (!r.tenantId.equals(Json.str(p, "tenantId")) || !"panel".equals(Json.str(p, "type"))) {
            throw new HttpError(400, "Not a panel of this organization.");
        }
        String name = Json.str(b, "name", "").trim();
        if (name.isEmpty()) throw new HttpError(400, "A panel name is required.");
        Instant start = Json.time(b, "start"), end = Json.time(b, "end");
        if (start == null || end == null || !end.isAfter(start)) throw new HttpError(400, "The panel needs a start before its end.");
        p.addProperty("name", name);
        p.addProperty("start", Json.iso(start));
        p.addProperty("end", Json.iso(end));
        List<String> before = Json.strings(p, "tastings"), now = new ArrayList<>();
        for (JsonObject tr : Json.objects(b, "tastings")) {
            JsonObject t = saveTest(r, tr, Json.str(p, "id"));
            now.add(Json.str(t, "id"));
        }
        for (String old : before) if (!now.contains(old) && s.tastings.containsKey(old)) s.tastings.get(old).addProperty("deleted", true);
        p.add("tastings", Json.el(now));
        return v.tasting(p, true);
    }

    private Object saveIndividual(Req r) {
        JsonObject b = r.json();
        String type = Json.str(b, "type");
        JsonObject t = type == null && Json.has(b, "attributes") ? saveTraining(r, b) : saveTest(r, b, null);
        return v.tasting(t, true);
    }

    /** Creates or updates one test from its request form (brandId etc.); only keys present are changed. */
    JsonObject saveTest(Req r, JsonObject b, String panelId) {
        String id = Json.str(b, "tastingId");
        JsonObject t = id == null ? null : s.tastings.get(id);
        String type = Json.str(b, "type", t == null ? null : Json.str(t, "type"));
        if (type == null || !TEST_TYPES.contains(type)) throw new HttpError(400, "Unsupported test type: " + type);
        if (t == null) {
            t = Json.obj("id", id == null ? Store.newId() : id, "tenantId", r.tenantId, "type", type, "createdBy", r.userId());
            if (panelId == null) { t.addProperty("start", Json.iso(Instant.now())); t.addProperty("end", Json.iso(Instant.now().plus(Duration.ofDays(7)))); }
            s.tastings.put(Json.str(t, "id"), t);
        } else if (!r.tenantId.equals(Json.str(t, "tenantId"))) {
            throw new HttpError(400, "Not a test of this organization.");
        }
        t.addProperty("type", type);
        if (panelId != null) t.addProperty("panelId", panelId);
        t.remove("deleted");
        String brandId = Json.str(b, "brandId", Json.str(t, "brandId"));
        JsonObject brand = brandId == null ? null : s.brands.get(brandId);
        if (brand == null || !r.tenantId.equals(Json.str(brand, "tenantId"))) throw new HttpError(400, "The test needs a brand of this organization.");
        t.addProperty("brandId", brandId);
        for (String k : new String[]{"flavorMapId", "baselineId", "scaledBaselineId", "templateInstanceId"}) {
            if (Json.has(b, k)) t.addProperty(k, Json.str(b, k));
            else if (k.equals("flavorMapId") || k.equals("baselineId") || k.equals("scaledBaselineId")) t.remove(k);
        }
        if (type.equals("line-score") && !s.templates.containsKey(Json.str(t, "templateInstanceId", "")))
            throw new HttpError(400, "A line score test needs a known template.");
        for (String k : new String[]{"blind", "hideTags", "excluded", "showBlindInResults"}) if (Json.has(b, k)) t.addProperty(k, Json.bool(b, k));
        for (String k : new String[]{"batch", "sampleId"}) if (Json.has(b, k)) t.addProperty(k, Json.str(b, k));
        if (Json.has(b, "tags")) t.add("tags", Json.array(b, "tags"));
        return t;
    }

    JsonObject saveTraining(Req r, JsonObject b) {
        String id = Json.str(b, "tastingId");
        JsonObject t = id == null ? null : s.tastings.get(id);
        if (t == null) {
            t = Json.obj("id", id == null ? Store.newId() : id, "tenantId", r.tenantId, "type", "training", "createdBy", r.userId());
        } else if (!r.tenantId.equals(Json.str(t, "tenantId")) || !"training".equals(Json.str(t, "type"))) {
            throw new HttpError(400, "Not a training test of this organization.");
        }
        String name = Json.str(b, "name", "").trim();
        Instant start = Json.time(b, "start"), end = Json.time(b, "end");
        if (name.isEmpty() || start == null || end == null) throw new HttpError(400, "A training test needs a name, a start and an end.");
        JsonArray attrs = new JsonArray();
        int i = 0;
        for (JsonObject a : Json.objects(b, "attributes")) {
            boolean control = Json.bool(a, "control");
            String f = Json.str(a, "flavorId");
            if (!control && f == null) throw new HttpError(400, "A training sample needs a flavor or the control.");
            attrs.add(Json.obj("ordinal", Json.integer(a, "ordinal", i), "control", control, "flavorId", control ? null : f,
                    "intensity", Json.str(a, "intensity", "none")));
            i++;
        }
        t.addProperty("name", name);
        t.addProperty("start", Json.iso(start));
        t.addProperty("end", Json.iso(end));
        String cb = Json.str(b, "controlBrandId");
        if (cb != null) t.addProperty("controlBrandId", cb); else t.remove("controlBrandId");
        t.add("attributes", attrs);
        s.tastings.put(Json.str(t, "id"), t);
        return t;
    }

    JsonObject trainingTest(JsonObject t) {
        JsonObject o = v.tasting(t, true);
        return Json.obj("tastingId", Json.str(o, "tastingId"), "name", Json.str(o, "name"), "start", Json.str(o, "start"),
                "end", Json.str(o, "end"), "controlBrand", Json.objOf(o, "controlBrand"), "attributes", o.get("attributes"));
    }

    // ---------------------------------------------------------------- dashboard

    private Object dashboard(Req r) {
        JsonObject avail = new JsonObject(), availTasters = new JsonObject(), res = new JsonObject(), my = new JsonObject();
        for (String g : new String[]{"all", "panels", "spot"}) {
            List<JsonObject> a = available(r, g);
            Set<String> tasters = new HashSet<>();
            for (JsonObject t : a) tasters.addAll(s.raters(t));
            avail.addProperty(g, a.size());
            availTasters.addProperty(g, tasters.size());
            Instant now = Instant.now();
            res.addProperty(g, topLevel(r, t -> !Json.bool(t, "deleted") && !training(t) && !s.start(t).isAfter(now) && inGrouping(t, g)).size());
            my.addProperty(g, mine(r, g).size());
        }
        JsonArray pages = new JsonArray();
        for (JsonObject m : s.dashboardMessages) {
            JsonObject p = Json.copy(m);
            p.addProperty("type", "message");
            pages.add(p);
        }
        pages.add(totals(r.tenantId));
        return Json.obj("availableTastingsCounts", avail, "availableTastingsTastersCounts", availTasters,
                "tastingResultsCounts", res, "myResultsCounts", my, "clientVersionObsolete", s.clientVersionObsolete, "pages", pages);
    }

    /** Weeks in a row (back from now) with a rating, brands with a rated test, and distinct tasters. */
    private JsonObject totals(String tenantId) {
        Set<String> brands = new HashSet<>(), tasters = new HashSet<>();
        List<Instant> when = new ArrayList<>();
        for (JsonObject t : s.tastings.values()) {
            if (!tenantId.equals(Json.str(t, "tenantId")) || "panel".equals(Json.str(t, "type"))) continue;
            List<String> raters = s.raters(t);
            if (raters.isEmpty()) continue;
            if (Json.has(t, "brandId")) brands.add(Json.str(t, "brandId"));
            for (JsonObject sm : Json.objects(t, "samples")) if (Json.has(sm, "brandId")) brands.add(Json.str(sm, "brandId"));
            tasters.addAll(raters);
            for (String u : raters) {
                JsonObject rt = s.rating(Json.str(t, "id"), u);
                Instant at = rt == null ? null : Json.time(rt, "createdAt");
                if (at != null) when.add(at);
            }
        }
        Instant now = Instant.now();
        int weeks = 0;
        while (true) {
            Instant hi = now.minus(Duration.ofDays(7L * weeks)), lo = hi.minus(Duration.ofDays(7));
            if (when.stream().noneMatch(x -> x.isAfter(lo) && !x.isAfter(hi))) break;
            weeks++;
        }
        return Json.obj("type", "totals", "consecutiveWeeksTasting", weeks, "brandsTasted", brands.size(), "totalTasters", tasters.size());
    }
}
