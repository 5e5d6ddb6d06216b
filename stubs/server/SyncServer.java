package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's content sync server (there is no real host). It serves the data files of
 * one folder: each {@code <table>.json} holds a table's items (a JSON array of objects with a
 * "uid"), or one object for a config. A file's hash is the SHA-1 of its bytes, so a changed file
 * gives a new hash; every version seen is kept, and diffs are worked out between two versions.
 *
 * Routes (under the server's base URL):
 * refs/{ref} gives {"previous","key","updated","created"} for the table that the ref names;
 * objects/{hash} gives {"key","created","url"} with url pointing at data/{hash}, the full content;
 * next_hash/{from}/{to} gives {"currentHash","url"} with url pointing at diff/{from}/{to}, which
 * gives {"currentHash","diff":[items with "diffOperation" insert, update or delete]}.
 * POST publish publishes new content mid-run: from then on, each table with a file in the folder's
 * later/ is served from that file.
 */
public final class SyncServer implements HttpHandler {
    private final File dataDir;
    private final String prefix;
    private final Map<String, byte[]> versions = new HashMap<>();
    private final Map<String, List<String>> history = new HashMap<>();
    private final Map<String, Long> created = new HashMap<>();
    private volatile boolean published;

    public SyncServer(File dataDir, String prefix) {
        this.dataDir = dataDir;
        this.prefix = prefix;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(prefix.length());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + prefix;
            String[] parts = path.split("/");
            if (exchange.getRequestMethod().equals("POST") && path.equals("publish")) {
                published = true;
                send(exchange, 200, "{\"published\":true}");
                return;
            }
            String body;
            synchronized (this) {
                body = route(parts, path, base);
            }
            if (body == null) {
                send(exchange, 404, "{\"error\":\"not found: " + path + "\"}");
            } else {
                send(exchange, 200, body);
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    private String route(String[] parts, String path, String base) throws Exception {
        switch (parts[0]) {
            case "refs": {
                String table = tableOf(path.substring("refs/".length()));
                if (table == null) return null;
                String hash = currentHash(table);
                List<String> seen = history.get(table);
                JSONObject ref = new JSONObject();
                ref.put("previous", seen.size() > 1 ? seen.get(seen.size() - 2) : JSONObject.NULL);
                ref.put("key", hash);
                ref.put("updated", file(table).lastModified());
                ref.put("created", created.get(hash));
                return ref.toString();
            }
            case "objects": {
                if (parts.length < 2 || !versions.containsKey(parts[1])) return null;
                JSONObject object = new JSONObject();
                object.put("key", parts[1]);
                object.put("created", created.get(parts[1]));
                object.put("url", base + "data/" + parts[1]);
                return object.toString();
            }
            case "data": {
                byte[] content = parts.length < 2 ? null : versions.get(parts[1]);
                return content == null ? null : new String(content, StandardCharsets.UTF_8);
            }
            case "next_hash": {
                if (parts.length < 3 || !versions.containsKey(parts[2])) return null;
                JSONObject next = new JSONObject();
                next.put("currentHash", parts[2]);
                next.put("url", base + "diff/" + parts[1] + "/" + parts[2]);
                return next.toString();
            }
            case "diff": {
                if (parts.length < 3 || !versions.containsKey(parts[2])) return null;
                JSONObject diff = new JSONObject();
                diff.put("currentHash", parts[2]);
                diff.put("diff", diff(versions.get(parts[1]), versions.get(parts[2])));
                return diff.toString();
            }
            default:
                return null;
        }
    }

    /** The table's data file: the published one once there is one. */
    private File file(String table) {
        File later = new File(dataDir, "later/" + table + ".json");
        return published && later.isFile() ? later : new File(dataDir, table + ".json");
    }

    /** The table a ref names: the first of its segments that has a data file. */
    private String tableOf(String ref) {
        for (String segment : ref.split("/")) {
            if (!segment.isEmpty() && new File(dataDir, segment + ".json").isFile()) return segment;
        }
        return null;
    }

    /** Reads the table's file now, recording a new version when its content changed. */
    public synchronized String currentHash(String table) throws Exception {
        byte[] content = Files.readAllBytes(file(table).toPath());
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) {
            hash.append(String.format("%02x", b));
        }
        String key = hash.toString();
        if (!versions.containsKey(key)) {
            versions.put(key, content);
            created.put(key, System.currentTimeMillis());
        }
        List<String> seen = history.computeIfAbsent(table, t -> new ArrayList<>());
        if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(key)) seen.add(key);
        return key;
    }

    /** Items of {@code to} that are new or changed against {@code from}, and deletes for the rest. */
    private static JSONArray diff(byte[] from, byte[] to) throws JSONException {
        Map<String, JSONObject> before = items(from);
        Map<String, JSONObject> after = items(to);
        JSONArray diff = new JSONArray();
        for (Map.Entry<String, JSONObject> item : after.entrySet()) {
            JSONObject old = before.get(item.getKey());
            if (old != null && old.toString().equals(item.getValue().toString())) continue;
            JSONObject changed = new JSONObject(item.getValue().toString());
            changed.put("diffOperation", old == null ? "insert" : "update");
            diff.put(changed);
        }
        for (String uid : before.keySet()) {
            if (!after.containsKey(uid)) {
                diff.put(new JSONObject().put("uid", uid).put("diffOperation", "delete"));
            }
        }
        return diff;
    }

    private static Map<String, JSONObject> items(byte[] content) throws JSONException {
        Map<String, JSONObject> items = new LinkedHashMap<>();
        if (content == null) return items;
        String text = new String(content, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("[")) return items;
        JSONArray array = new JSONArray(text);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.put(item.optString("uid", String.valueOf(i)), item);
        }
        return items;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
