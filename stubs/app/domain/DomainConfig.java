// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager is not served): the base URLs by
// name and the global one, the listeners, the URL rewriter and the interceptor that applies them.
package app.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public final class DomainConfig {
    /** OkHttp is on the class path, so the interceptor can be used. */
    public static boolean enabled = true;

    public final List<UrlChangeListener> domains = new ArrayList<>();
    public final Map<String, HttpUrl> domainsByName = new HashMap<>();
    public HttpUrl globalDomain;
    public final UrlRewriter rewriter = new UrlRewriter();
    public final DomainInterceptor interceptor = new DomainInterceptor(this);

    public synchronized HttpUrl resolveDomain(String name) {
        return domainsByName.get(name);
    }

    public synchronized HttpUrl defaultDomain() {
        return globalDomain;
    }

    /** Told of each rewrite: before it with the routing name, after it with the new and the old URL. */
    public interface UrlChangeListener {
        void onUrlChangeBefore(HttpUrl oldUrl, String domainName);

        void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl);
    }

    /** Moves a URL to the scheme, host and port of a domain. */
    public static final class UrlRewriter {
        public HttpUrl rewrite(HttpUrl domain, HttpUrl url) {
            return url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        }
    }
}
