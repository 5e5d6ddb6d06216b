/*
 * One handler serves both prefixes, and its synchronized handle runs one request at a time against
 * a map of users keyed by email, all kept in memory. The body is read as JSON, with an empty body
 * taken as an empty object, and malformed JSON gives 400. Auth calls find the user by the body's
 * email. Wallet calls find the user by matching the bearer token against each user's current
 * access token, so after a new login, a refresh or a logout the earlier token no longer matches.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's account (auth/) and wallet (wallet/) servers; sign-in is not rebuilt. It keeps
 * the users it is sent (register, confirm with the code it issued, login, refresh, validate, logout,
 * password flows), the signed links' redirect (wallet/ without the slash: to the link's address), and each user's wallet: transactions posted to cashback or sales (confirmed cash back
 * adds to the balance), redemption requests (taken off the balance). Tokens are unsigned JWTs whose
 * subject is the user's id. Wallet calls name the user by their "Authorization: Bearer" access token.
 */
public final class AccountServer implements HttpHandler {
    private final String authPrefix;
    private final String walletPrefix;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();

    static final class User {
        final String id = UUID.randomUUID().toString();
        final String email;
        String password;
        boolean confirmed;
        String code;
        String accessToken;
        String refreshToken;
        final List<JSONObject> cashback = new ArrayList<>();
        final List<JSONObject> sales = new ArrayList<>();
        final List<JSONObject> redemptions = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        String currency = "GBP";

        User(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    public AccountServer(String authPrefix, String walletPrefix) {
        this.authPrefix = authPrefix;
        this.walletPrefix = walletPrefix;
    }

    /** The confirmation or reset code last issued to [email] (what the user would get by mail). */
    public synchronized String verificationCode(String email) {
        User user = users.get(email);
        return user == null ? null : user.code;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (path.equals(walletPrefix.substring(0, walletPrefix.length() - 1))) {
            redirect(exchange);
            return;
        }
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (path.startsWith(authPrefix)) {
                auth(exchange, path.substring(authPrefix.length()), in);
            } else {
                wallet(exchange, path.substring(walletPrefix.length()), in);
            }
        } catch (JSONException e) {
            error(exchange, 400, "bad request: " + e.getMessage());
        }
    }

    private void auth(HttpExchange exchange, String endpoint, JSONObject in) throws IOException, JSONException {
        String email = in.optString("email");
        User user = users.get(email);
        switch (endpoint) {
            case "register":
                if (user != null) { error(exchange, 409, "user exists"); return; }
                user = new User(email, in.getString("password"));
                user.code = newCode();
                users.put(email, user);
                ok(exchange);
                return;
            case "resend-confirmation":
            case "forgot-password":
                if (user == null) { error(exchange, 404, "no such user"); return; }
                user.code = newCode();
                ok(exchange);
                return;
            case "confirm":
                if (user == null || !in.optString("verificationCode").equals(user.code)) { error(exchange, 400, "wrong code"); return; }
                user.confirmed = true;
                user.code = null;
                ok(exchange);
                return;
            case "login":
                if (user == null || !user.confirmed || !user.password.equals(in.optString("password"))) {
                    error(exchange, 401, "wrong email or password");
                    return;
                }
                tokens(exchange, user);
                return;
            case "refresh-token":
                if (user == null || user.refreshToken == null || !user.refreshToken.equals(in.optString("refreshToken"))) {
                    error(exchange, 401, "wrong refresh token");
                    return;
                }
                tokens(exchange, user);
                return;
            case "validate-token":
                if (byToken(in.optString("token")) == null) { error(exchange, 500, "invalid token"); return; }
                ok(exchange);
                return;
            case "logout":
                if (user != null) { user.accessToken = null; user.refreshToken = null; }
                ok(exchange);
                return;
            case "reset-password":
                if (user == null || !in.optString("verificationCode").equals(user.code)) { error(exchange, 400, "wrong code"); return; }
                user.password = in.getString("newPassword");
                user.code = null;
                ok(exchange);
                return;
            case "change-password":
                if (user == null || !user.password.equals(in.optString("oldPassword"))) { error(exchange, 401, "wrong password"); return; }
                user.password = in.getString("newPassword");
                ok(exchange);
                return;
            default:
                error(exchange, 404, "not found: " + endpoint);
        }
    }

    private void wallet(HttpExchange exchange, String endpoint, JSONObject in) throws IOException, JSONException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        User user = header == null ? null : byToken(header.replaceFirst("^Bearer ", ""));
        if (user == null) { error(exchange, 401, "not signed in"); return; }
        boolean post = "POST".equals(exchange.getRequestMethod());
        switch (endpoint) {
            case "balance":
                SyncServer.send(exchange, 200, new JSONObject()
                        .put("balance", user.balance.toPlainString()).put("currency", user.currency).toString());
                return;
            case "cashback":
            case "sales":
                List<JSONObject> list = endpoint.equals("cashback") ? user.cashback : user.sales;
                if (post) {
                    list.add(in);
                    if (endpoint.equals("cashback") && "confirmed".equals(in.optString("status"))) {
                        user.balance = user.balance.add(new BigDecimal(in.getString("amount")));
                    }
                    ok(exchange);
                } else {
                    SyncServer.send(exchange, 200, page(list, query(exchange)).toString());
                }
                return;
            case "redemption":
                if (post) {
                    BigDecimal amount = new BigDecimal(in.getString("amount"));
                    if (amount.signum() <= 0 || amount.compareTo(user.balance) > 0) { error(exchange, 400, "amount not available"); return; }
                    user.balance = user.balance.subtract(amount);
                    user.redemptions.add(new JSONObject().put("uid", UUID.randomUUID().toString())
                            .put("requested", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()))
                            .put("redemption_amount", amount.toPlainString()).put("redemption_currency", user.currency)
                            .put("status", "requested"));
                    ok(exchange);
                } else {
                    SyncServer.send(exchange, 200, new JSONArray(user.redemptions).toString());
                }
                return;
            default:
                error(exchange, 404, "not found: " + endpoint);
        }
    }

    /** The transactions dated from..to (inclusive, by day), page by page (pages count from 1). */
    private static JSONArray page(List<JSONObject> list, Map<String, String> query) {
        String from = query.getOrDefault("from", "");
        String to = query.getOrDefault("to", "\uffff");
        int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
        int skip = (Math.max(1, Integer.parseInt(query.getOrDefault("page", "1"))) - 1) * limit;
        JSONArray out = new JSONArray();
        for (JSONObject t : list) {
            String day = t.optString("date").substring(0, Math.min(10, t.optString("date").length()));
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            if (skip-- > 0) continue;
            if (out.length() == limit) break;
            out.put(t);
        }
        return out;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return query;
    }

    private User byToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.accessToken)) return user;
        }
        return null;
    }

    private void tokens(HttpExchange exchange, User user) throws IOException, JSONException {
        user.accessToken = jwt(user);
        user.refreshToken = UUID.randomUUID().toString();
        SyncServer.send(exchange, 200, new JSONObject().put("access_token", user.accessToken)
                .put("id_token", jwt(user)).put("refresh_token", user.refreshToken).toString());
    }

    /**
     * The third part is fixed text rather than a signature, so these tokens pass no signature
     * check; this server only compares them as whole strings.
     */
    private String jwt(User user) throws JSONException {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = new JSONObject().put("alg", "none").put("typ", "JWT").toString();
        String payload = new JSONObject().put("sub", user.id).put("email", user.email)
                .put("iat", System.currentTimeMillis() / 1000).put("jti", UUID.randomUUID().toString()).toString();
        return b64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".stand-in";
    }

    private String newCode() {
        return String.format(java.util.Locale.US, "%06d", random.nextInt(1_000_000));
    }

    /** A signed link of the SDK (cash-back and monetised links) opened: the user is sent on to its address (u). */
    private static void redirect(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("u=")) {
                exchange.getResponseHeaders().set("Location", java.net.URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            }
        }
        error(exchange, 400, "no address");
    }

    private static void ok(HttpExchange exchange) throws IOException {
        SyncServer.send(exchange, 200, "{}");
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        SyncServer.send(exchange, status, "{\"message\":" + JSONObject.quote(message) + "}");
    }
}
