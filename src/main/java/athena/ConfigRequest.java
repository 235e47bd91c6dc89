package athena;

import java.util.concurrent.Callable;

/** A queued fetch of the app config of one type from the config server. */
abstract class ConfigRequest extends PrioritizedTask<Object> implements Callable<Object> {
    final int type;
    final String appId;
    final long timestamp;

    ConfigRequest(int type, String appId, long timestamp) {
        this.type = type;
        this.appId = appId;
        this.timestamp = timestamp;
    }

    @Override
    public Object execute() {
        return call();
    }

    @Override
    public Object call() {
        return fetchConfig();
    }

    /** Fetches the config; timestamp is the version already held, so an equal one is unchanged. */
    public TaskResult fetchConfig() {
        return ConfigFetcher.fetch(appId, String.valueOf(type), timestamp);
    }

    @Override
    public String getTaskKey() {
        return "Config" + type;
    }
}
