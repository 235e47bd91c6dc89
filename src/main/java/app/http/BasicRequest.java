/*
 * Request builder with no extra settings: build() returns the spec from the base config, leaving
 * context, caching and host-check flags at their defaults.
 */
package app.http;

import com.transsion.http.request.HttpMethod;

import java.util.LinkedHashMap;

import javax.net.ssl.SSLSocketFactory;

public final class BasicRequest extends BaseRequest {

    
    public BasicRequest(String url, HttpMethod method, LinkedHashMap headers, boolean loggable, int connectOutTime, int readOutTime, SSLSocketFactory socketFactory, boolean sslEnabled) {
        super(url, method, headers, loggable, connectOutTime, readOutTime, socketFactory, sslEnabled);
    }

    @Override
    public final RequestSpec build() {
        return config.build();
    }
}
