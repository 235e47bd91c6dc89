package network;

import androidx.lifecycle.z0_2;

import com.ts.lib.repository.net.ApiService;

import okhttp3.Cache;

/**
 * The app's network services, set up at start by StorageInitializer.
 */
public final class NetworkHolder {
    /** The HTTP cache of the dictionary client (10 MiB in the cache folder); null turns caching off. */
    public static Cache cache;

    /**
     * The block AuthInterceptor hands each request's builder to. The app's one is the empty block:
     * ApiService's calls carry their key headers themselves.
     */
    public static z0_2 authOwner = z0_2.d;

    public static ApiService apiService;

    private NetworkHolder() {
    }
}
