package athena;

import app.tracking.RemoteConfig;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The app configs known to a ConfigManager, one per type, and the count of fetches under way. */
final class ConfigRepository {
    final Configs configs = new Configs();
    final AtomicInteger pendingCount = new AtomicInteger();

    static final class Configs extends CopyOnWriteArrayList<RemoteConfig> {
        /** The config of the given type, or null. */
        RemoteConfig find(int type) {
            for (RemoteConfig config : this) {
                if (config.type == type) {
                    return config;
                }
            }
            return null;
        }
    }
}
