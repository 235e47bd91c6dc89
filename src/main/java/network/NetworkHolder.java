package network;

import com.ts.lib.repository.net.ApiService;

/**
 * The app's network services, set up at start.
 */
public final class NetworkHolder {
    public static ApiService apiService;

    private NetworkHolder() {
    }
}
