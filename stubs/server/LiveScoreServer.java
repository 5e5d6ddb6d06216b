package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the live-score service the keyboard's live-score card calls (its REST host and its scores
 * socket are placeholders in the code). Its data folder holds fixtures.json ({"team_fixtures": [...]}, the
 * service's fixture form; a "date" of "+N"/"-N" is that many days from today, and a match in play (status
 * 1H, HT, 2H, ET, PEN) kicked off its "timer" minutes ago), competitions.json ({"competitions": [...]}) and
 * events.json ({"events": [...]}, the goals still to come: {"live_id", "minute", "team": "home"|"away", "player"}, in order).
 * REST, under its prefix: teams/AUTO/fixtures (all fixtures), teams/{id}/fixtures (that team's),
 * competitions, teams/{id}/image (the team's crest, crests/{id}.png: 404 for a team with none), and
 * socket, which sends the socket's upgrade request on to its WebSocket port (307). A data file that is
 * missing makes the service answer 503, as when it is down.
 * Socket (JSON {type, live_id}): PING gets PONG; LIVENOW a MATCH_SUMMARY for each match in play; SUBSCRIBE
 * gets SUBSCRIBED and the match's MATCH_SUMMARY. Then every interval the match's next goal of events.json
 * is scored: its subscribers get a MATCH_UPDATE with the new score and the goal, and the REST fixtures
 * show the new score too.
 */
public final class LiveScoreServer implements HttpHandler {
    private static final Set<String> IN_PLAY = new HashSet<>(Arrays.asList("LIVE", "1H", "HT", "2H", "Break", "ET", "PEN"));

    private final String prefix;
    private final File folder;
    private final long intervalMs;
    private final Socket socket;
    private final ScheduledExecutorService goals = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "live-score goals");
        t.setDaemon(true);
        return t;
    });
    /** The matches in play as they stand now, by live id (goals scored so far included). */
    private final Map<Integer, JSONObject> live = new HashMap<>();
    /** How many of a match's goals from events.json were scored. */
    private final Map<Integer, Integer> scored = new HashMap<>();
    private final Map<WebSocket, Set<Integer>> subscriptions = new HashMap<>();

    public LiveScoreServer(String prefix, File folder, long intervalMs) {
        this.prefix = prefix;
        this.folder = folder;
        this.intervalMs = intervalMs;
        socket = new Socket();
        socket.setReuseAddr(true);
        socket.setDaemon(true);
        socket.start();
        try {
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The port the scores socket listens on (127.0.0.1). */
    public int socketPort() {
        return socket.getPort();
    }

    public void stop() {
        goals.shutdownNow();
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(prefix.length()).split("/");
        try {
            if (path[0].equals("socket")) {
                exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + socketPort() + "/");
                SyncServer.send(exchange, 307, "");
            } else if (path[0].equals("competitions")) {
                SyncServer.send(exchange, 200, read("competitions.json").toString());
            } else if (path.length == 3 && path[0].equals("teams") && path[2].equals("fixtures")) {
                JSONArray fixtures = fixtures();
                JSONArray team = new JSONArray();
                for (int i = 0; i < fixtures.length(); i++) {
                    JSONObject f = fixtures.getJSONObject(i);
                    if (path[1].equals("AUTO") || path[1].equals(f.getJSONObject("home_team").optString("id"))
                            || path[1].equals(f.getJSONObject("away_team").optString("id"))) team.put(f);
                }
                SyncServer.send(exchange, 200, new JSONObject().put("team_fixtures", team).toString());
            } else if (path.length == 3 && path[0].equals("teams") && path[2].equals("image")
                    && new File(folder, "crests/" + path[1] + ".png").isFile()) {
                byte[] png = Files.readAllBytes(new File(folder, "crests/" + path[1] + ".png").toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            } else {
                SyncServer.send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (NoSuchFileException e) {
            SyncServer.send(exchange, 503, "{\"error\":\"service unavailable\"}");
        } catch (JSONException e) {
            SyncServer.send(exchange, 500, "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    private JSONObject read(String name) throws IOException, JSONException {
        File file = new File(folder, name);
        if (!file.isFile()) throw new NoSuchFileException();
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The fixtures with their dates resolved, the matches in play as they stand now. */
    private synchronized JSONArray fixtures() throws IOException, JSONException {
        JSONArray fixtures = read("fixtures.json").getJSONArray("team_fixtures");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        for (int i = 0; i < fixtures.length(); i++) {
            JSONObject f = fixtures.getJSONObject(i);
            int liveId = f.optInt("live_id", -1);
            if (live.containsKey(liveId)) {
                fixtures.put(i, live.get(liveId));
                continue;
            }
            String date = f.optString("date");
            if (IN_PLAY.contains(f.optString("status"))) {
                ZonedDateTime kickOff = now.minusMinutes(f.optInt("timer", 0));
                f.put("date", kickOff.format(DateTimeFormatter.ISO_LOCAL_DATE)).put("time", kickOff.format(DateTimeFormatter.ofPattern("HH:mm")));
                if (liveId >= 0) live.put(liveId, f);
            } else if (date.startsWith("+") || date.startsWith("-")) {
                f.put("date", LocalDate.now(ZoneOffset.UTC).plusDays(Long.parseLong(date.substring(date.startsWith("+") ? 1 : 0))).toString());
            }
        }
        return fixtures;
    }

    private synchronized JSONObject match(int liveId) throws IOException, JSONException {
        if (!live.containsKey(liveId)) fixtures();
        return live.get(liveId);
    }

    /** Scores the match's next goal and sends the match to its subscribers; false when no goal is left. */
    private synchronized boolean scoreNextGoal(int liveId) throws IOException, JSONException {
        JSONArray events = read("events.json").getJSONArray("events");
        int done = scored.getOrDefault(liveId, 0);
        int seen = 0;
        for (int i = 0; i < events.length(); i++) {
            JSONObject goal = events.getJSONObject(i);
            if (goal.getInt("live_id") != liveId || seen++ < done) continue;
            JSONObject match = match(liveId);
            JSONObject team = match.getJSONObject(goal.getString("team").equals("home") ? "home_team" : "away_team");
            team.put("score", team.optInt("score", 0) + 1);
            match.put("timer", goal.getString("minute"));
            scored.put(liveId, done + 1);
            JSONObject event = new JSONObject().put("id", done + 1).put("type", "goal").put("minute", goal.getString("minute"))
                    .put("team", new JSONObject().put("type", goal.getString("team")).put("id", team.opt("id")).put("name", team.optString("name")))
                    .put("player", goal.optString("player"));
            String update = new JSONObject().put("type", "MATCH_UPDATE").put("match", match).put("events", new JSONArray().put(event)).toString();
            for (Map.Entry<WebSocket, Set<Integer>> s : subscriptions.entrySet()) {
                if (s.getValue().contains(liveId) && s.getKey().isOpen()) s.getKey().send(update);
            }
            return true;
        }
        return false;
    }

    private synchronized void subscribe(WebSocket conn, int liveId) throws IOException, JSONException {
        JSONObject match = match(liveId);
        conn.send(new JSONObject().put("type", "SUBSCRIBED").put("live_id", liveId).toString());
        if (match == null) return;
        conn.send(new JSONObject().put("type", "MATCH_SUMMARY").put("match", match).toString());
        boolean first = subscriptions.values().stream().noneMatch(ids -> ids.contains(liveId));
        subscriptions.computeIfAbsent(conn, c -> new HashSet<>()).add(liveId);
        if (first) schedule(liveId);
    }

    /** The match's goals come one per interval while anyone follows it. */
    private void schedule(int liveId) {
        goals.schedule(() -> {
            try {
                boolean followed;
                synchronized (this) {
                    followed = subscriptions.values().stream().anyMatch(ids -> ids.contains(liveId));
                }
                if (followed && scoreNextGoal(liveId)) schedule(liveId);
            } catch (IOException | JSONException e) {
                System.err.println("live-score server: " + e);
            }
        }, intervalMs, TimeUnit.MILLISECONDS);
    }

    private void answer(WebSocket conn, String message) throws IOException, JSONException {
        JSONObject request = new JSONObject(message);
        switch (request.optString("type")) {
            case "PING":
                conn.send(new JSONObject().put("type", "PONG").toString());
                break;
            case "LIVENOW":
                List<JSONObject> matches;
                synchronized (this) {
                    fixtures();
                    matches = new java.util.ArrayList<>(live.values());
                }
                for (JSONObject m : matches) conn.send(new JSONObject().put("type", "MATCH_SUMMARY").put("match", m).toString());
                break;
            case "SUBSCRIBE":
                subscribe(conn, request.getInt("live_id"));
                break;
            default:
                conn.send(new JSONObject().put("error", "unknown type").toString());
        }
    }

    private static final class NoSuchFileException extends IOException {
    }

    /** The scores socket on 127.0.0.1 (a free port). */
    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                answer(conn, message);
            } catch (IOException | JSONException e) {
                conn.send(new JSONObject(Map.of("error", String.valueOf(e.getMessage()))).toString());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (LiveScoreServer.this) {
                subscriptions.remove(conn);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            System.err.println("live-score socket: " + e);
        }
    }
}
