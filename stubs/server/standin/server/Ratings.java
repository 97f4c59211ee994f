// Stand-in for the app's backend (test and development use only): ratings and computed results of every test type.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Access;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Req;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rating records live in {@link Store#ratings} (tastingId -> userId -> record) with createdAt,
 * updatedAt, excluded and the type's own fields. Results are always computed from them.
 */
final class Ratings {
    private static final String[] DESCRIBE_CATEGORIES = {"visual", "aroma", "taste", "mouthfeel"};
    private static final String[] RELEASE_CATEGORIES = {"overall", "visual", "aroma", "taste", "mouthfeel"};
    private final Store s;
    private final Views v;
    private final Tastings tastings;

    Ratings(Store s) { this.s = s; this.v = new Views(s); this.tastings = new Tastings(s); }

    void register(StandInServer srv) {
        // describe
        srv.route("GET", "descriptiontastings/{id}/rating", Access.MEMBER, r -> describeRating(get(r, "description"), r.userId()));
        srv.route("PUT", "descriptiontastings/rating", Access.MEMBER, this::saveDescribe);
        srv.route("GET", "descriptiontastings/{id}/results", Access.MEMBER, r -> describeResults(get(r, "description")));
        srv.route("POST", "descriptiontastings/written", Access.MEMBER, this::written);
        srv.route("PUT", "descriptiontastings/{id}/{tasterId}/status", Access.ADMIN, r -> describeResults(exclude(r, "description")));
        // descriptive analysis
        srv.route("GET", "descriptiveanalysistastings/{id}/rating", Access.MEMBER, r -> daRating(get(r, "descriptive-analysis"), r.userId()));
        srv.route("PUT", "descriptiveanalysistastings/rating", Access.MEMBER, this::saveDa);
        srv.route("GET", "descriptiveanalysistastings/{id}/results", Access.MEMBER, r -> daResults(get(r, "descriptive-analysis")));
        srv.route("PUT", "descriptiveanalysistastings/{id}/{tasterId}/status", Access.ADMIN, r -> daResults(exclude(r, "descriptive-analysis")));
        // hedonic
        srv.route("GET", "hedonictastings/{id}/rating", Access.MEMBER, r -> hedonicRating(get(r, "hedonic"), r.userId()));
        srv.route("PUT", "hedonictastings/rating", Access.MEMBER, this::saveHedonic);
        srv.route("GET", "hedonictastings/{id}/results", Access.MEMBER, r -> hedonicResults(get(r, "hedonic")));
        srv.route("PUT", "hedonictastings/{id}/{tasterId}/status", Access.ADMIN, r -> hedonicResults(exclude(r, "hedonic")));
        // line score
        srv.route("GET", "linescoretastings/{id}/rating", Access.MEMBER, r -> lineScoreRating(get(r, "line-score"), r.userId()));
        srv.route("PUT", "linescoretastings/rating", Access.MEMBER, this::saveLineScore);
        srv.route("GET", "linescoretastings/{id}/results", Access.MEMBER, r -> lineScoreResults(get(r, "line-score")));
        srv.route("PUT", "linescoretastings/{id}/{tasterId}/status", Access.ADMIN, r -> lineScoreResults(exclude(r, "line-score")));
        // release
        srv.route("GET", "releasetastings/{id}/rating", Access.MEMBER, r -> releaseRating(get(r, "release"), r.userId()));
        srv.route("PUT", "releasetastings/rating", Access.MEMBER, this::saveRelease);
        srv.route("GET", "releasetastings/{id}/results", Access.MEMBER, r -> releaseResults(get(r, "release")));
        srv.route("PUT", "releasetastings/{id}/status", Access.ADMIN, this::releaseStatus);
        srv.route("PUT", "releasetastings/{id}/{tasterId}/status", Access.ADMIN, r -> releaseResults(exclude(r, "release")));
        srv.route("GET", "reports/release", Access.MEMBER, this::releaseReport);
        // difference
        srv.route("PUT", "differencetastings/{id}/slots/{code}/claim", Access.MEMBER, this::claim);
        srv.route("GET", "differencetastings/{id}/rating", Access.MEMBER, r -> differenceRating(difference(r), r.userId(), r.admin));
        srv.route("PUT", "differencetastings/{id}/slots/{code}/rating", Access.MEMBER, this::saveDifference);
        srv.route("GET", "differencetastings/{id}/results", Access.MEMBER, r -> differenceResults(difference(r)));
        srv.route("PUT", "differencetastings/{id}/{tasterId}/status", Access.ADMIN, r -> { difference(r); return differenceResults(exclude(r, null)); });
        // training
        srv.route("GET", "trainingtastings/{id}/rating", Access.MEMBER, r -> trainingRating(get(r, "training"), r.userId()));
        srv.route("PUT", "trainingtastings/rating", Access.MEMBER, this::saveTraining);
        srv.route("GET", "trainingtastings/{id}/results", Access.MEMBER, r -> trainingResults(get(r, "training")));
    }

    // ================================================================= shared

    private JsonObject get(Req r, String type) { return tastings.tasting(r, r.p("id"), type); }

    private JsonObject difference(Req r) {
        JsonObject t = tastings.tasting(r, r.p("id"), null);
        if (!Views.DIFFERENCE.contains(Json.str(t, "type", ""))) throw new HttpError(404, "Not a difference test.");
        return t;
    }

    private String id(JsonObject t) { return Json.str(t, "id"); }

    private String tenant(JsonObject t) { return Json.str(t, "tenantId"); }

    /** Sets a taster's exclusion from {excluded}; returns the tasting. */
    private JsonObject exclude(Req r, String type) {
        JsonObject t = tastings.tasting(r, r.p("id"), type);
        JsonObject rt = s.rating(id(t), r.p("tasterId"));
        if (rt == null) throw new HttpError(404, "This taster has not rated the tasting.");
        rt.addProperty("excluded", Json.bool(r.json(), "excluded"));
        return t;
    }

    /**
     * The tasting a rating is saved into. Without a tastingId, or with one no tasting has (the app
     * makes a new spot test's id itself), a describe, hedonic or release rating starts a new spot
     * test for its brand, under the id sent.
     */
    private JsonObject target(Req r, JsonObject b, String type) {
        String tid = Json.str(b, "tastingId");
        boolean spot = type.equals("description") || type.equals("hedonic") || type.equals("release");
        if (tid == null || spot && !s.tastings.containsKey(tid)) {
            if (!spot) throw new HttpError(400, "A tastingId is required.");
            JsonObject brand = s.brands.get(Json.str(b, "brandId", ""));
            if (brand == null || !r.tenantId.equals(Json.str(brand, "tenantId"))) throw new HttpError(400, "The rating needs a brand of this organization.");
            Instant now = Instant.now();
            JsonObject t = Json.obj("id", tid != null ? tid : Store.newId(), "tenantId", r.tenantId, "type", type, "spot", true, "createdBy", r.userId(),
                    "brandId", Json.str(brand, "id"), "flavorMapId", Json.str(b, "flavorMapId"), "baselineId", Json.str(b, "baselineId"),
                    "batch", Json.str(b, "batch", ""), "sampleId", Json.str(b, "sampleId", ""), "tags", Json.array(b, "tags"),
                    "start", Json.iso(now), "end", Json.iso(now.plus(Duration.ofDays(1))));
            if (type.equals("release") && v.baselineFor(t).get("id").getAsString().equals("none"))
                throw new HttpError(400, "The brand has no written baseline.");
            s.tastings.put(id(t), t);
            return t;
        }
        JsonObject t = tastings.tasting(r, tid, type);
        if (s.deleted(t) || s.closed(t)) throw new HttpError(400, "This tasting is closed.");
        if (s.start(t).isAfter(Instant.now())) throw new HttpError(400, "This tasting has not started yet.");
        return t;
    }

    /** Creates or updates the caller's rating record; new ones follow the user's "ExcludeNew" setting. */
    private JsonObject upsert(JsonObject t, String userId, JsonObject fields) {
        JsonObject rt = s.rating(id(t), userId);
        String now = Json.iso(Instant.now());
        if (rt == null) {
            String type = Json.str(t, "type");
            String key = type.equals("description") ? "tests.Description.ExcludeNew" : type.equals("release") ? "tests.Release.ExcludeNew" : null;
            boolean excl = key != null && "true".equalsIgnoreCase(s.setting(s.users.get(userId), tenant(t), key));
            rt = Json.obj("tastingId", id(t), "userId", userId, "createdAt", now, "excluded", excl);
            s.ratingsOf(id(t)).put(userId, rt);
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) rt.add(e.getKey(), e.getValue());
        rt.addProperty("updatedAt", now);
        return rt;
    }

    /** Ratings of a tasting, optionally without excluded tasters. */
    private List<JsonObject> ratingsOf(JsonObject t, boolean includeExcluded) {
        List<JsonObject> out = new ArrayList<>();
        Map<String, JsonObject> m = s.ratings.get(id(t));
        if (m != null) for (JsonObject rt : m.values()) if (Store.rated(t, rt) && (includeExcluded || !Json.bool(rt, "excluded"))) out.add(rt);
        return out;
    }

    private JsonObject taster(JsonObject t, JsonObject rt) { return s.taster(Json.str(rt, "userId"), tenant(t), Json.bool(rt, "excluded")); }

    private JsonArray imageIds(JsonObject b, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject img : Json.objects(b, key)) {
            String id = Json.str(img, "imageId", Json.str(img, "id"));
            if (id == null || !s.images.containsKey(id)) throw new HttpError(400, "Unknown image: " + id);
            a.add(id);
        }
        return a;
    }

    private JsonObject header(JsonObject t, String... keys) {
        JsonObject full = v.tasting(t, true), o = new JsonObject();
        for (String k : keys) if (full.has(k)) o.add(k, full.get(k));
        return o;
    }

    private static final String[] META = {"tastingId", "brand", "blind", "hideTags", "batch", "sampleId", "tags"};

    private static String[] plus(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    // ================================================================= describe

    private JsonObject describeRating(JsonObject t, String userId) {
        JsonObject o = header(t, plus(META, "flavorMapId"));
        JsonObject rt = s.rating(id(t), userId);
        o.add("ratedFlavors", rt == null ? new JsonArray() : Json.array(rt, "ratedFlavors"));
        return o;
    }

    /** Option count of a "scale" flavour ("a,b,c|b" has 3), or -1 for other types. */
    static int scaleSize(JsonObject flavor) {
        JsonObject data = Json.objOf(flavor, "data");
        if (!"scale".equals(Json.str(data, "type"))) return -1;
        String val = Json.str(data, "value", "");
        if (val.isEmpty()) return 0;
        int bar = val.indexOf('|');
        return (bar >= 0 ? val.substring(0, bar) : val).split(",").length;
    }

    static String dataType(JsonObject flavor) { return Json.str(Json.objOf(flavor, "data"), "type", "none"); }

    private Object saveDescribe(Req r) {
        JsonObject b = r.json();
        JsonObject t = target(r, b, "description");
        Map<String, JsonObject> index = s.flavorIndex(v.mapOf(t));
        JsonArray flavors = new JsonArray();
        for (JsonObject rf : Json.objects(b, "ratedFlavors")) {
            String fid = Json.str(rf, "flavorId");
            if (fid == null) throw new HttpError(400, "A rated flavor needs a flavorId.");
            if (Json.bool(rf, "custom")) {
                flavors.add(Json.obj("flavorId", fid, "custom", true, "name", Json.str(rf, "name", ""), "map", Json.str(rf, "map")));
                continue;
            }
            JsonObject f = index.get(fid);
            if (f == null) throw new HttpError(400, "Unknown flavor: " + fid);
            String dt = dataType(f);
            Integer value = null;
            if (dt.equals("scale") || dt.equals("color")) {
                if (!Json.has(rf, "value")) throw new HttpError(400, "Flavor " + fid + " needs a value.");
                value = Json.integer(rf, "value", -1);
                int max = scaleSize(f);
                if (dt.equals("scale") ? value < 0 || value >= max : value < 1) throw new HttpError(400, "Value out of range for flavor " + fid);
            }
            flavors.add(Json.obj("flavorId", fid, "value", value));
        }
        upsert(t, r.userId(), Json.obj("ratedFlavors", flavors));
        return describeRating(t, r.userId());
    }

    private String categoryOf(Map<String, JsonObject> index, JsonObject rf) {
        if (Json.bool(rf, "custom")) return "aroma";
        JsonObject f = index.get(Json.str(rf, "flavorId"));
        return f == null ? "aroma" : Json.str(f, "category", "aroma");
    }

    /** Counts per flavour and per value; "overall" holds the flavours at least half of the counted tasters chose. */
    JsonObject describeResults(JsonObject t) {
        Map<String, JsonObject> index = s.flavorIndex(v.mapOf(t));
        List<JsonObject> all = ratingsOf(t, true);
        int counted = ratingsOf(t, false).size();
        JsonArray results = new JsonArray();
        for (String cat : DESCRIBE_CATEGORIES) {
            Map<String, JsonObject> entries = new LinkedHashMap<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, Map<Integer, Integer>> valueCounts = new LinkedHashMap<>();
            for (JsonObject rt : all) {
                boolean excl = Json.bool(rt, "excluded");
                JsonObject taster = taster(t, rt);
                for (JsonObject rf : Json.objects(rt, "ratedFlavors")) {
                    if (!cat.equals(categoryOf(index, rf))) continue;
                    String key = Json.str(rf, "flavorId");
                    JsonObject e = entries.computeIfAbsent(key, k -> Json.obj("flavorId", k,
                            "custom", Json.bool(rf, "custom") ? true : null, "name", Json.bool(rf, "custom") ? Json.str(rf, "name", "") : null,
                            "tasters", new JsonArray()));
                    e.getAsJsonArray("tasters").add(taster);
                    if (!excl) counts.merge(key, 1, Integer::sum);
                    if (Json.has(rf, "value") && !Json.bool(rf, "custom")) {
                        int val = Json.integer(rf, "value", 0);
                        if (!e.has("values")) e.add("values", new JsonArray());
                        JsonObject bucket = null;
                        for (JsonElement x : e.getAsJsonArray("values")) if (x.getAsJsonObject().get("value").getAsInt() == val) bucket = x.getAsJsonObject();
                        if (bucket == null) { bucket = Json.obj("value", val, "tasters", new JsonArray()); e.getAsJsonArray("values").add(bucket); }
                        bucket.getAsJsonArray("tasters").add(taster);
                        if (!excl) valueCounts.computeIfAbsent(key, k -> new TreeMap<>()).merge(val, 1, Integer::sum);
                    }
                }
            }
            // scale/colour flavours always carry a values list
            for (Map.Entry<String, JsonObject> e : entries.entrySet()) {
                JsonObject f = index.get(e.getKey());
                if (f != null && (dataType(f).equals("scale") || dataType(f).equals("color")) && !e.getValue().has("values"))
                    e.getValue().add("values", new JsonArray());
            }
            List<String> order = new ArrayList<>(entries.keySet());
            order.sort((a, c) -> counts.getOrDefault(c, 0) - counts.getOrDefault(a, 0));
            JsonArray individual = new JsonArray(), overall = new JsonArray();
            int need = Math.max(1, (counted + 1) / 2);
            for (String key : order) {
                JsonObject e = entries.get(key);
                individual.add(e);
                if (counted == 0 || counts.getOrDefault(key, 0) < need) continue;
                JsonObject rf = Json.obj("flavorId", key, "custom", e.get("custom"), "name", e.get("name"));
                if (e.has("values")) {
                    Map<Integer, Integer> vc = valueCounts.get(key);
                    if (vc == null || vc.isEmpty()) continue;
                    int best = vc.keySet().iterator().next();
                    for (Map.Entry<Integer, Integer> x : vc.entrySet()) if (x.getValue() > vc.get(best)) best = x.getKey();
                    rf.addProperty("value", best);
                }
                overall.add(rf);
            }
            results.add(Json.obj("category", cat, "overall", overall, "individual", individual));
        }
        JsonObject o = v.tasting(t, true);
        o.add("results", results);
        return o;
    }

    /** Builds the written description from the rated flavours sent (the edited "overall" lists). */
    private Object written(Req r) {
        JsonObject b = r.json();
        JsonObject t = tastings.tasting(r, Json.str(b, "tastingId"), "description");
        String mapId = Json.str(b, "flavorMapId", v.mapOf(t));
        Map<String, JsonObject> index = s.flavorIndex(mapId);
        Map<String, List<String>> words = new LinkedHashMap<>();
        for (String c : DESCRIBE_CATEGORIES) words.put(c, new ArrayList<>());
        for (JsonObject rf : Json.objects(b, "ratedFlavors")) {
            JsonObject f = index.get(Json.str(rf, "flavorId"));
            String name = Json.bool(rf, "custom") || f == null ? Json.str(rf, "name", "unnamed") : Json.str(f, "name");
            String cat = categoryOf(index, rf);
            if (!words.containsKey(cat)) continue;
            String text = name.toLowerCase();
            if (f != null && Json.has(rf, "value")) {
                int val = Json.integer(rf, "value", 0);
                String opts = Json.str(Json.objOf(f, "data"), "value", "");
                String[] o = (opts.contains("|") ? opts.substring(0, opts.indexOf('|')) : opts).split(",");
                text = text + " (" + (dataType(f).equals("scale") && val >= 0 && val < o.length ? o[val].toLowerCase() : "level " + val) + ")";
            }
            words.get(cat).add(text);
        }
        JsonObject o = header(t, "tastingId", "brand", "batch", "sampleId", "tags");
        String brandName = Json.str(v.brand(Json.str(t, "brandId")), "name");
        o.addProperty("visualText", sentence("Appearance", words.get("visual")));
        o.addProperty("aromaText", sentence("Aroma", words.get("aroma")));
        o.addProperty("tasteText", sentence("Taste", words.get("taste")));
        o.addProperty("mouthfeelText", sentence("Mouthfeel", words.get("mouthfeel")));
        List<String> top = new ArrayList<>(words.get("aroma"));
        top.addAll(words.get("taste"));
        o.addProperty("overallText", top.isEmpty() ? brandName + " shows no dominant character."
                : brandName + " is marked by " + join(top.subList(0, Math.min(3, top.size()))) + ".");
        return o;
    }

    private static String sentence(String what, List<String> items) {
        return items.isEmpty() ? what + ": nothing notable." : what + ": " + join(items) + ".";
    }

    private static String join(List<String> items) {
        if (items.size() <= 1) return String.join("", items);
        return String.join(", ", items.subList(0, items.size() - 1)) + " and " + items.get(items.size() - 1);
    }

    // ================================================================= descriptive analysis

    private JsonObject daTasting(JsonObject t) { return header(t, plus(META, "scaledBaseline", "excluded")); }

    private JsonObject daRating(JsonObject t, String userId) {
        JsonObject rt = s.rating(id(t), userId);
        return Json.obj("tasting", daTasting(t), "comment", Json.str(rt, "comment"),
                "attributes", rt == null ? new JsonArray() : Json.array(rt, "attributes"));
    }

    private Object saveDa(Req r) {
        JsonObject b = r.json();
        JsonObject t = target(r, b, "descriptive-analysis");
        JsonObject sb = v.scaledBaselineFor(t);
        JsonArray attrs = new JsonArray();
        for (JsonObject a : Json.objects(b, "attributes")) {
            String name = Json.str(a, "name", "");
            for (JsonObject ba : Json.objects(sb, "attributes"))
                if (Json.str(ba, "name", "").equalsIgnoreCase(name)) { attrs.add(Json.obj("name", Json.str(ba, "name"), "value", Json.integer(a, "value", 0))); break; }
        }
        upsert(t, r.userId(), Json.obj("attributes", attrs, "comment", Json.has(b, "comment") ? b.get("comment") : null));
        return daRating(t, r.userId());
    }

    /** The span of the tenant's baseline scale as the app reads it (0..9 by default). */
    private double daScaleSpan(JsonObject t) {
        JsonObject c = s.config(tenant(t));
        JsonObject legacy = Json.objOf(c, "scaledBaseline");
        if (c.has("myResults")) return legacy == null ? 9 : Json.integer(legacy, "maxScale", 9) - Json.integer(legacy, "minScale", 0);
        return Json.integer(c, "scaledDescriptionMaxScale", 9) - Json.integer(c, "scaledDescriptionMinScale", 0);
    }

    /**
     * Min, quartiles, median, mean and max per scaled-baseline attribute over the counted tasters. Ratings
     * are stored on 0..900; the aggregate is on the tenant's scale, as the app scales one taster's values.
     */
    JsonObject daResults(JsonObject t) {
        JsonObject sb = v.scaledBaselineFor(t);
        List<JsonObject> counted = ratingsOf(t, false);
        double span = daScaleSpan(t);
        JsonArray aggregate = new JsonArray();
        for (JsonObject ba : Json.objects(sb, "attributes")) {
            List<Double> xs = new ArrayList<>();
            for (JsonObject rt : counted)
                for (JsonObject a : Json.objects(rt, "attributes"))
                    if (Json.str(a, "name", "").equalsIgnoreCase(Json.str(ba, "name", ""))) xs.add(Json.integer(a, "value", 0) * span / 900);
            boolean none = xs.isEmpty();
            aggregate.add(Json.obj("attribute", ba, "min", none ? 0.0 : Stats.quantile(xs, 0), "lowerQuartile", none ? 0.0 : Stats.quantile(xs, 0.25),
                    "mean", none ? 0.0 : Stats.mean(xs), "median", none ? 0.0 : Stats.quantile(xs, 0.5),
                    "upperQuartile", none ? 0.0 : Stats.quantile(xs, 0.75), "max", none ? 0.0 : Stats.quantile(xs, 1)));
        }
        JsonArray ratings = new JsonArray();
        for (JsonObject rt : ratingsOf(t, true))
            ratings.add(Json.obj("taster", taster(t, rt), "attributes", Json.array(rt, "attributes"), "comment", Json.str(rt, "comment"),
                    "createdAt", Json.str(rt, "createdAt"), "updatedAt", Json.str(rt, "updatedAt", Json.str(rt, "createdAt"))));
        return Json.obj("tasting", v.tasting(t, true), "aggregate", aggregate, "ratings", ratings);
    }

    // ================================================================= hedonic

    private JsonObject hedonicRating(JsonObject t, String userId) {
        JsonObject rt = s.rating(id(t), userId);
        return Json.obj("tasting", header(t, META), "value", rt == null ? -1 : Json.integer(rt, "value", -1),
                "comment", Json.str(rt, "comment"), "images", rt == null ? new JsonArray() : v.images(rt, "images"));
    }

    private Object saveHedonic(Req r) {
        JsonObject b = r.json();
        int value = Json.integer(b, "value", -1);
        if (value > 8) throw new HttpError(400, "The hedonic value must be 0..8.");
        JsonObject t = target(r, b, "hedonic");
        upsert(t, r.userId(), Json.obj("value", value < 0 ? -1 : value, "comment", Json.str(b, "comment", ""), "images", imageIds(b, "images")));
        return hedonicRating(t, r.userId());
    }

    /** Histogram over the 9 scale steps; mean and standard deviation of the score the app shows (9 - step index). */
    JsonObject hedonicResults(JsonObject t) {
        JsonArray[] buckets = new JsonArray[9];
        for (int i = 0; i < 9; i++) buckets[i] = new JsonArray();
        List<Double> xs = new ArrayList<>();
        JsonArray ratings = new JsonArray();
        for (JsonObject rt : ratingsOf(t, true)) {
            int val = Json.integer(rt, "value", -1);
            JsonObject taster = taster(t, rt);
            if (val >= 0 && val <= 8 && !Json.bool(rt, "excluded")) { buckets[val].add(taster); xs.add(9.0 - val); }
            ratings.add(Json.obj("value", val, "comment", Json.str(rt, "comment"), "createdAt", Json.str(rt, "createdAt"),
                    "updatedAt", Json.str(rt, "updatedAt", Json.str(rt, "createdAt")), "taster", taster, "images", v.images(rt, "images")));
        }
        JsonArray histogram = new JsonArray();
        for (int i = 0; i < 9; i++) histogram.add(Json.obj("value", i, "tasters", buckets[i]));
        return Json.obj("tasting", v.tasting(t, true), "histogram", histogram, "ratings", ratings,
                "mean", xs.isEmpty() ? null : Stats.mean(xs), "standardDeviation", xs.isEmpty() ? null : Stats.sd(xs));
    }

    // ================================================================= line score

    private JsonObject lineScoreRating(JsonObject t, String userId) {
        JsonObject rt = s.rating(id(t), userId);
        return Json.obj("tasting", header(t, plus(META, "template")), "ratedAttributes", rt == null ? null : Json.array(rt, "ratedAttributes"),
                "comment", Json.str(rt, "comment"), "images", rt == null ? new JsonArray() : v.images(rt, "images"));
    }

    private Object saveLineScore(Req r) {
        JsonObject b = r.json();
        JsonObject t = target(r, b, "line-score");
        JsonObject tpl = v.templateFor(t);
        List<String> ids = new ArrayList<>();
        for (JsonObject a : Json.objects(tpl, "attributes")) ids.add(Json.str(a, "id"));
        JsonArray attrs = new JsonArray();
        for (JsonObject a : Json.objects(b, "ratedAttributes")) {
            if (!ids.contains(Json.str(a, "attributeId"))) throw new HttpError(400, "Unknown attribute: " + Json.str(a, "attributeId"));
            Double val = Json.dbl(a, "value");
            attrs.add(Json.obj("attributeId", Json.str(a, "attributeId"), "value", val == null ? 0.0 : val)); // stored verbatim, "unset" included
        }
        upsert(t, r.userId(), Json.obj("ratedAttributes", attrs, "comment", Json.str(b, "comment", ""), "images", imageIds(b, "images")));
        return lineScoreRating(t, r.userId());
    }

    /** Per template attribute: histogram of the values, mean and SD; values below the minimum (unset) are skipped. */
    JsonObject lineScoreResults(JsonObject t) {
        JsonObject tpl = v.templateFor(t);
        List<JsonObject> counted = ratingsOf(t, false);
        JsonArray results = new JsonArray();
        for (JsonObject a : Json.objects(tpl, "attributes")) {
            String aid = Json.str(a, "id");
            double min = Json.dbl(a, "minimumValue") == null ? 0 : Json.dbl(a, "minimumValue");
            TreeMap<Double, JsonArray> hist = new TreeMap<>();
            List<Double> xs = new ArrayList<>();
            for (JsonObject rt : counted)
                for (JsonObject ra : Json.objects(rt, "ratedAttributes")) {
                    Double val = Json.dbl(ra, "value");
                    if (!aid.equals(Json.str(ra, "attributeId")) || val == null || val < min - 1e-9) continue;
                    xs.add(val);
                    hist.computeIfAbsent(val, k -> new JsonArray()).add(taster(t, rt));
                }
            JsonArray h = new JsonArray();
            for (Map.Entry<Double, JsonArray> e : hist.entrySet()) h.add(Json.obj("value", e.getKey(), "tasters", e.getValue()));
            results.add(Json.obj("attributeId", aid, "histogram", h, "mean", xs.isEmpty() ? null : Stats.mean(xs),
                    "standardDeviation", xs.isEmpty() ? null : Stats.sd(xs)));
        }
        JsonArray ratings = new JsonArray();
        for (JsonObject rt : ratingsOf(t, true))
            ratings.add(Json.obj("taster", taster(t, rt), "ratedAttributes", Json.array(rt, "ratedAttributes"),
                    "comment", Json.str(rt, "comment"), "images", v.images(rt, "images")));
        return Json.obj("tasting", v.tasting(t, true), "attributeResults", results, "ratings", ratings);
    }

    // ================================================================= release

    private JsonObject releaseRating(JsonObject t, String userId) {
        JsonObject o = header(t, plus(META, "flavorMapId", "baseline", "excluded", "showBlindInResults"));
        JsonObject rt = s.rating(id(t), userId);
        if (rt != null) for (String c : RELEASE_CATEGORIES) {
            Json.put(o, c + "TTB", Json.optBool(rt, c + "TTB"));
            Json.put(o, c + "Comment", Json.str(rt, c + "Comment"));
            o.add(c + "Images", v.images(rt, c + "Images"));
        }
        return o;
    }

    private Object saveRelease(Req r) {
        JsonObject b = r.json();
        JsonObject t = target(r, b, "release");
        JsonObject fields = new JsonObject();
        for (String c : RELEASE_CATEGORIES) {
            Json.put(fields, c + "TTB", Json.optBool(b, c + "TTB"));
            fields.addProperty(c + "Comment", Json.str(b, c + "Comment", ""));
            fields.add(c + "Images", imageIds(b, c + "Images"));
        }
        JsonObject rt = upsert(t, r.userId(), fields);
        for (String c : RELEASE_CATEGORIES) if (!fields.has(c + "TTB")) rt.remove(c + "TTB");
        return releaseRating(t, r.userId());
    }

    /** [tasters, defects] of one category over the counted (non-excluded) tasters. */
    private int[] defects(JsonObject t, String cat) {
        int n = 0, d = 0;
        for (JsonObject rt : ratingsOf(t, false)) { n++; if (Boolean.FALSE.equals(Json.optBool(rt, cat + "TTB"))) d++; }
        return new int[]{n, d};
    }

    /** Pooled defect fraction over release tastings (of a brand, or of the whole organization). */
    private double pBar(String tenantId, String brandId, String cat) {
        int n = 0, d = 0;
        for (JsonObject t : s.tastings.values()) {
            if (!"release".equals(Json.str(t, "type")) || !tenantId.equals(tenant(t)) || s.deleted(t) || Json.bool(t, "excluded")) continue;
            if (brandId != null && !brandId.equals(Json.str(t, "brandId"))) continue;
            int[] x = defects(t, cat);
            n += x[0]; d += x[1];
        }
        return n == 0 ? 0 : (double) d / n;
    }

    JsonObject releaseResults(JsonObject t) {
        JsonObject o = v.tasting(t, true);
        int[] x = defects(t, "overall");
        if (x[0] > 0) {
            double p = (double) x[1] / x[0];
            double[] lim = Stats.pChartLimits(pBar(tenant(t), Json.str(t, "brandId"), "overall"), x[0]);
            o.addProperty("defectPercentage", p);
            o.addProperty("inControlLimits", p >= lim[1] - 1e-12 && p <= lim[2] + 1e-12);
        }
        JsonArray ratings = new JsonArray();
        for (JsonObject rt : ratingsOf(t, true)) {
            JsonObject e = Json.obj("user", taster(t, rt));
            for (String c : RELEASE_CATEGORIES) {
                Json.put(e, c + "TTB", Json.optBool(rt, c + "TTB"));
                Json.put(e, c + "Comment", Json.str(rt, c + "Comment"));
                e.add(c + "Images", v.images(rt, c + "Images"));
            }
            ratings.add(e);
        }
        o.add("ratings", ratings);
        return o;
    }

    private Object releaseStatus(Req r) {
        JsonObject t = get(r, "release");
        t.addProperty("excluded", Json.bool(r.json(), "excluded"));
        return releaseResults(t);
    }

    /** p-chart points: defects per category for each release tasting, with organization and brand control limits. */
    private Object releaseReport(Req r) {
        List<String> brands = r.qs("brands");
        Instant from = r.q("start") == null ? null : Json.time(r.q("start"), Instant.now());
        Instant to = r.q("end") == null ? null : Json.time(r.q("end"), Instant.now());
        JsonArray points = new JsonArray();
        for (JsonObject t : s.tastings.values()) {
            if (!"release".equals(Json.str(t, "type")) || !r.tenantId.equals(tenant(t)) || s.deleted(t)) continue;
            if (!brands.isEmpty() && !brands.contains(Json.str(t, "brandId"))) continue;
            Instant exp = s.end(t);
            if ((from != null && exp.isBefore(from)) || (to != null && exp.isAfter(to))) continue;
            int total = defects(t, "overall")[0];
            if (total == 0) continue;
            JsonObject tj = Json.obj("tastingId", id(t), "expiresAt", Json.iso(exp), "excluded", Json.bool(t, "excluded"), "totalTasters", total);
            JsonArray data = new JsonArray();
            for (String c : RELEASE_CATEGORIES) {
                int[] x = defects(t, c);
                double p = x[0] == 0 ? 0 : (double) x[1] / x[0];
                tj.addProperty(c + "Defects", x[1]);
                tj.addProperty(c + "PercentDefect", p);
                JsonObject cmp = new JsonObject();
                cmp.add("organization", comparison(pBar(r.tenantId, null, c), x[0], p));
                cmp.add("brand", comparison(pBar(r.tenantId, Json.str(t, "brandId"), c), x[0], p));
                data.add(Json.obj("category", c, "percentDefect", p, "comparisons", cmp));
            }
            points.add(Json.obj("tasting", tj, "data", data));
        }
        return Json.obj("points", points);
    }

    private static JsonObject comparison(double pBar, int n, double p) {
        double[] l = Stats.pChartLimits(pBar, n);
        return Json.obj("limits", Json.obj("mean", l[0], "lowerControlLimit", l[1], "upperControlLimit", l[2]), "isFailing", p > l[2] + 1e-12);
    }

    // ================================================================= difference

    private JsonObject slotByCode(JsonObject t, String code) {
        for (JsonObject sl : Json.objects(t, "slots")) if (Json.str(sl, "code", "").equalsIgnoreCase(code == null ? "" : code.trim())) return sl;
        return null;
    }

    private JsonObject slotOf(JsonObject t, String userId) {
        for (JsonObject sl : Json.objects(t, "slots")) if (userId.equals(Json.str(sl, "claimedBy"))) return sl;
        return null;
    }

    /** 404 for an unknown code (the app shows "code not valid"); 409 for a code someone else holds. */
    private Object claim(Req r) {
        JsonObject t = difference(r);
        JsonObject sl = slotByCode(t, r.p("code"));
        if (sl == null) throw new HttpError(404, "This code is not valid.");
        if (s.deleted(t) || s.closed(t)) throw new HttpError(400, "This test is closed.");
        String me = r.userId(), holder = Json.str(sl, "claimedBy");
        if (holder != null && !holder.equals(me)) throw new HttpError(409, "This code is already in use.");
        JsonObject mine = slotOf(t, me);
        if (mine != null && mine != sl) throw new HttpError(400, "You already joined this test with code " + Json.str(mine, "code") + ".");
        sl.addProperty("claimedBy", me);
        return v.slot(t, sl, r.admin);
    }

    private JsonObject differenceRating(JsonObject t, String userId, boolean admin) {
        JsonObject sl = slotOf(t, userId);
        if (sl == null) throw new HttpError(404, "You have not joined this test.");
        JsonObject rt = s.rating(id(t), userId);
        return Json.obj("tastingId", id(t), "excluded", rt != null && Json.bool(rt, "excluded"), "slot", v.slot(t, sl, admin || s.closed(t)),
                "selections", rt == null ? new JsonArray() : Json.array(rt, "selections"), "comments", Json.str(rt, "comments"));
    }

    private Object saveDifference(Req r) {
        JsonObject t = difference(r);
        JsonObject sl = slotByCode(t, r.p("code"));
        if (sl == null) throw new HttpError(404, "This code is not valid.");
        if (s.deleted(t) || s.closed(t)) throw new HttpError(400, "This test is closed.");
        String me = r.userId();
        String holder = Json.str(sl, "claimedBy");
        if (holder != null && !holder.equals(me)) throw new HttpError(409, "This code is already in use.");
        JsonObject b = r.json();
        int need = "tetrad".equals(Json.str(t, "type")) ? 2 : 1, size = Json.objects(sl, "sampleOrder").size();
        JsonArray sel = Json.array(b, "selections");
        if (sel.size() != need) throw new HttpError(400, "Select " + need + " sample" + (need > 1 ? "s." : "."));
        for (JsonElement e : sel) if (e.getAsInt() < 0 || e.getAsInt() >= size) throw new HttpError(400, "Selection out of range.");
        sl.addProperty("claimedBy", me);
        sl.addProperty("ratedBy", me);
        upsert(t, me, Json.obj("slot", Json.str(sl, "code"), "selections", sel, "comments", Json.str(b, "comments", "")));
        return differenceRating(t, me, r.admin);
    }

    /** 2-AFC: the test (non-control) sample was picked; triangle: the odd one; tetrad: two of the same kind. */
    private boolean correct(JsonObject t, JsonObject sl, JsonArray sel) {
        List<String> des = new ArrayList<>();
        for (JsonObject so : Json.objects(sl, "sampleOrder")) des.add(Json.str(so, "designation", ""));
        List<Integer> picks = new ArrayList<>();
        for (JsonElement e : sel) { int i = e.getAsInt(); if (i < 0 || i >= des.size()) return false; picks.add(i); }
        switch (Json.str(t, "type", "")) {
            case "2-afc": {
                String target = "B";
                for (JsonObject sm : Json.objects(t, "samples")) if (Boolean.FALSE.equals(Json.optBool(sm, "isControl"))) { target = Json.str(sm, "designation"); break; }
                return picks.size() == 1 && target.equals(des.get(picks.get(0)));
            }
            case "triangle": {
                if (picks.size() != 1) return false;
                String d = des.get(picks.get(0));
                return des.stream().filter(d::equals).count() == 1;
            }
            default:
                return picks.size() == 2 && !picks.get(0).equals(picks.get(1)) && des.get(picks.get(0)).equals(des.get(picks.get(1)));
        }
    }

    JsonObject differenceResults(JsonObject t) {
        JsonArray ratings = new JsonArray();
        int n = 0, k = 0;
        for (JsonObject rt : ratingsOf(t, true)) {
            JsonObject sl = slotByCode(t, Json.str(rt, "slot"));
            if (sl == null) continue;
            boolean ok = correct(t, sl, Json.array(rt, "selections"));
            if (!Json.bool(rt, "excluded")) { n++; if (ok) k++; }
            ratings.add(Json.obj("taster", taster(t, rt), "slot", v.slot(t, sl, true), "selections", Json.array(rt, "selections"),
                    "comments", Json.str(rt, "comments"), "isCorrect", ok));
        }
        double chance = "2-afc".equals(Json.str(t, "type")) ? 0.5 : 1.0 / 3;
        return Json.obj("tasting", v.tasting(t, true), "pValue", Stats.binomialUpperTail(k, n, chance), "ratings", ratings);
    }

    // ================================================================= training

    private JsonObject trainingHead(JsonObject t) { return header(t, "tastingId", "name", "start", "end", "controlBrand"); }

    private JsonObject trainingRating(JsonObject t, String userId) {
        JsonObject o = trainingHead(t);
        JsonObject rt = s.rating(id(t), userId);
        o.addProperty("count", Json.objects(t, "attributes").size());
        o.add("attributes", rt == null ? new JsonArray() : Json.array(rt, "attributes"));
        return o;
    }

    private Object saveTraining(Req r) {
        JsonObject b = r.json();
        JsonObject t = target(r, b, "training");
        int count = Json.objects(t, "attributes").size();
        JsonArray attrs = new JsonArray();
        for (JsonObject a : Json.objects(b, "attributes")) {
            int ord = Json.integer(a, "ordinal", -1);
            boolean control = Json.bool(a, "control");
            if (ord < 0 || ord >= count) throw new HttpError(400, "Ordinal out of range: " + ord);
            if (!control && Json.str(a, "flavorId") == null) throw new HttpError(400, "A pick needs a flavor or the control.");
            attrs.add(Json.obj("control", control, "ordinal", ord, "flavorId", control ? null : Json.str(a, "flavorId")));
        }
        upsert(t, r.userId(), Json.obj("attributes", attrs));
        return trainingRating(t, r.userId());
    }

    private static JsonObject pick(JsonObject rt, int ordinal) {
        for (JsonObject a : Json.objects(rt, "attributes")) if (Json.integer(a, "ordinal", -1) == ordinal) return a;
        return null;
    }

    private static boolean passed(JsonObject attr, JsonObject picked) {
        if (picked == null) return false;
        if (Json.bool(attr, "control")) return Json.bool(picked, "control");
        return !Json.bool(picked, "control") && Json.str(attr, "flavorId", "").equals(Json.str(picked, "flavorId"));
    }

    /** Pass fractions (0..1) per sample and per taster: a pass is the right flavour (or control) in that slot. */
    JsonObject trainingResults(JsonObject t) {
        List<JsonObject> attrs = Json.objects(t, "attributes");
        List<JsonObject> rts = ratingsOf(t, false);
        JsonArray byAttribute = new JsonArray(), byUser = new JsonArray();
        for (JsonObject a : attrs) {
            int ord = Json.integer(a, "ordinal", 0), ok = 0;
            JsonArray users = new JsonArray();
            for (JsonObject rt : rts) {
                JsonObject p = pick(rt, ord);
                boolean pass = passed(a, p);
                if (pass) ok++;
                users.add(Json.obj("user", taster(t, rt), "passed", pass, "pickedAttribute", pickJson(p)));
            }
            JsonObject e = Views.trainingAttribute(a);
            e.addProperty("passedPercentage", rts.isEmpty() ? 0.0 : (double) ok / rts.size());
            e.add("users", users);
            byAttribute.add(e);
        }
        for (JsonObject rt : rts) {
            int ok = 0;
            JsonArray list = new JsonArray();
            for (JsonObject a : attrs) {
                JsonObject p = pick(rt, Json.integer(a, "ordinal", 0));
                boolean pass = passed(a, p);
                if (pass) ok++;
                JsonObject e = Views.trainingAttribute(a);
                e.addProperty("passed", pass);
                Json.put(e, "pickedAttribute", pickJson(p));
                list.add(e);
            }
            byUser.add(Json.obj("user", taster(t, rt), "passedPercentage", attrs.isEmpty() ? 0.0 : (double) ok / attrs.size(), "attributes", list));
        }
        JsonObject o = trainingHead(t);
        o.add("byAttribute", byAttribute);
        o.add("byUser", byUser);
        return o;
    }

    private static JsonObject pickJson(JsonObject p) {
        if (p == null) return null;
        boolean control = Json.bool(p, "control");
        return Json.obj("control", control, "flavorId", control ? null : Json.str(p, "flavorId"));
    }
}
