/*
 * Stand-in for the language-list service (api.languages.example, which can't be had): a small HTTP
 * server on this machine. GET /v1/language_list?type=N answers {code, message, data[{code, name}]}
 * with the languages of language_list.json (shipped beside it) that support type N (the
 * HiLanguage.Type index); a missing or non-numeric type gets code 400. Point the app at it with
 * the system property languages.host (see baseUrl()).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public final class LanguageListServer {
    private final HttpServer http;
    /** How many list requests the server has answered. */
    public final AtomicInteger requests = new AtomicInteger();

    public LanguageListServer() throws IOException {
        http = LocalHttp.create();
        http.createContext("/v1/language_list", this::answer);
        http.start();
    }

    /** The base URL that serves the list: the value for the languages.host setting. */
    public String baseUrl() {
        return LocalHttp.baseUrl(http);
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String reply;
        try {
            reply = list(typeOf(exchange.getRequestURI().getQuery())).toString();
        } catch (NumberFormatException | JSONException e) {
            reply = "{\"code\":400,\"message\":\"bad type: " + e.getMessage() + "\"}";
        }
        LocalHttp.send(exchange, 200, "application/json", reply);
    }

    private static int typeOf(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("type=")) {
                    return Integer.parseInt(pair.substring(5));
                }
            }
        }
        throw new NumberFormatException("none");
    }

    private static JSONObject list(int type) throws IOException, JSONException {
        JSONArray languages = new JSONArray(read());
        JSONArray data = new JSONArray();
        for (int i = 0; i < languages.length(); i++) {
            JSONObject language = languages.getJSONObject(i);
            JSONArray types = language.getJSONArray("types");
            for (int j = 0; j < types.length(); j++) {
                if (types.getInt(j) == type) {
                    data.put(new JSONObject().put("code", language.getString("code"))
                            .put("name", language.getString("name")));
                    break;
                }
            }
        }
        return new JSONObject().put("code", 1000).put("message", "success").put("data", data);
    }

    private static String read() throws IOException {
        try (InputStream in = LanguageListServer.class.getResourceAsStream("language_list.json")) {
            if (in == null) {
                throw new IOException("language_list.json is missing");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
