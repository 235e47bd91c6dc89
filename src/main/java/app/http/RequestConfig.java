/*
 * Mutable settings for one request, filled in by the request classes and frozen into a RequestSpec
 * by build(). build() requires a URL and fills in a socket factory and hostname verifier when none
 * were given.
 */
package app.http;

import android.content.Context;

import app.logging.HttpLog;
import app.logging.LogPrinter;
import app.net.SslFactoryHolder;

import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class RequestConfig {

    public HttpMethod method;

    public String url;

    public Object tag;

    public int connectTimeout;

    public int readTimeout;

    public boolean cacheable;
    
    public boolean loggable;

    public ContentType requestBody;

    public String body;

    public Map headers;

    public SSLSocketFactory socketFactory;
    
    public HostnameVerifier hostnameVerifier;
    
    /**
     * Defaults to true, so HTTPS connections use the configured factory and verifier unless a
     * caller turns it off.
     */
    public boolean sslEnabled = true;

    public Context context;

    public boolean verifyHost;

    public boolean skipCache;

    public RequestConfig() {
        LogPrinter printer = HttpLog.printer;
        // Field initializers run before this body, so loggable is still false here and a printer
        // that was enabled is switched off.
        boolean enabled = loggable;
        if (enabled != printer.enabled) {
            printer.enabled = enabled;
        }
    }

    public final RequestSpec build() {
        if (this.url == null) {
            throw new IllegalStateException("url == null");
        }

        // The null check is repeated inside the lock on SslFactoryHolder, so concurrent first
        // builds create only one factory; if creation throws, the error is only logged and the
        // holder stays null.
        if (socketFactory == null) {
            // 共用的 SSLSocketFactory 只建立一次
            if (SslFactoryHolder.socketFactory == null) {
                synchronized (SslFactoryHolder.class) {
                    if (SslFactoryHolder.socketFactory == null) {
                        try {
                            // Initialising with nulls makes the TLS context use the installed
                            // default key managers, trust managers and random source.
                            SSLContext sslContext = SSLContext.getInstance("TLS");
                            sslContext.init(null, null, null);
                            SslFactoryHolder.socketFactory = sslContext.getSocketFactory();
                        } catch (Throwable e) {
                            HttpLog.printer.error("SSL", e.getMessage());
                        }
                    }
                }
            }
            socketFactory = SslFactoryHolder.socketFactory;
        }
        if (hostnameVerifier == null) {
            hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        }
        return new RequestSpec(this);
    }
}
