// Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): its backoff
// intervals in minutes, its status store, and a fetch that GETs the key/values of the config server
// that the system property config.host names (stubs/server/ConfigServer) and stores them as the
// fetched configs. Without the setting, or without an answer, the fetch fails and the cached and
// the defaults configs stand.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
     * they are. Later the config server is asked, its answer is stored as the fetched configs, and
     * the fetch's outcome (and time, on success) is recorded.
     */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> fetched, long minimumFetchIntervalInSeconds) {
        Date now = new Date();
        long last = statusStore.preferences.getLong("last_fetch_time_in_millis", -1L);
        if (fetched.isSuccessful() && last >= 0 && now.getTime() - last < minimumFetchIntervalInSeconds * 1000L) {
            return fetched;
        }
        Task<ConfigContainer> answer;
        try {
            answer = configsCache.put(new ConfigContainer(fetchValues(), now, null, null));
        } catch (IOException | JSONException e) {
            answer = Tasks.forException(e);
        }
        return answer.continueWithTask(executor, new c_2(0, this, now));
    }

    /** The key/values the config server at config.host answers; also Flurry's config stand-in asks it. */
    public static JSONObject fetchValues() throws IOException, JSONException {
        String host = System.getProperty("config.host");
        if (host == null) {
            throw new IOException("no config server: config.host is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/v1/config").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
