// Stand-in for Firebase Remote Config's component (firebase-config is not served): it makes the
// default CacheStore, with its fetched, active and defaults caches in app-private files, its fetch
// status in preferences, and the fetch handler. Registrar adds it to FirebaseApp's components; the
// manifest names the registrar for ComponentDiscoveryService.
package app.cache;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ConfigCacheClient;
import app.config.ConfigGetParameterHandler;
import app.config.InitLanguageTagJob;
import config.FetchStatusStore;
import config.RemoteConfigFetcher;

public final class CacheStoreComponent {
    private final Context context;
    private final FirebaseApp app;
    /** One thread, so a cache's reads and writes run in the order they are asked for. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private CacheStore defaultStore;

    public CacheStoreComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
        Tasks.call(executor, (Callable<?>) new CacheLoadTask(this, 0));
    }

    public synchronized CacheStore getDefault() {
        if (defaultStore == null) {
            String prefix = "frc_" + app.getOptions().getApplicationId() + "_firebase_";
            ConfigCacheClient fetched = cache(prefix + "fetch.json");
            ConfigCacheClient active = cache(prefix + "activate.json");
            ConfigCacheClient defaults = cache(prefix + "defaults.json");
            FetchStatusStore status = new FetchStatusStore(context.getSharedPreferences(prefix + "settings", Context.MODE_PRIVATE));
            defaultStore = new CacheStore(context, app, executor, fetched, active, defaults,
                    new RemoteConfigFetcher(status, fetched, executor), new ConfigGetParameterHandler(active, defaults), status);
        }
        return defaultStore;
    }

    private ConfigCacheClient cache(String fileName) {
        return new ConfigCacheClient(executor, new InitLanguageTagJob(context, fileName));
    }

    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(CacheStoreComponent.class)
                    .add(Dependency.required(Context.class))
                    .add(Dependency.required(FirebaseApp.class))
                    .factory(c -> new CacheStoreComponent(c.get(Context.class), c.get(FirebaseApp.class)))
                    .build());
        }
    }
}
