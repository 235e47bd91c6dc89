package app.http;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * A plain HTTP server on this machine for the tests: answers a path with a fixed status and body,
 * and keeps the last request it got.
 */
public final class LocalServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * The four fields are written on the server's handler threads and read on the test thread,
     * hence volatile.
     */
    public volatile String method;
    public volatile String path;
    public volatile String body;
    public volatile Headers headers;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the real one back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool runs each exchange on its own thread, so a delayed handler does not hold
        // up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Answers path after delayMillis; a location makes the answer a redirect to it.
     */
    public LocalServer answer(String path, int status, String answer, String location, long delayMillis) {
        // The JDK server rejects a second context with the same path, so each path can be answered
        // only once per server.
        server.createContext(path, exchange -> {
            method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            // The request is recorded before the delay, so the fields are set even when the client
            // times out during the sleep.
            body = read(exchange.getRequestBody());
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                // An interrupted sleep ends the handler without sending any response.
                return;
            }
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // An empty answer passes length 0, which the JDK server treats as a chunked response
            // that closes with no bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        return this;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }
}
