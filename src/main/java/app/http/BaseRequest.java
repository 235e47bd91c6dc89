/*
 * Base for request builders. The constructor copies the URL, method, headers, timeouts and TLS
 * choice into a fresh RequestConfig and syncs the shared HttpLog printer with loggable. Subclasses
 * turn that config into a RequestSpec through build().
 */
package app.http;

import app.logging.HttpLog;
import app.logging.LogPrinter;

import com.transsion.http.request.HttpMethod;

import java.util.LinkedHashMap;

import javax.net.ssl.SSLSocketFactory;

public abstract class BaseRequest {

    public final RequestConfig config = new RequestConfig();

    /**
     * Always null, so the built spec falls back to using itself as its tag.
     */
    public final Object tag = null;

    public BaseRequest(String url, HttpMethod method, LinkedHashMap headers, boolean loggable, int connectOutTime, int readOutTime, SSLSocketFactory socketFactory, boolean sslEnabled) {
        config.url = url;
        config.tag = tag;
        config.method = method;
        config.headers = headers;
        config.loggable = loggable;
        LogPrinter printer = HttpLog.printer;
        // Runs after the config initializer, which may have switched the printer off, so loggable
        // here sets its final state.
        if (loggable != printer.enabled) {
            printer.enabled = loggable;
        }
        config.connectTimeout = connectOutTime;
        config.readTimeout = readOutTime;
        config.socketFactory = socketFactory;
        config.hostnameVerifier = null;
        config.sslEnabled = sslEnabled;
    }

    public abstract RequestSpec build();
}
