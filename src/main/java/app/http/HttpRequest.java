package app.http;

import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * A request with a body: the body text and its content type go into the config with the rest.
 */
public final class HttpRequest extends BaseRequest {

    public HttpRequest(String url, HttpMethod method, Map headers, String body, boolean loggable, int connectOutTime, int readOutTime, ContentType contentType, SSLSocketFactory socketFactory, boolean sslEnabled) {
        super(url, method, new LinkedHashMap(headers), loggable, connectOutTime, readOutTime, socketFactory, sslEnabled);
        config.body = body;
        config.requestBody = contentType;
    }

    @Override
    public final RequestSpec build() {
        return config.build();
    }
}
