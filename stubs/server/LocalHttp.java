/*
 * Plumbing shared by the stand-in HTTP servers of this folder: a server on this machine's loopback
 * address at a free port, its base URL, and a text answer.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

final class LocalHttp {
    private LocalHttp() {
    }

    /** A server on the loopback address at a free port, not started yet. */
    static HttpServer create() throws IOException {
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    }

    static String baseUrl(HttpServer http) {
        return "http://localhost:" + http.getAddress().getPort();
    }

    static void send(HttpExchange exchange, int status, String type, String reply) throws IOException {
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
