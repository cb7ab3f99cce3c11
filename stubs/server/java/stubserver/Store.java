// Stand-in server (stubs/server): the in-memory data of the stand-in for the app's servers.
// Tables are List<Map<String,Object>> with next-id counters, first filled from the files in stubs/server/seed.
// All of it is plain java.util objects kept under one JVM-wide key, so every copy of these classes
// (Robolectric loads test classes once per sandbox) sees the same data. Lock: synchronized (lock()).
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    /** System property holding the data (a Map, so getProperty/stringPropertyNames skip it). */
    private static final String KEY = "stub.server.store";

    private final Map<String, Object> root;

    private Store(Map<String, Object> root) {
        this.root = root;
    }

    /** The JVM-wide store (created empty on first use). */
    @SuppressWarnings("unchecked")
    static Store shared() {
        synchronized (System.getProperties()) {
            Object r = System.getProperties().get(KEY);
            if (r == null) {
                r = new HashMap<String, Object>();
                System.getProperties().put(KEY, r);
            }
            return new Store((Map<String, Object>) r);
        }
    }

    /** Hold this while reading or changing the data outside a handler (handlers already hold it). */
    public Object lock() {
        return root;
    }

    /** Adds the rows of a seed JSON ({"table":[{...},...],...}) to their tables. */
    void load(String json) {
        Map<String, List<Map<String, Object>>> seed = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<Map<String, List<Map<String, Object>>>>() {
                }.getType());
        for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
            table(e.getKey()).addAll(e.getValue());
            long max = 0;
            for (Map<String, Object> row : table(e.getKey())) {
                max = Math.max(max, num(row, "id", 0));
            }
            counters().put(e.getKey(), max + 1);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Long> counters() {
        return (Map<String, Long>) root.computeIfAbsent("_next_id", k -> new HashMap<String, Long>());
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) root.computeIfAbsent(name, k -> new ArrayList<Map<String, Object>>());
    }

    public long nextId(String table) {
        Long n = counters().get(table);
        long id = n == null ? 1 : n;
        counters().put(table, id + 1);
        return id;
    }

    /** Adds the row, giving it the next id when it has none. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null) {
            row.put("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** First row whose field equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        String v = String.valueOf(value);
        for (Map<String, Object> row : table(table)) {
            if (v.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    public List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public boolean delete(String table, Object id) {
        Map<String, Object> row = find(table, "id", id);
        return row != null && table(table).remove(row);
    }

    /** One page (1-based) of size rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }

    /** Field as text ("" when absent); whole numbers without ".0". */
    public static String str(Map<String, Object> row, String field) {
        Object v = row == null ? null : row.get(field);
        if (v == null) {
            return "";
        }
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    public static long num(Map<String, Object> row, String field, long def) {
        Object v = row == null ? null : row.get(field);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
