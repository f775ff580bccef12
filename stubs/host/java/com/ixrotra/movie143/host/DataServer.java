// Host stand-in for the app's data server: serves the JSON list stored for each dataId on loopback.
package com.ixrotra.movie143.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DataServer implements AutoCloseable {
    public static final String MOVIES = "SFGGXJWD974395137054748672";
    public static final String DRAMAS = "ADJFQBWV1040979318429462528";

    private final HttpServer server;
    /** Requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();

    /** Serves lists.get(dataId) at /data/getOssUrlByDataId and points the app's data host here. */
    public DataServer(Map<String, Path> lists) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/getOssUrlByDataId", exchange -> {
            requests.incrementAndGet();
            String query = exchange.getRequestURI().getQuery();
            Path list = query == null ? null : lists.get(query.replaceFirst("^dataId=", ""));
            byte[] body = list == null ? new byte[0] : Files.readAllBytes(list);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(list == null ? 404 : 200, list == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("nnsp.data.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("nnsp.data.host");
    }
}
