/*
 * Stand-in for the remote-config servers (Firebase Remote Config's and Flurry's, which can't be had):
 * a small HTTP server on this machine. GET /v1/config answers the key/values it was started with,
 * as one JSON object {key: value}. Point the app's remote-config stand-ins
 * (config.RemoteConfigFetcher, com.flurry.android.FlurryConfig) at it with the system property
 * config.host (see baseUrl()).
 */
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

public final class ConfigServer {
    private final HttpServer http;

    public ConfigServer(Map<String, String> values) throws IOException {
        String reply = new JSONObject(values).toString();
        http = LocalHttp.create();
        http.createContext("/v1/config", exchange -> LocalHttp.send(exchange, 200, "application/json", reply));
        http.start();
    }

    /** The base URL that serves /v1/config: the value for the config.host setting. */
    public String baseUrl() {
        return LocalHttp.baseUrl(http);
    }

    public void stop() {
        http.stop(0);
    }
}
