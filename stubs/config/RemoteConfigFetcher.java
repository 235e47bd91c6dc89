// Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): its backoff
// intervals in minutes and its status store.
package config;

public class RemoteConfigFetcher {
    public static final int[] intervals = {2, 4, 8, 16, 32, 64, 128, 256};
    public final FetchStatusStore statusStore;

    public RemoteConfigFetcher(FetchStatusStore statusStore) {
        this.statusStore = statusStore;
    }
}
