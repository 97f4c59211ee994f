// Stand-in for the app's backend (test and development use only): brands, baselines, tags, flavour maps, templates, images.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Access;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Catalog {
    private static final Set<String> CATEGORIES = Set.of("visual", "aroma", "taste", "mouthfeel", "overall");
    private final Store s;
    private final Views v;

    Catalog(Store s) { this.s = s; this.v = new Views(s); }

    void register(StandInServer srv) {
        srv.route("GET", "brands", Access.MEMBER, r -> Json.obj("brands", page(brands(r, null, List.of(), List.of()), 0, Integer.MAX_VALUE)));
        srv.route("GET", "brands/search", Access.MEMBER, this::searchBrands);
        srv.route("GET", "brands/{brandId}", Access.MEMBER, r -> v.brand(Json.str(brand(r), "id")));
        srv.route("POST", "brands", Access.ADMIN, this::createBrand);
        srv.route("PUT", "brands/{brandId}", Access.ADMIN, this::saveBrand);
        srv.route("PUT", "brands/{brandId}/image", Access.ADMIN, this::brandImage);
        srv.route("DELETE", "brands/{brandId}", Access.ADMIN, r -> { brand(r).addProperty("deleted", true); return new JsonObject(); });
        srv.route("GET", "brands/{brandId}/writtenbaseline", Access.MEMBER, r -> v.baseline(latest(r, s.writtenBaselines)));
        srv.route("PUT", "brands/{brandId}/writtenbaseline", Access.ADMIN, r -> v.baseline(saveBaseline(r, s.writtenBaselines, false)));
        srv.route("DELETE", "brands/{brandId}/writtenbaseline/{id}", Access.ADMIN, r -> deleteBaseline(r, s.writtenBaselines));
        srv.route("GET", "brands/{brandId}/scaledbaseline", Access.MEMBER, r -> v.scaledBaseline(latest(r, s.scaledBaselines)));
        srv.route("PUT", "brands/{brandId}/scaledbaseline", Access.ADMIN, r -> v.scaledBaseline(saveBaseline(r, s.scaledBaselines, true)));
        srv.route("DELETE", "brands/{brandId}/scaledbaseline/{id}", Access.ADMIN, r -> deleteBaseline(r, s.scaledBaselines));
        srv.route("GET", "tags", Access.MEMBER, this::tags);
        srv.route("POST", "flavormaps/sync", Access.USER, this::syncMaps);
        srv.route("GET", "tastingtemplates", Access.MEMBER, this::templates);
        srv.route("GET", "tastingtemplates/{instanceId}", Access.MEMBER, this::template);
        srv.route("POST", "userimages", Access.MEMBER, r -> { JsonObject img = storeImage(r); return Json.obj("id", Json.str(img, "id"), "url", Views.absolute(s, Json.str(img, "url"))); });
        srv.route("GET", "images/{imageId}", Access.ANON, this::image);
    }

    // ---------------------------------------------------------------- brands

    private JsonObject brand(Req r) {
        JsonObject b = s.brands.get(r.p("brandId"));
        if (b == null || Json.bool(b, "deleted") || !r.tenantId.equals(Json.str(b, "tenantId"))) throw new HttpError(404, "No such brand.");
        return b;
    }

    private List<JsonObject> brands(Req r, String name, List<String> maps, List<String> tags) {
        List<JsonObject> out = new ArrayList<>();
        String q = name == null ? "" : name.trim().toLowerCase();
        for (JsonObject b : s.brands.values()) {
            if (Json.bool(b, "deleted") || !r.tenantId.equals(Json.str(b, "tenantId"))) continue;
            if (!q.isEmpty() && !Json.str(b, "name", "").toLowerCase().contains(q) && !Json.str(b, "code", "").toLowerCase().contains(q)) continue;
            String map = Json.str(b, "flavorMap", "");
            if (!maps.isEmpty() && !maps.contains(map.isEmpty() ? "none" : map)) continue;
            if (!tags.isEmpty() && !lower(Json.strings(b, "tags")).containsAll(lower(tags))) continue;
            out.add(b);
        }
        out.sort((a, b) -> Json.str(a, "name", "").compareToIgnoreCase(Json.str(b, "name", "")));
        return out;
    }

    private static List<String> lower(List<String> l) { List<String> o = new ArrayList<>(); for (String x : l) o.add(x.toLowerCase()); return o; }

    private JsonArray page(List<JsonObject> list, int off, int lim) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, off); i < list.size() && i - off < lim; i++) a.add(v.brand(Json.str(list.get(i), "id")));
        return a;
    }

    private Object searchBrands(Req r) {
        List<JsonObject> hits = brands(r, r.q("name"), r.qs("flavorMaps"), r.qs("tags"));
        return Json.obj("brands", page(hits, r.qi("offset", 0), r.qi("limit", 20)), "total", hits.size());
    }

    private void applyBrand(JsonObject b, JsonObject body) {
        String name = Json.str(body, "name", "").trim();
        if (name.isEmpty()) throw new HttpError(400, "A brand name is required.");
        String map = Json.str(body, "flavorMap", "");
        if (!map.isEmpty() && !s.flavorMaps.containsKey(map)) throw new HttpError(400, "Unknown flavor map: " + map);
        b.addProperty("name", name);
        b.addProperty("flavorMap", map); // a missing key means "no flavour map"
        b.addProperty("code", Json.str(body, "code", ""));
        b.add("tags", Json.array(body, "tags"));
    }

    private Object createBrand(Req r) {
        JsonObject b = Json.obj("id", Store.newId(), "tenantId", r.tenantId);
        applyBrand(b, r.json());
        s.brands.put(Json.str(b, "id"), b);
        return v.brand(Json.str(b, "id"));
    }

    private Object saveBrand(Req r) {
        JsonObject b = brand(r);
        applyBrand(b, r.json());
        return v.brand(Json.str(b, "id"));
    }

    private Object brandImage(Req r) {
        JsonObject b = brand(r);
        b.addProperty("imageUrl", Json.str(storeImage(r), "url"));
        return v.brand(Json.str(b, "id"));
    }

    // ---------------------------------------------------------------- baselines

    private JsonObject latest(Req r, Map<String, JsonObject> versions) {
        JsonObject b = s.latestBaseline(versions, Json.str(brand(r), "id"));
        if (b == null) throw new HttpError(404, "This brand has no baseline.");
        return b;
    }

    /** Every save without a known id is a new version (the app always drops the id). */
    private JsonObject saveBaseline(Req r, Map<String, JsonObject> versions, boolean scaled) {
        String brandId = Json.str(brand(r), "id");
        JsonObject body = r.json();
        JsonObject b = versions.get(Json.str(body, "id", ""));
        if (b == null || !brandId.equals(Json.str(b, "brandId"))) {
            b = Json.obj("id", Store.newId(), "brandId", brandId, "createdAt", Json.iso(Json.now()));
            versions.put(Json.str(b, "id"), b);
        }
        if (scaled) {
            JsonArray attrs = new JsonArray();
            for (JsonObject a : Json.objects(body, "attributes")) {
                if (!CATEGORIES.contains(Json.str(a, "category", ""))) throw new HttpError(400, "Unknown category: " + Json.str(a, "category"));
                attrs.add(Json.obj("category", Json.str(a, "category"), "name", Json.str(a, "name", ""), "value", Json.integer(a, "value", 0),
                        "lowAnchor", Json.str(a, "lowAnchor"), "highAnchor", Json.str(a, "highAnchor")));
            }
            b.add("attributes", attrs);
        } else {
            for (String k : new String[]{"visualText", "aromaText", "tasteText", "mouthfeelText", "overallText"}) Json.put(b, k, Json.str(body, k));
        }
        return b;
    }

    private Object deleteBaseline(Req r, Map<String, JsonObject> versions) {
        String brandId = Json.str(brand(r), "id");
        JsonObject b = versions.get(r.p("id"));
        if (b == null || !brandId.equals(Json.str(b, "brandId"))) throw new HttpError(404, "No such baseline.");
        versions.remove(r.p("id"));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- tags, maps, templates

    private Object tags(Req r) {
        String type = r.q("type") == null ? "tasting" : r.q("type");
        TreeSet<String> all = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject seeded = Json.objOf(s.tenants.get(r.tenantId), "tags");
        all.addAll(Json.strings(seeded, type));
        if (type.equals("brand")) {
            for (JsonObject b : s.brands.values())
                if (r.tenantId.equals(Json.str(b, "tenantId")) && !Json.bool(b, "deleted")) all.addAll(Json.strings(b, "tags"));
        } else {
            for (JsonObject t : s.tastings.values()) if (r.tenantId.equals(Json.str(t, "tenantId"))) all.addAll(Json.strings(t, "tags"));
        }
        String q = r.q("s") == null ? "" : r.q("s").trim().toLowerCase();
        int lim = r.qi("limit", Integer.MAX_VALUE);
        JsonArray out = new JsonArray();
        for (String t : all) if (out.size() < lim && (q.isEmpty() || t.toLowerCase().contains(q))) out.add(t);
        return Json.obj("tags", out);
    }

    /** Returns the maps that are new or of another version; removes the ones the server lacks. */
    private Object syncMaps(Req r) {
        List<String> allowed = new ArrayList<>(s.flavorMaps.keySet());
        JsonObject tenant = r.tenantId == null ? null : s.tenants.get(r.tenantId);
        if (tenant != null && Json.has(tenant, "flavorMaps")) allowed.retainAll(Json.strings(tenant, "flavorMaps"));
        JsonArray remove = new JsonArray(), maps = new JsonArray();
        java.util.Map<String, Integer> have = new java.util.HashMap<>();
        for (JsonObject m : Json.objects(r.json(), "flavorMaps")) {
            String id = Json.str(m, "id");
            if (id == null || id.isEmpty()) continue;
            have.put(id, Json.integer(m, "version", -1));
            if (!allowed.contains(id)) remove.add(id);
        }
        for (String id : allowed) {
            JsonObject m = s.flavorMaps.get(id);
            Integer hv = have.get(id);
            if (hv == null || hv != Json.integer(m, "version", 0)) maps.add(m);
        }
        return Json.obj("mapIdsToRemove", remove, "flavorMaps", maps);
    }

    private boolean visible(JsonObject tpl, String tenantId) {
        String t = Json.str(tpl, "tenantId");
        return t == null || t.equals(tenantId);
    }

    private Object templates(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : s.templates.values()) if (visible(t, r.tenantId)) a.add(v.template(t));
        return Json.obj("templates", a);
    }

    private Object template(Req r) {
        JsonObject t = s.templates.get(r.p("instanceId"));
        if (t == null || !visible(t, r.tenantId)) throw new HttpError(404, "No such template.");
        return v.template(t);
    }

    // ---------------------------------------------------------------- images

    private JsonObject storeImage(Req r) {
        StandInServer.Multipart f = r.file();
        if (f == null || f.bytes().length == 0) throw new HttpError(400, "A file part is required.");
        String id = Store.newId();
        JsonObject img = Json.obj("id", id, "url", "images/" + id, "fileName", f.fileName(), "contentType", sniff(f.bytes(), f.contentType()),
                "size", f.bytes().length, "userId", r.userId(), "tenantId", r.tenantId);
        s.images.put(id, img);
        s.imageBytes.put(id, f.bytes());
        return img;
    }

    /** The app may re-encode images as PNG whatever the part says, so trust the bytes. */
    private static String sniff(byte[] b, String declared) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        return declared == null || declared.isBlank() ? "application/octet-stream" : declared;
    }

    private Object image(Req r) {
        byte[] bytes = s.imageBytes.get(r.p("imageId"));
        if (bytes == null) throw new HttpError(404, "No such image.");
        return new StandInServer.Binary(bytes, Json.str(s.images.get(r.p("imageId")), "contentType", "application/octet-stream"));
    }
}
