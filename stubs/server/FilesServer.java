package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Stand-in for the content host that the synced items' creatives (wallpapers, stickers) point at
 * (no real host). GET {prefix}{name} answers the file of that name in its folder, with its type
 * from the file name (image/png for .png); 404 for anything else.
 */
public final class FilesServer implements HttpHandler {
    private final String prefix;
    private final File folder;

    public FilesServer(String prefix, File folder) {
        this.prefix = prefix;
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        File file = new File(folder, name);
        if (name.isEmpty() || name.contains("..") || !file.isFile()) {
            SyncServer.send(exchange, 404, "{\"error\":\"not found: " + name + "\"}");
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
