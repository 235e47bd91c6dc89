/*
 * Fetches a remote config through the inherited request and posts the result, wrapped in a
 * ConfigUpdateRunnable, at the front of the handler's queue, so the config object is updated on
 * the handler's thread. The fields carry what that runnable needs: the repository, the config to
 * fill, the source code, the delay before the next pull and an optional listener.
 */
package athena;

import app.tracking.RemoteConfig;

class ConfigFetchTask extends ConfigRequest {

	final ConfigRepository repository;
    final RemoteConfig appConfig;
    final int sourceCode;
    final long delayMs;
    final ConfigListener listener;

	public ConfigFetchTask(ConfigRepository repository, int type,
            String appId, long timestamp,
            RemoteConfig appConfig, int sourceCode,
            long delayMs, ConfigListener listener) {
    	super(type, appId, timestamp);
    	this.repository = repository;
        this.appConfig = appConfig;
        this.sourceCode = sourceCode;
        this.delayMs = delayMs;
        this.listener = listener;
	}

	/**
	 * Override this method to handle result post action.
	 */
	@Override
	public Object call() {
	    // Calls the superclass fetch directly rather than the override below, so each call posts
	    // exactly one update.
	    TaskResult fetchConfig = super.fetchConfig();
		handler.postAtFrontOfQueue(new ConfigUpdateRunnable(this, fetchConfig));
		return fetchConfig;
	}

	/**
	 * Override this method to handle result post action.
	 */
	@Override
	public TaskResult fetchConfig() {
	    TaskResult fetchConfig = super.fetchConfig();
		handler.postAtFrontOfQueue(new ConfigUpdateRunnable(this, fetchConfig));
		return fetchConfig;
	}
}
