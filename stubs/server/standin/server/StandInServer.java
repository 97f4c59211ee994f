// Stand-in for the app's backend (test and development use only): HTTP server, router and request context.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working stand-in for the app's REST backend. It serves both the AUTH and the API target
 * on one host:port; the first path segment (the app's url_path_api, "api") is accepted whatever it is.
 * <pre>
 *   StandInServer s = StandInServer.start(0);   // any free port
 *   s.port(); s.store(); s.stop();
 * </pre>
 * Data is loaded from the file named by system property {@code standin.data}, else stubs/server/data.json.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8480;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(6, r -> { Thread t = new Thread(r, "stand-in-http"); t.setDaemon(true); return t; });
        new Accounts(store).register(this);
        new Catalog(store).register(this);
        new Tastings(store).register(this);
        new Ratings(store).register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, Path.of(System.getProperty("standin.data", "stubs/server/data.json")));
    }

    public static StandInServer start(int port, Path dataFile) throws IOException {
        Store store = Store.load(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        StandInServer s = new StandInServer(http, store);
        store.baseUrl = "http://127.0.0.1:" + s.port() + "/api/";
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public Store store() { return store; }

    public String baseUrl() { return store.baseUrl; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer s = start(port);
        System.out.println("Stand-in backend listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    /** Who may call a route. */
    public enum Access { ANON, USER, MEMBER, ADMIN }

    public interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, Access access, Handler handler) {}

    /** Registers e.g. route("GET", "brands/{brandId}/writtenbaseline", Access.MEMBER, h). */
    public void route(String method, String pattern, Access access, Handler h) {
        routes.add(new Route(method, pattern.split("/"), access, h));
    }

    private Route match(String method, List<String> segs, Map<String, String> params) {
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != segs.size()) continue;
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < r.parts.length && ok; i++) {
                if (r.parts[i].startsWith("{")) continue;
                if (r.parts[i].equals(segs.get(i))) score++; else ok = false;
            }
            if (ok && score > bestScore) { best = r; bestScore = score; }
        }
        if (best != null)
            for (int i = 0; i < best.parts.length; i++)
                if (best.parts[i].startsWith("{")) params.put(best.parts[i].substring(1, best.parts[i].length() - 1), segs.get(i));
        return best;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 500;
        byte[] out = new byte[0];
        String contentType = "application/json; charset=utf-8";
        Req req = null;
        try {
            req = new Req(ex);
            Map<String, String> params = new LinkedHashMap<>();
            Route route = req.segs.isEmpty() ? null : match(req.method, req.segs, params);
            if (route == null && !req.allSegs.isEmpty()) { // no url_path_api segment at all
                route = match(req.method, req.allSegs, params);
                if (route != null) req.segs = req.allSegs;
            }
            if (route == null) throw new HttpError(404, "No such endpoint: " + req.method + " " + String.join("/", req.segs));
            req.params = params;
            Object result;
            synchronized (store) {
                authorize(req, route.access);
                result = route.handler.handle(req);
            }
            status = 200;
            if (result instanceof Binary b) { out = b.bytes; contentType = b.contentType; }
            else if (result instanceof JsonElement e) out = Json.write(e).getBytes(StandardCharsets.UTF_8);
        } catch (HttpError e) {
            status = e.status;
            if (e.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            out = Json.write(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = e instanceof IllegalArgumentException || e instanceof com.google.gson.JsonParseException ? 400 : 500;
            out = Json.write(Json.obj("message", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
            if (status == 500) e.printStackTrace();
        }
        store.requestLog.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private void authorize(Req r, Access access) {
        String auth = r.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.bearer = auth.substring(7).trim();
        if (access == Access.ANON) return;
        r.session = r.bearer == null ? null : store.sessionsByAccess.get(r.bearer);
        if (r.session == null) throw new HttpError(401, "Not authorized");
        r.user = store.users.get(r.session.userId);
        if (r.user == null) throw new HttpError(401, "Not authorized");
        r.globalAdmin = Json.bool(r.user, "isGlobalAdmin");
        resolveTenant(r);
        if (access == Access.USER) return;
        if (r.tenantId == null) throw new HttpError(403, "No organization selected");
        if (access == Access.ADMIN && !r.admin) throw new HttpError(403, "Administrator rights are needed");
    }

    /** Tenant from the NorvoNix-Tenant header, else the session's switched tenant, else the first membership. */
    void resolveTenant(Req r) {
        String t = r.header("NorvoNix-Tenant");
        if (t == null && r.session != null) t = r.session.selectedTenantId;
        if (t == null) {
            List<JsonObject> ms = Json.objects(r.user, "memberships");
            if (!ms.isEmpty()) t = Json.str(ms.get(0), "tenantId");
        }
        if (t == null || !store.tenants.containsKey(t)) { r.tenantId = null; return; }
        JsonObject m = store.membership(r.user, t);
        if (m == null && !r.globalAdmin) { r.tenantId = null; return; }
        r.tenantId = t;
        r.owner = m != null && Json.bool(m, "isOwner");
        r.admin = r.globalAdmin || (m != null && (Json.bool(m, "isAdmin") || r.owner));
    }

    // ------------------------------------------------------------------ request / errors

    /** Binary response (served images). */
    public record Binary(byte[] bytes, String contentType) {}

    /** Ends a request with a status and a {message[, errorCode]} body. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public final JsonObject body;

        public HttpError(int status, String message) { this(status, message, null); }

        public HttpError(int status, String message, Integer errorCode) {
            super(message);
            this.status = status;
            this.body = Json.obj("message", message, "errorCode", errorCode);
        }
    }

    /** One request: path segments after the first, query, headers, body, and who is calling. */
    public static final class Req {
        public final String method;
        public List<String> segs;
        public final List<String> allSegs;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange ex;
        public Map<String, String> params = Map.of();
        public String bearer;
        public Store.Session session;
        public JsonObject user;
        public String tenantId;
        public boolean admin, owner, globalAdmin;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            List<String> s = new ArrayList<>();
            for (String p : raw.split("/")) if (!p.isEmpty()) s.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
            allSegs = s;
            segs = s.isEmpty() ? s : s.subList(1, s.size()); // drop url_path_api, whatever it is
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            body = ex.getRequestBody().readAllBytes();
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        public String p(String name) { return params.get(name); }

        public String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }

        public int qi(String name, int def) {
            try { return q(name) == null || q(name).isBlank() ? def : Integer.parseInt(q(name).trim()); } catch (NumberFormatException e) { return def; }
        }

        public boolean qb(String name) { return "true".equalsIgnoreCase(q(name)); }

        /** A list parameter: repeated keys, comma-joined values or both; blanks dropped. */
        public List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String x : v.split(",")) if (!x.isBlank()) out.add(x.trim());
            return out;
        }

        public String contentType() { String c = header("Content-Type"); return c == null ? "" : c; }

        public JsonObject json() {
            if (json == null) {
                JsonElement e = Json.parse(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) throw new HttpError(400, "A JSON object body is expected");
                json = e.getAsJsonObject();
            }
            return json;
        }

        public String userId() { return user == null ? null : Json.str(user, "id"); }

        /** The first part of a multipart/form-data body (the app sends exactly one, named "file"). */
        public Multipart file() {
            String ct = contentType();
            int b = ct.indexOf("boundary=");
            if (b < 0) return body.length == 0 ? null : new Multipart("upload", ct.isEmpty() ? "application/octet-stream" : ct, body);
            String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Multipart first = null;
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) next = body.length;
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
                String name = attr(head, "name"), fileName = attr(head, "filename"), type = "application/octet-stream";
                for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                Multipart part = new Multipart(fileName == null ? "upload" : fileName, type, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end)));
                if ("file".equals(name)) return part;
                if (first == null) first = part;
                pos = next < body.length ? next : -1;
            }
            return first;
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(key + "=\"");
            if (i < 0) return null;
            int j = head.indexOf('"', i + key.length() + 2);
            return j < 0 ? null : head.substring(i + key.length() + 2, j);
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    public record Multipart(String fileName, String contentType, byte[] bytes) {}
}
