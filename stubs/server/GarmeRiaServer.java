/*
 * Routes each request by the path segments after the prefix, with the mode held in a shared
 * volatile field. A mode request is handled before the mode check, so it still goes through while
 * requests are being answered 429 or 503, and any mode name other than ratelimit or outage serves
 * requests as normal. Each request that passes the mode check adds one to requests, even one later
 * answered 404 or 400. A body that is not JSON or has no prompt raises JSONException, which
 * becomes a 400.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the assistant's completions and tasks server (GarmeRiaApi; the real host is a
 * placeholder and no language model is rebuilt here). Under {prefix}:
 * POST completions/{userID} {"prompt","recompose"} answers the latest message of the prompt (the
 * part after the last "###"): it repeats it and counts its words; recompose words the reply anew.
 * POST task/{taskName}/{userID} {"prompt","params":{"translate_to_lang"}} answers rephrase (tidied
 * sentence), spellcheck (doubled letters and a lone "i" mended) and translate (the text tagged with
 * the language). Replies take the form {"result":{"choices":[{"text","index"}],"usage":{...}}}.
 * POST mode/{normal|ratelimit|outage} makes later requests answer 429 or 503 with {"error":{"message"}}.
 */
public final class GarmeRiaServer implements HttpHandler {
    private final String prefix;
    private volatile String mode = "normal";
    public volatile int requests;

    public GarmeRiaServer(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(prefix.length()).split("/");
        int status = 200;
        String body;
        try {
            if (path[0].equals("mode") && path.length > 1) {
                mode = path[1];
                body = new JSONObject().put("mode", mode).toString();
            } else if (mode.equals("ratelimit")) {
                status = 429;
                body = error("Rate limit reached for requests");
            } else if (mode.equals("outage")) {
                status = 503;
                body = error("The server is temporarily unavailable");
            } else {
                requests++;
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String prompt = request.getString("prompt");
                String text;
                if (path[0].equals("completions")) {
                    text = reply(prompt, request.optBoolean("recompose", false));
                } else if (path[0].equals("task") && path.length > 1) {
                    JSONObject params = request.optJSONObject("params");
                    text = task(path[1], prompt, params == null ? null : params.optString("translate_to_lang", null));
                } else {
                    status = 404;
                    text = null;
                }
                body = text == null ? error("unknown path") : result(prompt, text);
            }
        } catch (JSONException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String reply(String prompt, boolean recompose) {
        int at = prompt.lastIndexOf("###");
        String latest = (at < 0 ? prompt : prompt.substring(at + 3)).trim();
        int words = latest.isEmpty() ? 0 : latest.split("\\s+").length;
        return recompose
                ? "In other words, you asked about \"" + latest + "\" (" + words + " words)."
                : "You said \"" + latest + "\": " + words + " words.";
    }

    static String task(String name, String text, String language) {
        String tidy = text.trim().replaceAll("\\s+", " ");
        switch (name.toLowerCase(Locale.ROOT)) {
            case "rephrase":
                return sentence(tidy);
            case "spellcheck":
                return sentence(tidy.replaceAll("(\\p{L})\\1\\1+", "$1$1").replaceAll("\\bi\\b", "I"));
            case "translate":
                return "[" + (language == null ? "ENGLISH" : language) + "] " + tidy;
            default:
                return null;
        }
    }

    private static String sentence(String s) {
        if (s.isEmpty()) return s;
        s = Character.toUpperCase(s.charAt(0)) + s.substring(1);
        return s.matches(".*[.!?]$") ? s : s + ".";
    }

    private static String result(String prompt, String text) throws JSONException {
        int promptTokens = prompt.isEmpty() ? 0 : prompt.split("\\s+").length;
        int completionTokens = text.isEmpty() ? 0 : text.split("\\s+").length;
        JSONObject usage = new JSONObject().put("prompt_tokens", promptTokens)
                .put("completion_tokens", completionTokens).put("total_tokens", promptTokens + completionTokens);
        JSONArray choices = new JSONArray().put(new JSONObject().put("text", text).put("index", 0));
        return new JSONObject().put("result", new JSONObject().put("choices", choices).put("usage", usage)).toString();
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
