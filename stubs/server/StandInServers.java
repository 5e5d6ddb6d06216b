package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in sync, events and account/wallet servers on 127.0.0.1 under one port: the sync server at
 * /sync/ and the events server at /events/; the companion app's news feed at /news/ (data: <data folder>/news,
 * else stubs/server/news); the assistant's completions and tasks at /garmeria/; the keyboard browser's home and search pages at /browser/; the social hub's feed at /content/ (<data folder>/socialhub, else stubs/server/socialhub); the ML model files at /models/ (<data folder>/models,
 * else stubs/server/models); the synced items' image files at /files/ (<data folder>/files, else stubs/server/files); the GIF panel's Tenor API at /tenor/ (<data folder>/gifs, else stubs/server/gifs); the live-score card's REST API and scores socket at /livescore/ (<data folder>/livescore, else stubs/server/livescore; the socket itself on its own port). The app's setting mocha_servers_base_url points the
 * SDK there. Run from the command line: {@code java server.StandInServers <port> <data folder>}.
 */
public final class StandInServers {
    public final HttpServer http;
    public final SyncServer sync;
    public final EventsServer events;
    public final AccountServer accounts;
    public final GarmeRiaServer garmeria;
    public final ModelServer models;
    public final TenorServer tenor;
    public final LiveScoreServer livescore;

    public StandInServers(int port, File dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        sync = new SyncServer(dataDir, "/sync/");
        events = new EventsServer("/events/");
        http.createContext("/sync/", sync);
        http.createContext("/events/", events);
        accounts = new AccountServer("/auth/", "/wallet/");
        http.createContext("/auth/", accounts);
        http.createContext("/wallet/", accounts);
        http.createContext("/wallet", accounts);
        File news = new File(dataDir, "news");
        http.createContext("/news/", new NewsServer(news.isDirectory() ? news : new File("stubs/server/news")));
        garmeria = new GarmeRiaServer("/garmeria/");
        http.createContext("/garmeria/", garmeria);
        http.createContext("/browser/", new BrowserPagesServer("/browser/"));
        File socialHub = new File(dataDir, "socialhub");
        http.createContext("/content/", new SocialHubServer("/content/", socialHub.isDirectory() ? socialHub : new File("stubs/server/socialhub")));
        File gifs = new File(dataDir, "gifs");
        tenor = new TenorServer("/tenor/", gifs.isDirectory() ? gifs : new File("stubs/server/gifs"));
        http.createContext("/tenor/", tenor);
        File modelFiles = new File(dataDir, "models");
        models = new ModelServer("/models/", modelFiles.isDirectory() ? modelFiles : new File("stubs/server/models"));
        http.createContext("/models/", models);
        File files = new File(dataDir, "files");
        http.createContext("/files/", new FilesServer("/files/", files.isDirectory() ? files : new File("stubs/server/files")));
        File scores = new File(dataDir, "livescore");
        livescore = new LiveScoreServer("/livescore/", scores.isDirectory() ? scores : new File("stubs/server/livescore"), 3000);
        http.createContext("/livescore/", livescore);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        http.stop(0);
        livescore.stop();
    }

    public static void main(String[] args) throws IOException {
        new StandInServers(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in servers on http://127.0.0.1:" + args[0] + "/ (sync/, events/, auth/, wallet/, news/, garmeria/, browser/, content/, models/, files/, tenor/, livescore/)");
    }
}
