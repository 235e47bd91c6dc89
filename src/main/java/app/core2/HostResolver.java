package app.core2;

import android.text.TextUtils;

import net.taltaza.GslbUtils;

/**
 * Local stand-in for GSLB resolution (the resolving server is not rebuilt): the system property
 * "gslb.&lt;host&gt;" names the base URL that serves a host, e.g.
 * -Dgslb.log-service.example=http://127.0.0.1:8080. A host without one keeps its URL.
 */
public final class HostResolver {

    public static String resolve(String url, boolean useGslb) {
        String host = GslbUtils.extractHost(url);
        String base = useGslb && !TextUtils.isEmpty(host) ? System.getProperty("gslb." + host) : null;
        return TextUtils.isEmpty(base) ? url : base;
    }
}
