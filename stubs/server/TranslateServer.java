/*
 * Stand-in for the hosted translate service (api.hosted-translate.example, which can't be had): a
 * small HTTP server on this machine. POST /v2/translate takes HiTranslator's JSON request, checks
 * its sig (md5 of app_key&to&timestamp&secret&nonce, with the secret this server holds for the
 * app_key) and answers {code, message, result{text | texts, source}}, translated by the word list
 * (WordList); a wrong sig or unknown key gets code 2001 and no result. Point HiTranslator at it
 * with the system property translate.host (see baseUrl()).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class TranslateServer {
    /** The code of a request whose signature doesn't check out. */
    public static final int SIGN_ERROR = 2001;

    private final HttpServer http;
    private final WordList words;
    private final Map<String, String> secrets = new HashMap<>();

    /** Starts on localhost at a free port; it knows one app key and its secret. */
    public TranslateServer(String appKey, String secret) throws IOException {
        secrets.put(appKey, secret);
        words = WordList.load();
        http = LocalHttp.create();
        http.createContext("/v2/translate", this::answer);
        http.start();
    }

    /** The base URL that serves /v2/translate: the value for the translate.host setting. */
    public String baseUrl() {
        return LocalHttp.baseUrl(http);
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            reply = translate(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).toString();
        } catch (JSONException e) {
            status = 400;
            reply = "bad request: " + e.getMessage();
        }
        LocalHttp.send(exchange, status, "application/json", reply);
    }

    private JSONObject translate(JSONObject request) throws JSONException {
        String key = request.getString("app_key");
        String to = request.getString("to");
        String secret = secrets.get(key);
        String sign = md5(key + "&" + to + "&" + request.getLong("timestamp") + "&" + secret + "&" + request.getString("nonce"));
        if (secret == null || !sign.equals(request.getString("sig"))) {
            return new JSONObject().put("code", SIGN_ERROR).put("message", "sign error");
        }
        String from = request.optString("from", null);
        JSONObject result = new JSONObject();
        JSONArray texts = request.optJSONArray("texts");
        if (texts != null) {
            JSONArray translated = new JSONArray();
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < texts.length(); i++) {
                all.append(texts.getString(i)).append(' ');
            }
            String source = from != null ? from : words.detect(all.toString());
            for (int i = 0; i < texts.length(); i++) {
                translated.put(words.translate(texts.getString(i), source, to));
            }
            result.put("texts", translated).put("source", source);
        } else {
            String text = request.getString("text");
            String source = from != null ? from : words.detect(text);
            result.put("text", words.translate(text, source, to)).put("source", source);
        }
        return new JSONObject().put("code", 1000).put("message", "success").put("result", result);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
