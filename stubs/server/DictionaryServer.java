/*
 * Stand-in for the dictionary service (api.lookup-service.example, which can't be had): a small
 * HTTP server on this machine. POST /v5/dictionary takes DictionaryRepo's JSON body {text, from, to}
 * and answers in SenseNew's shape {code: 1000, message, data{word, translated}}, translated by the
 * shared word list (WordList: words it has are translated, the rest come back as they were); a body
 * without them gets HTTP 400. While `outages` is above 0, each request takes one off and gets HTTP
 * 503 (a service out of order). Point the app at it with the system property dictionary.host (see
 * baseUrl()).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class DictionaryServer {
    private final HttpServer http;
    private final WordList words;
    /** How many requests the server has had. */
    public final AtomicInteger requests = new AtomicInteger();
    /** How many of the next requests get HTTP 503. */
    public final AtomicInteger outages = new AtomicInteger();

    /** Starts on localhost at a free port. */
    public DictionaryServer() throws IOException {
        words = WordList.load();
        http = LocalHttp.create();
        http.createContext("/v5/dictionary", this::answer);
        http.start();
    }

    /** The base URL that serves /v5/dictionary: the value for the dictionary.host setting. */
    public String baseUrl() {
        return LocalHttp.baseUrl(http) + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        int status = 200;
        String reply;
        if (outages.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            status = 503;
            reply = "service unavailable";
        } else {
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String text = request.getString("text");
                JSONObject data = new JSONObject().put("word", text)
                        .put("translated", words.translate(text, request.getString("from"), request.getString("to")));
                reply = new JSONObject().put("code", 1000).put("message", "success").put("data", data).toString();
            } catch (JSONException e) {
                status = 400;
                reply = "bad request: " + e.getMessage();
            }
        }
        LocalHttp.send(exchange, status, "application/json", reply);
    }
}
