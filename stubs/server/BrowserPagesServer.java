package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the search pages the keyboard's private browser opens (the client config's
 * ikb_search_url_format names them; the real search host is a placeholder). Routes under the
 * server's base URL: "" (or index.html) is a home page with one search form; search?q=... is a
 * results page for that query: one entry per distinct word of the query, each a link searching for
 * that word, and the form again holding the query; search with an empty q (the browser's start page,
 * the format with its %suggestion% left empty) is the home page. A query with no words gives "No results".
 * Both pages have a text input inside a form with a submit button, as the browser's page script
 * expects (onEnterClicked submits the focused field's form).
 */
public final class BrowserPagesServer implements HttpHandler {
    private final String prefix;

    public BrowserPagesServer(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(prefix.length());
        String query = queryParameter(exchange.getRequestURI().getRawQuery(), "q");
        String page;
        int status = 200;
        if (path.isEmpty() || path.equals("index.html") || (path.equals("search") && query.isEmpty())) {
            page = page("Search", form(""));
        } else if (path.equals("search")) {
            page = page(query.isEmpty() ? "Search" : query + " - Search", form(query) + results(query));
        } else {
            status = 404;
            page = page("Not found", "<p>No page at " + escape(path) + "</p>");
        }
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String results(String query) {
        StringBuilder list = new StringBuilder();
        java.util.LinkedHashSet<String> words = new java.util.LinkedHashSet<>();
        for (String word : query.toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            return "<p id=\"no-results\">No results</p>";
        }
        list.append("<ol id=\"results\">");
        for (String word : words) {
            list.append("<li><a href=\"search?q=").append(URLEncoder.encode(word, StandardCharsets.UTF_8))
                    .append("\">").append(escape(word)).append("</a></li>");
        }
        return list.append("</ol>").toString();
    }

    private static String form(String query) {
        return "<form action=\"search\" method=\"get\"><input type=\"text\" name=\"q\" value=\"" + escape(query)
                + "\"><button type=\"submit\">Search</button></form>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return "";
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
