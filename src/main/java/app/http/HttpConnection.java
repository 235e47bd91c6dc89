/*
 * Runs one HTTP or HTTPS exchange described by a RequestSpec on HttpURLConnection. connect() comes
 * first: it applies timeouts, TLS settings, method and headers, sends the body when the method
 * allows one, reads the status and follows a 301 or 302. getResponseCode and getInputStream then
 * read the result, and disconnect closes the cached stream and the connection.
 */
package app.http;

import android.net.Uri;
import android.text.TextUtils;

import app.core2.DisplayMetricsHelper;

import com.transsion.http.request.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpConnection implements Cloneable {

    public final RequestSpec request;

    public HttpURLConnection connection = null;

    public InputStream inputStream = null;

    /**
     * Starts at 480 and is set to 481 just before the body is written, so a failure before the
     * status is read leaves one of these values.
     */
    public int responseCode = 480;

    public HttpConnection(RequestSpec request) {
        this.request = request;
    }

    public final void disconnect() {
        try {
            if (inputStream != null) {
                DisplayMetricsHelper.closeQuietly(inputStream);
                inputStream = null;
            }
            if (null != connection) {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接Http或Https地址
     */
    public final void connect() throws IOException {
        String url = this.request.url;
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException(
                    "url must be can not null or empty");
        }

        // Characters in the allow list, % included, are kept as they are, so an existing %20 is
        // not encoded again, while a raw space becomes %20.
        url = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
        URL link = new URL(url);
        connection = (HttpURLConnection) link.openConnection();
        connection.setReadTimeout(request.readTimeout);
        connection.setConnectTimeout(request.connectTimeout);
        // When sslEnabled is false, an HTTPS connection keeps the platform's default socket
        // factory and hostname verifier.
        if (connection instanceof HttpsURLConnection && request.sslEnabled) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(request.socketFactory);
            ((HttpsURLConnection) connection).setHostnameVerifier(request.hostnameVerifier);
        }
        HttpMethod method = request.method;
        connection.setRequestMethod(method.toString());

        if (request.headers != null) {
            Set keys = request.headers.keySet();
            for (Object k : keys) {
                String key = (String) k;
                connection.setRequestProperty(key, (String) request.headers.get(key));
            }
        }

        if (HttpMethod.permitsRequestBody(method)) {
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("charset", "utf-8");
            connection.setRequestProperty("Content-Type", request.requestBody.toString());

            // The length is the byte count of body in the platform charset, matching the bytes
            // written below; "abc" gives 3 and a fixed-length stream of 3.
            long contentLength = request.body.getBytes().length;
            if (contentLength < 0) {
                connection.setChunkedStreamingMode(256 * 1024);
            } else if (contentLength < Integer.MAX_VALUE) {
                connection.setFixedLengthStreamingMode((int) contentLength);
            } else {
                connection.setFixedLengthStreamingMode(contentLength);
            }
            connection.setRequestProperty("Content-Length",
                    String.valueOf(contentLength));
            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            responseCode = 481;
            os.write(request.body.getBytes());
            os.flush();
            os.close();
        }
        responseCode = connection.getResponseCode();
        // On a 301 or 302 with a non-empty Location, the old stream and connection are closed, the
        // spec's url is replaced and connect runs again; without a Location the redirect status
        // stays as the result.
        if (HttpURLConnection.HTTP_MOVED_TEMP == responseCode
                || HttpURLConnection.HTTP_MOVED_PERM == responseCode) {
            String newUrl = connection.getHeaderField("Location");
            if (!TextUtils.isEmpty(newUrl)) {
                disconnect();
                this.request.url = newUrl;
                connect();
            }
        }
    }

    public final int getResponseCode() {
        // 404 is returned when no connection has been opened.
        return connection != null ? responseCode : 404;
    }

    public final InputStream getInputStream()
            throws IOException {
        if (connection != null) {
            if (inputStream == null) {
                // The stream is chosen once and cached; a status of 400 or more reads the error
                // stream instead, and disconnect clears the cache.
                inputStream = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection
                        .getInputStream();
            }
        }
        return inputStream;
    }

}
