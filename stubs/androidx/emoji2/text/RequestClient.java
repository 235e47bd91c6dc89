// Stand-in for the Facebook Bidding Kit's Android HTTP client, under the name the shrinker gave it
// (the kit is not served): sends a POST with the default headers and reads the answer.
package androidx.emoji2.text;

import com.facebook.biddingkit.http.client.HttpRequestException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import http.HttpResponse;
import http.PostRequest;

/**
 * Sends request.body as a POST to request.url with each defaultConfig entry as a header, then
 * reads the whole answer as UTF-8 into an HttpResponse.
 */
public final class RequestClient {
    /**
     * The default of 0 lets HttpURLConnection wait without limit, both to connect and to read.
     */
    public int timeout;
    public HashMap defaultConfig = new HashMap();
    public HashSet defaultSet = new HashSet();

    /** An answer whose code is outside defaultSet fails with the response attached. */
    public HttpResponse execute(PostRequest request) throws HttpRequestException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Object entry : defaultConfig.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            HttpResponse response = new HttpResponse(code, new String(body.toByteArray(), StandardCharsets.UTF_8));
            if (!defaultSet.contains(code)) {
                throw new HttpRequestException(new IOException("HTTP " + code), response);
            }
            return response;
        } catch (IOException e) {
            throw new HttpRequestException(e, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
