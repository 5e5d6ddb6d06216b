package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tenor GIF API the keyboard's GIF panel calls (MochaGifsSdk; the real service needs
 * an API key and the network). Its data folder holds gifs.json (a list of {id, title, tags, file}) and
 * the GIF files. Routes under its prefix:
 * v2/categories: one category per distinct first tag ("#tag", its search term, the first GIF with it
 * as image); v2/featured: all GIFs; v2/search?q=...: the GIFs whose title or tags hold every word of
 * the query; both with ?limit=N and Tenor's result form (id, title, created, media_formats gif and
 * nanogif with url and dims read from the file's header); v2/registershare?id=: records the share
 * (listed by {@link #shares}); media/NAME: the GIF file. Media URLs name the host the request came to.
 */
public final class TenorServer implements HttpHandler {
    private final String prefix;
    private final File folder;
    /** The ids of the shared GIFs, in order. */
    public final List<String> shares = Collections.synchronizedList(new ArrayList<>());

    public TenorServer(String prefix, File folder) {
        this.prefix = prefix;
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
        String media = "http://" + exchange.getRequestHeaders().getFirst("Host") + prefix + "media/";
        try {
            if (path.startsWith("media/")) {
                File file = new File(folder, path.substring(6));
                if (path.contains("..") || !file.isFile()) {
                    SyncServer.send(exchange, 404, "{\"error\":\"not found\"}");
                    return;
                }
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/gif");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            JSONArray gifs = new JSONArray(new String(Files.readAllBytes(new File(folder, "gifs.json").toPath()), StandardCharsets.UTF_8));
            switch (path) {
                case "v2/categories": {
                    Map<String, JSONObject> firstByTag = new LinkedHashMap<>();
                    for (int i = 0; i < gifs.length(); i++) {
                        JSONObject gif = gifs.getJSONObject(i);
                        firstByTag.putIfAbsent(gif.getJSONArray("tags").getString(0), gif);
                    }
                    JSONArray tags = new JSONArray();
                    for (Map.Entry<String, JSONObject> e : firstByTag.entrySet()) {
                        tags.put(new JSONObject().put("searchterm", e.getKey()).put("path", "/v2/search?q=" + e.getKey())
                                .put("image", media + e.getValue().getString("file")).put("name", "#" + e.getKey()));
                    }
                    SyncServer.send(exchange, 200, new JSONObject().put("locale", query.getOrDefault("locale", "en")).put("tags", tags).toString());
                    return;
                }
                case "v2/featured":
                case "v2/search": {
                    String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
                    int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
                    JSONArray results = new JSONArray();
                    for (int i = 0; i < gifs.length() && results.length() < limit; i++) {
                        JSONObject gif = gifs.getJSONObject(i);
                        String text = (gif.getString("title") + " " + gif.getJSONArray("tags").join(" ")).toLowerCase(Locale.ROOT);
                        boolean match = true;
                        for (String word : words) match &= path.equals("v2/featured") || text.contains(word);
                        if (match) results.put(result(gif, media));
                    }
                    SyncServer.send(exchange, 200, new JSONObject().put("results", results).put("next", "").toString());
                    return;
                }
                case "v2/registershare":
                    shares.add(query.getOrDefault("id", ""));
                    SyncServer.send(exchange, 200, "{}");
                    return;
                default:
                    SyncServer.send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (JSONException | NumberFormatException e) {
            SyncServer.send(exchange, 400, "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    private JSONObject result(JSONObject gif, String media) throws IOException, JSONException {
        File file = new File(folder, gif.getString("file"));
        byte[] head = new byte[10];
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            if (in.read(head) < 10) throw new IOException("not a GIF: " + file);
        }
        // The logical screen size: little-endian width and height after "GIF89a".
        JSONArray dims = new JSONArray().put((head[6] & 0xff) | (head[7] & 0xff) << 8).put((head[8] & 0xff) | (head[9] & 0xff) << 8);
        JSONObject format = new JSONObject().put("url", media + gif.getString("file")).put("dims", dims);
        return new JSONObject().put("id", gif.getString("id")).put("title", gif.getString("title"))
                .put("created", file.lastModified() / 1000.0)
                .put("media_formats", new JSONObject().put("gif", format).put("nanogif", format));
    }

    private static Map<String, String> parameters(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            String[] kv = part.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }
}
