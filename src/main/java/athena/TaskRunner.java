package athena;

/** The queue that a PrioritizedTask is attached to; TaskExecutor is the one queue of the SDK. */
public interface TaskRunner {
}
