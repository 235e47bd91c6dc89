// Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): its backoff
// intervals in minutes, its status store, and a fetch whose backend has nothing new (there is no
// remote-config server here), so the fetched and the defaults configs stand.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.Executor;

import androidx.room.c_2;
import app.config.ConfigCacheClient;
import app.config.ConfigContainer;

public class RemoteConfigFetcher {
    public static final int[] intervals = {2, 4, 8, 16, 32, 64, 128, 256};
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public static final long DEFAULT_EXPIRY_MILLIS = DEFAULT_MINIMUM_FETCH_INTERVAL * 1000L;

    public final FetchStatusStore statusStore;
    public final ConfigCacheClient configsCache;
    public final Executor executor;

    public RemoteConfigFetcher(FetchStatusStore statusStore) {
        this(statusStore, null, null);
    }

    public RemoteConfigFetcher(FetchStatusStore statusStore, ConfigCacheClient configsCache, Executor executor) {
        this.statusStore = statusStore;
        this.configsCache = configsCache;
        this.executor = executor;
    }

    /**
     * Within the minimum interval after the last successful fetch, the fetched configs are kept as
     * they are. Later the backend is asked; it has nothing newer, and the fetch's outcome and time
     * are recorded.
     */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> fetched, long minimumFetchIntervalInSeconds) {
        Date now = new Date();
        long last = statusStore.preferences.getLong("last_fetch_time_in_millis", -1L);
        if (fetched.isSuccessful() && last >= 0 && now.getTime() - last < minimumFetchIntervalInSeconds * 1000L) {
            return fetched;
        }
        Task<ConfigContainer> answer = Tasks.forResult(fetched.isSuccessful() ? fetched.getResult() : null);
        return answer.continueWithTask(executor, new c_2(0, this, now));
    }
}
