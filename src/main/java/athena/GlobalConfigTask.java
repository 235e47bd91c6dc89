/*
 * Wraps a single ConfigFetcher.fetch call for the given app id and timestamp as a priority-3 task.
 * Its key is always GlobalConfig, so TaskExecutor refuses a second one while one is pending.
 */
package athena;

/**
 * Task fetching the "GlobalConfig" config.
 */
public class GlobalConfigTask extends PrioritizedTask<TaskResult> {
    private String appId;
    private long timestamp;

    public GlobalConfigTask(String appId, long timestamp) {
        this.appId = appId;
        this.timestamp = timestamp;
        setPriority(3);
    }

    @Override
    public String getTaskKey() {
        return "GlobalConfig";
    }

    @Override
    public TaskResult execute() {
        return fetch();
    }

    public TaskResult fetch() {
        return ConfigFetcher
                .fetch(appId, "", timestamp);
    }

    /**
     * All instances of this task compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof GlobalConfigTask;
    }
}
