/*
 * Request builder for image downloads that carries a Context and three flags (useCache,
 * verifyHost, skipCache) into the config when build() runs, on top of the base settings. The
 * constructor also logs the URL through the shared HttpLog printer.
 */
package app.http;

import android.content.Context;

import app.logging.HttpLog;

import com.transsion.http.request.HttpMethod;

import java.util.LinkedHashMap;

import javax.net.ssl.SSLSocketFactory;

public final class ImageRequest extends BaseRequest {

    
    public final boolean useCache;

    public final Context context;

    public final boolean verifyHost;

    public final boolean skipCache;

    public ImageRequest(Context context, String url, boolean useCache, HttpMethod method, LinkedHashMap headers,
                        boolean loggable, int connectOutTime, int readOutTime, SSLSocketFactory socketFactory, boolean verifyHost, boolean sslEnabled, boolean skipCache) {
        super(url, method, headers, loggable, connectOutTime, readOutTime, socketFactory, sslEnabled);
        this.useCache = useCache;
        this.context = context;
        this.verifyHost = verifyHost;
        this.skipCache = skipCache;
        HttpLog.printer.debug("image", "origin image url:" + url);
    }

    @Override
    public final RequestSpec build() {
        // The flags are written into this request's own config before it builds, so the resulting
        // spec picks them up.
        RequestConfig requestConfig = config;
        requestConfig.cacheable = useCache;
        requestConfig.verifyHost = verifyHost;
        requestConfig.skipCache = skipCache;
        requestConfig.context = context;
        return requestConfig.build();
    }
}
