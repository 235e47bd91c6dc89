/*
 * Stand-in for the vuid gateway (a sign-in-like service that can't be had): a small HTTP server on
 * this machine. POST /vuid/v1/token {wuid, bindingAppId, packageName[, bindingUid]} answers a vuid
 * and a token computed from the request; POST /vuid/v1/refresh {vuidToken} swaps a token it issued
 * for a new one (an unknown token gets 401); GET /vuid/page is the module's web page, whose script
 * calls the app's bridge ("login"). While failing is set, every request gets 503 with the
 * gateway's error body. Point the app at it with the system property vuid.gateway (see baseUrl()).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class VuidGateway {
    private static final String PAGE = "<!doctype html><html><head><title>Device id</title></head><body>"
            + "<p>Device token: <b id=\"token\"></b></p>"
            + "<button onclick=\"login.copyCode(document.getElementById('token').textContent, 'copied')\">Copy</button>"
            + "<button onclick=\"login.goBack()\">Back</button>"
            + "<script>function tokenSuccess() { document.getElementById('token').textContent = login.getToken(); }"
            + "function copied() { document.body.append(' copied'); }"
            + "login.setStatusBarColor('#1E5BD8'); tokenSuccess();</script></body></html>";

    private final HttpServer http;
    /** How many token requests (new and refresh) the gateway has answered. */
    public final AtomicInteger requests = new AtomicInteger();
    /** The tokens it issued that are still valid. */
    public final Set<String> issued = ConcurrentHashMap.newKeySet();
    /** The body of the last request for a new token. */
    public volatile JSONObject lastTokenRequest;
    public volatile boolean failing;

    public VuidGateway() throws IOException {
        http = LocalHttp.create();
        http.createContext("/vuid/v1/token", exchange -> answer(exchange, true));
        http.createContext("/vuid/v1/refresh", exchange -> answer(exchange, false));
        http.createContext("/vuid/page", exchange -> LocalHttp.send(exchange, 200, "text/html", PAGE));
        http.start();
    }

    /** The gateway's base URL: the value for the vuid.gateway setting. */
    public String baseUrl() {
        return LocalHttp.baseUrl(http);
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange, boolean newToken) throws IOException {
        requests.incrementAndGet();
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            if (failing) {
                LocalHttp.send(exchange, 503, "application/json", error("503", "gateway unavailable"));
            } else if (newToken) {
                lastTokenRequest = request;
                String vuid = sha256(request.optString("packageName") + "|" + request.optString("wuid") + "|"
                        + request.optString("bindingUid")).substring(0, 16);
                LocalHttp.send(exchange, 200, "application/json", success(new JSONObject().put("vuid", vuid).put("vuidToken", issue(vuid))));
            } else if (issued.remove(request.optString("vuidToken"))) {
                LocalHttp.send(exchange, 200, "application/json", success(new JSONObject().put("newVuidToken", issue(request.getString("vuidToken")))));
            } else {
                LocalHttp.send(exchange, 401, "application/json", error("401", "unknown token"));
            }
        } catch (JSONException e) {
            LocalHttp.send(exchange, 400, "application/json", error("400", "bad request: " + e.getMessage()));
        }
    }

    /** A new token: the hash of what it is issued for and of the time. */
    private String issue(String seed) {
        String token = sha256(seed + "@" + System.nanoTime());
        issued.add(token);
        return token;
    }

    private static String success(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 0).put("message", "success").put("data", data).toString();
    }

    private static String error(String code, String message) {
        try {
            return new JSONObject().put("error_code", code).put("error_message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
