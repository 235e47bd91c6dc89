package app.net;

import javax.net.ssl.SSLSocketFactory;

/**
 * Holds the TLS socket factory that RequestConfig builds once and shares.
 */
public final class SslFactoryHolder {
    public static volatile SSLSocketFactory socketFactory;
}
