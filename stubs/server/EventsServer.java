package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's events server (there is no real host). Every request under its base URL
 * is a tracked event: the pixel request's query parameters are recorded in order of arrival.
 * GET list (under the base URL) answers with all recorded events as a JSON array of objects.
 */
public final class EventsServer implements HttpHandler {
    private final String prefix;
    private final List<Map<String, String>> events = new ArrayList<>();

    public EventsServer(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(prefix.length());
        if (path.equals("list")) {
            JSONArray list = new JSONArray();
            for (Map<String, String> event : events()) list.put(new JSONObject(event));
            SyncServer.send(exchange, 200, list.toString());
            return;
        }
        Map<String, String> event = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                event.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        synchronized (events) {
            events.add(event);
        }
        SyncServer.send(exchange, 200, "");
    }

    /** The events recorded so far, oldest first. */
    public List<Map<String, String>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
