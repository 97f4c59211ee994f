// Stand-in for the app's backend (test and development use only): small JSON helpers over Gson.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Builds and reads Gson trees. Null values are never written: the app reads a JSON null string as "null". */
public final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
    private static final Gson COMPACT = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    public static JsonElement parse(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        return JsonParser.parseString(text);
    }

    public static String write(JsonElement e) { return COMPACT.toJson(e); }

    public static String pretty(JsonElement e) { return GSON.toJson(e); }

    /** obj("a", 1, "b", "x", "c", null): keys with null values are left out. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static JsonObject put(JsonObject o, String key, Object value) {
        JsonElement e = el(value);
        if (e == null) o.remove(key); else o.add(key, e);
        return o;
    }

    public static JsonElement el(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement) return ((JsonElement) v).isJsonNull() ? null : (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double && (((Double) v).isNaN() || ((Double) v).isInfinite())) return null;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Instant) return new JsonPrimitive(iso((Instant) v));
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) { JsonElement e = el(x); if (e != null) a.add(e); }
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) put(o, String.valueOf(en.getKey()), en.getValue());
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    public static JsonArray arr(Object... items) { return (JsonArray) el(List.of(items)); }

    public static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    public static String str(JsonObject o, String k) { return str(o, k, null); }

    public static String str(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : def;
    }

    public static boolean bool(JsonObject o, String k) { return bool(o, k, false); }

    public static boolean bool(JsonObject o, String k, boolean def) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return def;
        JsonPrimitive p = o.getAsJsonPrimitive(k);
        if (p.isBoolean()) return p.getAsBoolean();
        return "true".equalsIgnoreCase(p.getAsString());
    }

    /** Boolean or null when absent. */
    public static Boolean optBool(JsonObject o, String k) { return has(o, k) ? bool(o, k) : null; }

    public static int integer(JsonObject o, String k, int def) {
        try { return has(o, k) ? (int) Math.round(o.get(k).getAsDouble()) : def; } catch (RuntimeException e) { return def; }
    }

    public static Double dbl(JsonObject o, String k) {
        try { return has(o, k) ? o.get(k).getAsDouble() : null; } catch (RuntimeException e) { return null; }
    }

    public static JsonObject objOf(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    public static JsonArray array(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    public static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(o, k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    public static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array(o, k)) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    public static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }

    // ---- time ----
    public static String iso(Instant t) { return DateTimeFormatter.ISO_INSTANT.format(t.truncatedTo(java.time.temporal.ChronoUnit.SECONDS)); }

    public static Instant now() { return Instant.now(); }

    /** Accepts ISO-8601 with offset, or a time relative to {@code base} such as "-2d", "+3h", "+30m", "now". */
    public static Instant time(String s, Instant base) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        if (s.equals("now")) return base;
        if (s.startsWith("now")) s = s.substring(3);
        if (s.matches("[+-]\\d+[dhm]")) {
            long n = Long.parseLong(s.substring(0, s.length() - 1));
            char u = s.charAt(s.length() - 1);
            return base.plus(u == 'd' ? Duration.ofDays(n) : u == 'h' ? Duration.ofHours(n) : Duration.ofMinutes(n));
        }
        try { return OffsetDateTime.parse(s).toInstant(); } catch (RuntimeException e) { return Instant.parse(s); }
    }

    public static Instant time(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? null : time(s, now());
    }
}
