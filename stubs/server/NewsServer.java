package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the companion app's news feed server (NewsApiClient; no real host). Serves GET
 * {prefix}...[?limit=N]: the news items of its data folder, one JSON object per *.json file
 * (created, text, image_url, url), newest "created" first, at most N of them. The folder is read
 * on each request, so a file added later is served at once.
 */
public final class NewsServer implements HttpHandler {
    private final File folder;

    public NewsServer(File folder) {
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            List<JSONObject> items = new ArrayList<>();
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
            if (files != null) {
                for (File file : files) {
                    items.add(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                }
            }
            items.sort((a, b) -> b.optString("created").compareTo(a.optString("created")));
            int limit = items.size();
            String query = exchange.getRequestURI().getQuery();
            if (query != null) {
                for (String part : query.split("&")) {
                    if (part.startsWith("limit=")) limit = Math.min(limit, Integer.parseInt(part.substring(6)));
                }
            }
            body = new JSONArray(items.subList(0, Math.max(0, limit))).toString();
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            body = "{\"error\":\"" + e.getMessage().replace('"', '\'') + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
