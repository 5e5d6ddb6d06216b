package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the ML SDK's model host (the model download workers' *.example URLs). Each model is
 * a folder under its data folder, at the URL's path below {prefix} (e.g. en/nwp for
 * .../models/en/nwp/). GET {prefix}{model}/versions-*.txt answers the model's version: a CRC32 of
 * its files, so changing a file gives a new version; GET {prefix}{model}/{name}-{version}.zip
 * answers the folder's files zipped (404 for any other version). Folders are read on each request.
 */
public final class ModelServer implements HttpHandler {
    private final String prefix;
    private final File folder;

    public ModelServer(String prefix, File folder) {
        this.prefix = prefix;
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        int slash = path.lastIndexOf('/');
        File model = new File(folder, slash < 0 ? "" : path.substring(0, slash));
        String file = path.substring(slash + 1);
        File[] files = model.isDirectory() && !path.contains("..") ? model.listFiles(File::isFile) : null;
        byte[] body = null;
        if (files != null && files.length > 0) {
            Arrays.sort(files);
            String version = version(files);
            if (file.startsWith("versions-") && file.endsWith(".txt")) {
                body = version.getBytes(StandardCharsets.UTF_8);
            } else if (file.endsWith("-" + version + ".zip")) {
                body = zip(files);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String version(File[] files) throws IOException {
        CRC32 crc = new CRC32();
        for (File f : files) {
            crc.update(f.getName().getBytes(StandardCharsets.UTF_8));
            crc.update(Files.readAllBytes(f.toPath()));
        }
        return Long.toHexString(crc.getValue());
    }

    private static byte[] zip(File[] files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File f : files) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
