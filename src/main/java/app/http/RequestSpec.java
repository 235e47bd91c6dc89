/*
 * Read-only snapshot of a RequestConfig taken by build() and read by HttpConnection when it
 * connects. Each field is copied as given, so headers refer to the same map as the config.
 */
package app.http;

import android.content.Context;

import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class RequestSpec {

    public final Object tag;
    
    public final HttpMethod method;

    public final int connectTimeout;

    public final int readTimeout;

    public final ContentType requestBody;

    public final String body;

    /**
     * Not final because HttpConnection replaces it with the Location of a 301 or 302 before
     * reconnecting.
     */
    public String url;

    public final Map headers;

    public final SSLSocketFactory socketFactory;

    public final HostnameVerifier hostnameVerifier;

    public final boolean cacheable;

    public final Context context;

    public final boolean verifyHost;

    public final boolean sslEnabled;

    public final boolean skipCache;

    public RequestSpec(RequestConfig builder) {
        this.url = builder.url;
        // With no tag on the config, the spec uses itself as its tag; requests built through
        // BaseRequest always take this path.
        this.tag = builder.tag != null ? builder.tag : this;
        this.method = builder.method;
        this.headers = builder.headers;
        this.requestBody = builder.requestBody;
        this.body = builder.body;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.socketFactory = builder.socketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.cacheable = builder.cacheable;
        this.context = builder.context;
        this.verifyHost = builder.verifyHost;
        this.sslEnabled = builder.sslEnabled;
        this.skipCache = builder.skipCache;
    }
}
