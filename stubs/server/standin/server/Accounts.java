// Stand-in for the app's backend (test and development use only): sessions, users, tenant users, tenants.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Access;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class Accounts {
    static final int PWNED_PASSWORD = 21;
    private final Store s;

    Accounts(Store s) { this.s = s; }

    void register(StandInServer srv) {
        srv.route("POST", "tokens", Access.ANON, this::login);
        srv.route("POST", "tokens/refresh", Access.ANON, this::refresh);
        srv.route("PUT", "tokens/notification", Access.USER, this::notificationToken);
        srv.route("POST", "users/verify", Access.ANON, this::verify);
        srv.route("POST", "users/acceptterms", Access.USER, this::acceptTerms);
        srv.route("GET", "users/current", Access.USER, r -> userJson(r.user, r.session.selectedTenantId));
        srv.route("PUT", "users/current", Access.USER, this::updateProfile);
        srv.route("POST", "users/current/password", Access.USER, this::changePassword);
        srv.route("POST", "users/forgotpassword", Access.ANON, this::forgotPassword);
        srv.route("POST", "users/resetpassword", Access.ANON, this::resetPassword);
        srv.route("GET", "tenantusers", Access.ADMIN, this::listTenantUsers);
        srv.route("GET", "tenantusers/{userId}", Access.ADMIN, r -> tenantUser(member(r), r.tenantId));
        srv.route("POST", "tenantusers", Access.ADMIN, this::addTenantUser);
        srv.route("PUT", "tenantusers/{userId}", Access.ADMIN, this::updateTenantUser);
        srv.route("DELETE", "tenantusers/{userId}", Access.ADMIN, this::deleteTenantUser);
        srv.route("GET", "tenants/search", Access.USER, this::searchTenants);
    }

    // ---------------------------------------------------------------- sessions

    private Object login(Req r) {
        JsonObject b = r.json();
        JsonObject u = s.userByEmail(Json.str(b, "email"));
        String pw = Json.str(b, "password");
        if (u == null || pw == null || !pw.equals(Json.str(u, "password")))
            throw new HttpError(400, "The email address or password is incorrect.");
        Store.Session ses = s.newSession(Json.str(u, "id"), b);
        return loginResponse(ses);
    }

    /** Never 401: an unknown or missing refresh token is 400. The bearer may be expired. */
    private Object refresh(Req r) {
        JsonObject b = r.json();
        Store.Session ses = s.sessionsByRefresh.get(Json.str(b, "refreshToken", ""));
        JsonObject u = ses == null ? null : s.users.get(ses.userId);
        if (u == null) throw new HttpError(400, "The session has expired. Please log in again.");
        String wanted = r.header("NorvoNix-Tenant");
        if (wanted != null && s.tenants.containsKey(wanted)) {
            if (Json.bool(u, "isGlobalAdmin") || s.membership(u, wanted) != null) ses.selectedTenantId = wanted;
        }
        if (Json.str(b, "deviceId") != null) ses.deviceId = Json.str(b, "deviceId");
        s.rotateAccess(ses);
        return loginResponse(ses);
    }

    private JsonObject loginResponse(Store.Session ses) {
        JsonObject o = userJson(s.users.get(ses.userId), ses.selectedTenantId);
        o.addProperty("accessToken", ses.accessToken);
        o.addProperty("refreshToken", ses.refreshToken);
        return o;
    }

    private Object notificationToken(Req r) {
        JsonObject b = r.json();
        Store.Session ses = s.sessionsByRefresh.getOrDefault(Json.str(b, "refreshToken", ""), r.session);
        ses.notificationToken = Json.str(b, "notificationToken");
        return new JsonObject();
    }

    /** User with memberships; a global admin also gets a membership for the tenant he switched to. */
    JsonObject userJson(JsonObject u, String extraTenantId) {
        JsonArray ms = new JsonArray();
        for (JsonObject m : Json.objects(u, "memberships")) {
            JsonObject t = s.tenants.get(Json.str(m, "tenantId"));
            if (t != null) ms.add(membershipJson(t, Json.bool(m, "isOwner"), Json.bool(m, "isAdmin"), Json.bool(m, "needsAcceptTerms")));
        }
        if (extraTenantId != null && Json.bool(u, "isGlobalAdmin") && s.membership(u, extraTenantId) == null && s.tenants.containsKey(extraTenantId))
            ms.add(membershipJson(s.tenants.get(extraTenantId), false, true, false));
        return Json.obj("id", Json.str(u, "id"), "email", Json.str(u, "email"), "name", Json.str(u, "name", ""),
                "isGlobalAdmin", Json.bool(u, "isGlobalAdmin"), "memberships", ms);
    }

    private JsonObject membershipJson(JsonObject t, boolean owner, boolean admin, boolean terms) {
        JsonObject tenant = Json.obj("id", Json.str(t, "id"), "name", Json.str(t, "name"), "image", Json.str(t, "imageUrl"),
                "features", Json.array(t, "features"), "configuration", Json.objOf(t, "configuration"));
        return Json.obj("tenant", tenant, "isOwner", owner, "isAdmin", admin || owner,
                "subscriptionDisabled", Json.bool(t, "subscriptionDisabled"), "needsAcceptTerms", terms);
    }

    // ---------------------------------------------------------------- account

    private void checkPassword(String pw, JsonObject b) {
        if (pw == null || pw.length() < 6) throw new HttpError(400, "The password must have at least 6 characters.");
        if (Json.bool(b, "checkPwnedPassword", true) && s.breachedPasswords.contains(pw))
            throw new HttpError(400, "This password has appeared in a data breach. Please choose another.", PWNED_PASSWORD);
    }

    private Object verify(Req r) {
        JsonObject b = r.json();
        JsonObject u = s.userByEmail(Json.str(b, "email"));
        String code = Json.str(b, "code");
        if (u == null || code == null || !code.equals(Json.str(u, "verifyCode")))
            throw new HttpError(400, "The registration code is not valid.");
        String name = Json.str(b, "name", "").trim();
        if (name.isEmpty()) throw new HttpError(400, "A name is required.");
        checkPassword(Json.str(b, "password"), b);
        u.addProperty("name", name);
        u.addProperty("password", Json.str(b, "password"));
        u.remove("verifyCode");
        return loginResponse(s.newSession(Json.str(u, "id"), b));
    }

    private Object acceptTerms(Req r) {
        for (String t : Json.strings(r.json(), "tenants")) {
            JsonObject m = s.membership(r.user, t);
            if (m != null) { m.addProperty("needsAcceptTerms", false); m.addProperty("termsAcceptedAt", Json.iso(Json.now())); }
        }
        return new JsonObject();
    }

    private Object updateProfile(Req r) {
        JsonObject b = r.json();
        String name = Json.str(b, "name", "").trim();
        if (name.isEmpty()) throw new HttpError(400, "A name is required.");
        String cur = Json.str(b, "currentPassword"), neu = Json.str(b, "newPassword");
        if (cur != null && neu != null) {
            if (!cur.equals(Json.str(r.user, "password"))) throw new HttpError(400, "The current password is incorrect.");
            checkPassword(neu, Json.obj("checkPwnedPassword", false));
            r.user.addProperty("password", neu);
        }
        r.user.addProperty("name", name);
        return userJson(r.user, r.session.selectedTenantId);
    }

    private Object changePassword(Req r) {
        JsonObject b = r.json();
        String cur = Json.str(b, "currentPassword"), neu = Json.str(b, "newPassword");
        if (cur == null || neu == null) throw new HttpError(400, "The current and the new password are required.");
        if (!cur.equals(Json.str(r.user, "password"))) throw new HttpError(400, "The current password is incorrect.");
        checkPassword(neu, b);
        r.user.addProperty("password", neu);
        return new JsonObject();
    }

    private Object forgotPassword(Req r) {
        JsonObject u = s.userByEmail(Json.str(r.json(), "email"));
        if (u != null) u.addProperty("resetCode", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        return new JsonObject();
    }

    private Object resetPassword(Req r) {
        JsonObject b = r.json();
        JsonObject u = s.userByEmail(Json.str(b, "email"));
        String code = Json.str(b, "code");
        if (u == null || code == null || !code.equals(Json.str(u, "resetCode")))
            throw new HttpError(400, "The reset code is not valid.");
        checkPassword(Json.str(b, "password"), b);
        u.addProperty("password", Json.str(b, "password"));
        u.remove("resetCode");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- tenant users

    JsonObject tenantUser(JsonObject u, String tenantId) {
        JsonObject m = s.membership(u, tenantId);
        JsonArray settings = new JsonArray();
        JsonObject st = Json.objOf(m, "settings");
        if (st != null) for (Map.Entry<String, com.google.gson.JsonElement> e : st.entrySet())
            settings.add(Json.obj("key", e.getKey(), "value", e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null));
        String trueName = Json.str(u, "name", "");
        String alias = st == null ? null : Json.str(st, "user.Alias");
        return Json.obj("id", Json.str(u, "id"), "email", Json.str(u, "email"),
                "name", alias != null && !alias.isBlank() ? alias : trueName.isEmpty() ? null : trueName,
                "trueName", trueName.isEmpty() ? null : trueName,
                "isOwner", Json.bool(m, "isOwner"), "isAdmin", Json.bool(m, "isAdmin") || Json.bool(m, "isOwner"),
                "tenantUserSettings", settings);
    }

    private JsonObject member(Req r) {
        JsonObject u = s.users.get(r.p("userId"));
        if (u == null || s.membership(u, r.tenantId) == null) throw new HttpError(404, "No such user in this organization.");
        return u;
    }

    private Object listTenantUsers(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject u : s.users.values()) if (s.membership(u, r.tenantId) != null) a.add(tenantUser(u, r.tenantId));
        return Json.obj("users", a);
    }

    private Object addTenantUser(Req r) {
        JsonObject b = r.json();
        String email = Json.str(b, "email", "").trim();
        if (!email.contains("@")) throw new HttpError(400, "A valid email address is required.");
        boolean owner = Json.bool(b, "isOwner"), admin = Json.bool(b, "isAdmin");
        if (owner && !r.owner && !r.globalAdmin) throw new HttpError(403, "Only an owner can add an owner.");
        JsonObject u = s.userByEmail(email);
        if (u == null) {
            u = Json.obj("id", Store.newId(), "email", email, "name", "", "isGlobalAdmin", false,
                    "verifyCode", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)), "memberships", new JsonArray());
            s.users.put(Json.str(u, "id"), u);
        } else if (s.membership(u, r.tenantId) != null) {
            throw new HttpError(400, "This user is already a member of the organization.");
        }
        if (!Json.has(u, "memberships")) u.add("memberships", new JsonArray());
        u.getAsJsonArray("memberships").add(Json.obj("tenantId", r.tenantId, "isOwner", owner, "isAdmin", admin || owner,
                "needsAcceptTerms", false, "settings", new JsonObject()));
        return tenantUser(u, r.tenantId);
    }

    private Object updateTenantUser(Req r) {
        JsonObject u = member(r), b = r.json(), m = s.membership(u, r.tenantId);
        boolean owner = Json.bool(b, "isOwner", Json.bool(m, "isOwner"));
        if (owner != Json.bool(m, "isOwner") && !r.owner && !r.globalAdmin) throw new HttpError(403, "Only an owner can change ownership.");
        m.addProperty("isOwner", owner);
        m.addProperty("isAdmin", Json.bool(b, "isAdmin", Json.bool(m, "isAdmin")) || owner);
        if (Json.has(b, "tenantUserSettings")) {
            JsonObject st = new JsonObject();
            for (JsonObject kv : Json.objects(b, "tenantUserSettings"))
                if (Json.str(kv, "key") != null && Json.str(kv, "value") != null) st.addProperty(Json.str(kv, "key"), Json.str(kv, "value"));
            m.add("settings", st);
        }
        return tenantUser(u, r.tenantId);
    }

    private Object deleteTenantUser(Req r) {
        JsonObject u = member(r);
        JsonObject m = s.membership(u, r.tenantId);
        if (Json.bool(m, "isOwner") && !r.owner && !r.globalAdmin) throw new HttpError(403, "Only an owner can remove an owner.");
        JsonArray keep = new JsonArray();
        for (JsonObject x : Json.objects(u, "memberships")) if (x != m) keep.add(x);
        u.add("memberships", keep);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- tenants

    private Object searchTenants(Req r) {
        String q = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
        boolean activeOnly = "active".equalsIgnoreCase(r.q("filter"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : s.tenants.values()) {
            if (!r.globalAdmin && s.membership(r.user, Json.str(t, "id")) == null) continue;
            if (activeOnly && Json.bool(t, "archived")) continue;
            if (!q.isEmpty() && !Json.str(t, "name", "").toLowerCase().contains(q)) continue;
            hits.add(t);
        }
        hits.sort((a, b) -> Json.str(a, "name", "").compareToIgnoreCase(Json.str(b, "name", "")));
        JsonArray page = new JsonArray();
        int off = Math.max(0, r.qi("offset", 0)), lim = r.qi("limit", 20);
        for (int i = off; i < hits.size() && i < off + lim; i++) page.add(tenantJson(hits.get(i)));
        return Json.obj("tenants", page, "total", hits.size());
    }

    static JsonObject tenantJson(JsonObject t) {
        return Json.obj("id", Json.str(t, "id"), "name", Json.str(t, "name"), "imageUrl", Json.str(t, "imageUrl"),
                "subscriptionDisabled", Json.bool(t, "subscriptionDisabled"), "features", Json.array(t, "features"),
                "archived", Json.bool(t, "archived"), "configuration", Json.objOf(t, "configuration"));
    }
}
