package athena;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A hostname verifier that, in mode 2, accepts all hostnames starting with
 * "test." and otherwise delegates to the default verifier.
 *
 */
public final class TestAwareHostnameVerifier implements HostnameVerifier {
	public final int mode;
	public final HostnameVerifier delegate;

	public TestAwareHostnameVerifier() {
		mode = 1;
		delegate = HttpsURLConnection.getDefaultHostnameVerifier();
	}

	public TestAwareHostnameVerifier(int mode) {
		this.mode = mode;
		delegate = HttpsURLConnection.getDefaultHostnameVerifier();
	}

	@Override
	public final boolean verify(String host, SSLSession session) {
		if (mode == 2 && host.startsWith("test.")) {
			return true;
		}
		return delegate.verify(host, session);
	}
}
