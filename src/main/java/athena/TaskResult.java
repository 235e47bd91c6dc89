package athena;

/**
 * The answer of a config fetch: status 0 = a newer config in content (its JSON text), 1 = the
 * config is unchanged, any other value = the fetch failed and is to be retried.
 */
public final class TaskResult {
    public static final int CHANGED = 0;
    public static final int UNCHANGED = 1;
    public static final int FAILED = 2;

    public final int status;
    public final Object content;

    public TaskResult(int status, Object content) {
        this.status = status;
        this.content = content;
    }
}
