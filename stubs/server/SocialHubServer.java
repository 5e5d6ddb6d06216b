package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the social hub's content service (MiviLorApiClient; the real host is a placeholder).
 * Serves GET {prefix}{filter}/{partner id}/, filter being "all", "include/CODES" or "exclude/CODES"
 * (comma-separated type codes: v youtube, tw twitter, t tumblr, f facebook, i image, r reddit,
 * k keyboardthemes): the feed items of its data folder, one JSON object per *.json file (type,
 * created, text, image_url, url; YouTube items also id, title, thumbnails), newest "created" first,
 * with the types the filter keeps, and the items posted since the start. The folder is read on each request.
 * POST {prefix}posts/{type}?text=TEXT publishes an item of that type now. Answers are public for 30 s.
 */
public final class SocialHubServer implements HttpHandler {
    private static final Map<String, String> TYPES = new HashMap<>();
    static {
        String[][] codes = {{"v", "youtube"}, {"tw", "twitter"}, {"t", "tumblr"}, {"f", "facebook"}, {"i", "image"},
            {"r", "reddit"}, {"k", "keyboardthemes"}};
        for (String[] code : codes) TYPES.put(code[0], code[1]);
    }

    private final String prefix;
    private final File folder;
    private final List<JSONObject> posted = new ArrayList<>();

    public SocialHubServer(String prefix, File folder) {
        this.prefix = prefix;
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(prefix.length()).split("/");
        int status = 200;
        String body;
        if (exchange.getRequestMethod().equals("POST") && path.length == 2 && path[0].equals("posts")) {
            String query = exchange.getRequestURI().getQuery();
            String text = query != null && query.startsWith("text=") ? query.substring(5) : "";
            JSONObject item = new JSONObject();
            try {
                item.put("type", path[1]).put("created", java.time.Instant.now().toString()).put("text", text)
                    .put("url", "https://social.example/" + path[1] + "/posted-" + (posted.size() + 1));
            } catch (JSONException e) {
                throw new IOException(e);
            }
            synchronized (posted) { posted.add(item); }
            send(exchange, 200, item.toString());
            return;
        }
        boolean all = path.length >= 2 && path[0].equals("all");
        boolean include = path.length >= 3 && path[0].equals("include");
        boolean exclude = path.length >= 3 && path[0].equals("exclude");
        if (!all && !include && !exclude) {
            status = 404;
            body = "{\"error\":\"no feed at " + exchange.getRequestURI().getPath() + "\"}";
        } else try {
            List<String> types = new ArrayList<>();
            if (!all) for (String code : path[1].split(",")) types.add(TYPES.getOrDefault(code, code));
            List<JSONObject> items = new ArrayList<>();
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    JSONObject item = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    boolean listed = types.contains(item.optString("type").toLowerCase());
                    if (all || (include && listed) || (exclude && !listed)) items.add(item);
                }
            }
            synchronized (posted) {
                for (JSONObject item : posted) {
                    boolean listed = types.contains(item.optString("type").toLowerCase());
                    if (all || (include && listed) || (exclude && !listed)) items.add(item);
                }
            }
            items.sort((a, b) -> b.optString("created").compareTo(a.optString("created")));
            body = new JSONArray(items).toString();
        } catch (JSONException e) {
            status = 500;
            body = "{\"error\":\"" + e.getMessage().replace('"', '\'') + "\"}";
        }
        if (status == 200) exchange.getResponseHeaders().set("Cache-Control", "public, max-age=30");
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
