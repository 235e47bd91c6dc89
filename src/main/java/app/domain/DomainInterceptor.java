/*
 * OkHttp interceptor that rewrites each request's URL before passing it down the chain. A URL
 * containing the marker "#url_ignore" has every marker cut out and skips domain lookup. Otherwise
 * a single "Domain-Name" header picks a named domain from the DomainConfig, or the config's
 * default is used. The config's rewriter then merges that domain into the URL, and registered
 * listeners are called before and after the change.
 */
package app.domain;

import android.text.TextUtils;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DomainInterceptor implements Interceptor {
    // 配置
    public final DomainConfig config;

    public DomainInterceptor(DomainConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) {
        try {
            DomainConfig domainConfig = config;
            Request request = chain.request();
            Request newRequest;
            // A null request skips all rewriting, and null is what gets passed to proceed.
            if (request != null) {
                Request.Builder newBuilder = request.newBuilder();
                String urlString = request.url().toString();
                if (urlString.contains("#url_ignore")) {
                    String[] split = urlString.split("#url_ignore");
                    StringBuffer newUrlString = new StringBuffer();
                    int length = split.length;
                    int i = 0;
                    while (i < length) {
                        String part = split[i];
                        newUrlString.append(part);
                        i++;
                    }
                    newRequest = newBuilder.url(newUrlString.toString()).build();
                } else {
                    String name;
                    List<String> values = request.headers("Domain-Name");
                    // No header gives a null name, which selects the default domain below; more
                    // than one header throws instead.
                    if (values == null || values.size() == 0) {
                        name = null;
                    } else {
                        int n = values.size();
                        if (n > 1) {
                            throw new IllegalArgumentException("Only one Domain-Name in the headers");
                        }
                        name = request.header("Domain-Name");
                    }
                    Object[] domainArray;
                    // The listeners are copied while holding the list's lock, so the callbacks
                    // below iterate over a copy and run without holding it.
                    synchronized (domainConfig.domains) {
                        if (domainConfig.domains.size() > 0) {
                            domainArray = domainConfig.domains.toArray();
                        } else {
                            domainArray = null;
                        }
                    }
                    HttpUrl domain;
                    if (!TextUtils.isEmpty(name)) {
                        if (domainArray != null && domainArray.length > 0) {
                            for (Object listener : domainArray) {
                                ((DomainConfig.UrlChangeListener) listener).onUrlChangeBefore(request.url(), name);
                            }
                        }
                        domain = domainConfig.resolveDomain(name);
                        // The routing header is removed, so the built request no longer carries
                        // it; in the default branch no header is touched.
                        newBuilder.removeHeader("Domain-Name");
                    } else {
                        if (domainArray != null && domainArray.length > 0) {
                            for (Object listener : domainArray) {
                                ((DomainConfig.UrlChangeListener) listener).onUrlChangeBefore(request.url(), name);
                            }
                        }
                        domain = domainConfig.defaultDomain();
                    }
                    // With no domain resolved, the URL is left unchanged and onUrlChanged is not
                    // called.
                    if (domain != null) {
                        HttpUrl resultUrl = domainConfig.rewriter.rewrite(domain, request.url());
                        if (domainArray != null && domainArray.length > 0) {
                            for (Object listener : domainArray) {
                                ((DomainConfig.UrlChangeListener) listener).onUrlChanged(resultUrl, request.url());
                            }
                        }
                        newRequest = newBuilder.url(resultUrl).build();
                    } else {
                        newRequest = newBuilder.build();
                    }
                }
            } else {
                newRequest = null;
            }
            return chain.proceed(newRequest);
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, leaves through rethrow as the same
            // object, because this override declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type exists only so callers can write "throw rethrow(...)"; the generic cast
        // stops the compiler from requiring a throws clause.
        throw (T) thrown;
    }
}
