// Stand-in for the app's backend (test and development use only): the in-memory data, loaded from data.json.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in knows, as plain maps of Gson objects keyed by id. Records use the same
 * field names as data.json (see the comment block at its top). Tests may read and change these
 * fields directly; handlers lock on the store while they run, so tests should do the same when the
 * server is busy.
 */
public final class Store {
    /** A signed-in device: one refresh token and its current access token. */
    public static final class Session {
        public String accessToken, refreshToken, userId, deviceId, deviceType, deviceName, notificationToken;
        /** Tenant a global admin switched to (may be one he is not a member of). */
        public String selectedTenantId;
    }

    public final Map<String, JsonObject> tenants = new LinkedHashMap<>();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, JsonObject> flavorMaps = new LinkedHashMap<>();
    public final Map<String, JsonObject> brands = new LinkedHashMap<>();
    public final Map<String, JsonObject> writtenBaselines = new LinkedHashMap<>();
    public final Map<String, JsonObject> scaledBaselines = new LinkedHashMap<>();
    public final Map<String, JsonObject> templates = new LinkedHashMap<>();
    public final Map<String, JsonObject> tastings = new LinkedHashMap<>();
    /** tastingId -> (userId -> rating record). */
    public final Map<String, Map<String, JsonObject>> ratings = new LinkedHashMap<>();
    /** imageId -> {id, url, fileName, contentType, size, userId, tenantId}. */
    public final Map<String, JsonObject> images = new LinkedHashMap<>();
    public final Map<String, byte[]> imageBytes = new LinkedHashMap<>();
    public final Map<String, Session> sessionsByRefresh = new LinkedHashMap<>();
    public final Map<String, Session> sessionsByAccess = new LinkedHashMap<>();
    public final List<String> breachedPasswords = new ArrayList<>();
    public final List<JsonObject> dashboardMessages = new ArrayList<>();
    public boolean clientVersionObsolete;
    /** "METHOD /path?query status" of every request, oldest first. */
    public final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    /** Absolute base of this server's API, e.g. http://127.0.0.1:8480/api/ (set at start). */
    public String baseUrl = "http://127.0.0.1:8480/api/";

    public static Store load(Path file) throws IOException {
        Store s = new Store();
        JsonObject d = Json.parse(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        Instant base = Instant.now();
        s.breachedPasswords.addAll(Json.strings(d, "breachedPasswords"));
        s.clientVersionObsolete = Json.bool(d, "clientVersionObsolete");
        s.dashboardMessages.addAll(Json.objects(d, "dashboardMessages"));
        fill(s.tenants, d, "tenants", base);
        fill(s.users, d, "users", base);
        fill(s.flavorMaps, d, "flavorMaps", base);
        fill(s.brands, d, "brands", base);
        fill(s.writtenBaselines, d, "writtenBaselines", base);
        fill(s.scaledBaselines, d, "scaledBaselines", base);
        for (JsonObject t : Json.objects(d, "templates")) s.templates.put(Json.str(t, "instanceId"), t);
        fill(s.tastings, d, "tastings", base);
        for (JsonObject r : Json.objects(d, "ratings")) {
            times(r, base);
            s.ratingsOf(Json.str(r, "tastingId")).put(Json.str(r, "userId"), r);
        }
        return s;
    }

    private static void fill(Map<String, JsonObject> into, JsonObject d, String key, Instant base) {
        for (JsonObject o : Json.objects(d, key)) { times(o, base); into.put(Json.str(o, "id"), o); }
    }

    /** Relative times ("-2d", "+5h") in the data file become ISO instants at load time. */
    private static void times(JsonObject o, Instant base) {
        for (String k : List.of("start", "end", "createdAt", "updatedAt")) {
            String v = Json.str(o, k);
            if (v != null) o.addProperty(k, Json.iso(Json.time(v, base)));
        }
    }

    public static String newId() { return UUID.randomUUID().toString(); }

    // ---------- users and tenants ----------
    public JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) if (email.trim().equalsIgnoreCase(Json.str(u, "email"))) return u;
        return null;
    }

    public JsonObject membership(JsonObject user, String tenantId) {
        if (user == null || tenantId == null) return null;
        for (JsonObject m : Json.objects(user, "memberships")) if (tenantId.equals(Json.str(m, "tenantId"))) return m;
        return null;
    }

    public String setting(JsonObject user, String tenantId, String key) {
        JsonObject m = membership(user, tenantId);
        JsonObject st = m == null ? null : Json.objOf(m, "settings");
        return st == null ? null : Json.str(st, key);
    }

    public boolean feature(String tenantId, String feature) {
        JsonObject t = tenants.get(tenantId);
        return t != null && Json.strings(t, "features").contains(feature);
    }

    public JsonObject config(String tenantId) {
        JsonObject t = tenants.get(tenantId);
        JsonObject c = t == null ? null : Json.objOf(t, "configuration");
        return c == null ? new JsonObject() : c;
    }

    /** Taster object: the alias (user.Alias setting) or the user's name. */
    public JsonObject taster(String userId, String tenantId, boolean excluded) {
        JsonObject u = users.get(userId);
        String alias = setting(u, tenantId, "user.Alias");
        String name = alias != null && !alias.isBlank() ? alias : u == null ? "Former taster" : Json.str(u, "name", "");
        return Json.obj("id", userId, "name", name, "excluded", excluded);
    }

    // ---------- sessions ----------
    public Session newSession(String userId, JsonObject body) {
        Session s = new Session();
        s.userId = userId;
        s.refreshToken = "rt-" + newId();
        s.deviceId = Json.str(body, "deviceId");
        s.deviceType = Json.str(body, "deviceType");
        s.deviceName = Json.str(body, "deviceName");
        sessionsByRefresh.put(s.refreshToken, s);
        rotateAccess(s);
        return s;
    }

    /** Issues a new access token. Earlier ones stay valid (until expireAccessTokens), so requests in flight do not fail. */
    public void rotateAccess(Session s) {
        s.accessToken = "at-" + newId();
        sessionsByAccess.put(s.accessToken, s);
    }

    /** Push tokens the user's devices registered (PUT tokens/notification). */
    public List<String> notificationTokens(String userId) {
        List<String> out = new ArrayList<>();
        for (Session x : sessionsByRefresh.values()) if (x.userId.equals(userId) && x.notificationToken != null) out.add(x.notificationToken);
        return out;
    }

    /** Makes every access token unknown, so the next authenticated call gets 401 and the app refreshes. */
    public void expireAccessTokens() { sessionsByAccess.clear(); }

    /** Makes every refresh token unknown too, so the next refresh gets 400 (session expired). */
    public void expireAllSessions() { sessionsByAccess.clear(); sessionsByRefresh.clear(); }

    // ---------- catalogue ----------
    public JsonObject latestBaseline(Map<String, JsonObject> versions, String brandId) {
        JsonObject best = null;
        for (JsonObject b : versions.values())
            if (brandId.equals(Json.str(b, "brandId")) && (best == null || Json.str(b, "createdAt", "").compareTo(Json.str(best, "createdAt", "")) >= 0))
                best = b;
        return best;
    }

    /** All flavours of a map by id (any depth), each with its "category" and "dataType" ("none" etc.). */
    public Map<String, JsonObject> flavorIndex(String mapId) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        JsonObject map = mapId == null ? null : flavorMaps.get(mapId);
        if (map != null) for (JsonObject f : Json.objects(map, "flavors")) indexFlavor(f, out);
        return out;
    }

    private static void indexFlavor(JsonObject f, Map<String, JsonObject> out) {
        out.put(Json.str(f, "id"), f);
        for (JsonObject c : Json.objects(f, "children")) indexFlavor(c, out);
    }

    // ---------- tastings and ratings ----------
    public Map<String, JsonObject> ratingsOf(String tastingId) {
        return ratings.computeIfAbsent(tastingId, k -> new LinkedHashMap<>());
    }

    public JsonObject rating(String tastingId, String userId) {
        Map<String, JsonObject> m = ratings.get(tastingId);
        return m == null ? null : m.get(userId);
    }

    public List<JsonObject> children(JsonObject panel) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Json.strings(panel, "tastings")) { JsonObject t = tastings.get(id); if (t != null) out.add(t); }
        return out;
    }

    public JsonObject parent(JsonObject t) {
        String p = Json.str(t, "panelId");
        return p == null ? null : tastings.get(p);
    }

    /** Start of a tasting: its own, else its panel's. */
    public Instant start(JsonObject t) {
        String s = Json.str(t, "start");
        if (s == null && parent(t) != null) s = Json.str(parent(t), "start");
        return s == null ? Instant.EPOCH : Json.time(s, Instant.now());
    }

    /** End (= expiresAt) of a tasting: its own, else its panel's. */
    public Instant end(JsonObject t) {
        String s = Json.str(t, "end");
        if (s == null && parent(t) != null) s = Json.str(parent(t), "end");
        return s == null ? Instant.now().plusSeconds(86400) : Json.time(s, Instant.now());
    }

    public boolean closed(JsonObject t) {
        JsonObject p = parent(t);
        return Json.bool(t, "closed") || (p != null && Json.bool(p, "closed")) || end(t).isBefore(Instant.now());
    }

    public boolean deleted(JsonObject t) {
        JsonObject p = parent(t);
        return Json.bool(t, "deleted") || (p != null && Json.bool(p, "deleted"));
    }

    /** User ids that rated the tasting (for a panel: any of its tests). */
    public List<String> raters(JsonObject t) {
        List<String> out = new ArrayList<>();
        if ("panel".equals(Json.str(t, "type"))) {
            for (JsonObject c : children(t)) for (String u : raters(c)) if (!out.contains(u)) out.add(u);
        } else {
            Map<String, JsonObject> m = ratings.get(Json.str(t, "id"));
            if (m != null) for (Map.Entry<String, JsonObject> e : m.entrySet()) if (rated(t, e.getValue())) out.add(e.getKey());
        }
        return out;
    }

    /** A difference slot claim is stored as a rating record without selections; it is not a rating yet. */
    public static boolean rated(JsonObject tasting, JsonObject rating) {
        String type = Json.str(tasting, "type", "");
        if (type.equals("2-afc") || type.equals("triangle") || type.equals("tetrad")) return Json.has(rating, "selections");
        return true;
    }
}
