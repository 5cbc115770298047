/*
 * Part of the backend stand-in (see Backend): its in-memory state. Every table is a list of
 * JSON rows keyed by "id", loaded from seed.json; tokens map to accounts; uploads are kept as
 * bytes and served back under upload/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    /**
     * Loads the seed files in order. A row whose table already holds a row of the same id adds
     * its fields to that row, so one area's file can extend another's rows.
     */
    static Store seeded(List<String> files) {
        Store s = new Store();
        for (String file : files) {
            try (Reader r = new InputStreamReader(Store.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    for (JsonElement el : e.getValue().getAsJsonArray()) {
                        JsonObject row = el.getAsJsonObject();
                        JsonObject old = row.has("id") ? s.find(e.getKey(), row.get("id").getAsString()) : null;
                        if (old == null) {
                            s.table(e.getKey()).add(row);
                        } else {
                            for (Map.Entry<String, JsonElement> f : row.entrySet()) old.add(f.getKey(), f.getValue());
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(file, e);
            }
        }
        return s;
    }

    /** The table's rows. table, find, where and insert hold the lock the server's handlers hold, so tests can use them while replies are made. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, String id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) return row;
        }
        return null;
    }

    /** The row of that id, or a failure reply naming what was not found. */
    public JsonObject need(String table, String id) {
        JsonObject row = find(table, id);
        if (row == null) throw new Backend.Fail("104", "数据不存在");
        return row;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    public List<JsonObject> where(String table, String field, String value) {
        return where(table, r -> r.has(field) && r.get(field).getAsString().equals(value));
    }

    /** Adds a row with a new id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    public String newToken(JsonObject account) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, account.get("id").getAsString());
        return t;
    }

    public JsonObject accountByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("accounts", id);
    }

    /** Keeps an uploaded file and returns the path it is served back at. */
    public String upload(byte[] data) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".png";
        uploads.put(name, data);
        return "upload/" + name;
    }

    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of the rows, newest first by their date field (dates are "yyyy-MM-dd HH:mm:ss" text). */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, String dateField) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(java.util.Comparator.comparing((JsonObject r) -> str(r, dateField)).reversed());
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
