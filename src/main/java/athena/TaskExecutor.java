/*
 * Runs prioritized tasks one at a time on a pool of at most one thread, and skips any task whose
 * key is already in the pending map.
 */
package athena;

import android.os.Handler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor implements TaskRunner {
    public final Handler handler;
    public final ThreadPoolExecutor executor;
    public final Map pending;

    public TaskExecutor(Handler handler) {
        this.handler = handler;
        this.pending = Collections.synchronizedMap(new HashMap());
        // Zero core threads with an unbounded queue means a single worker is started on demand,
        // later tasks wait in the queue behind it, and the worker ends after five idle minutes.
        this.executor = new ThreadPoolExecutor(0, 1, 5L, TimeUnit.MINUTES,
                new LinkedBlockingQueue(),
                new NetworkThreadFactory());
    }

    public final boolean execute(PrioritizedTask task) {
        boolean added = true;
        ThreadPoolExecutor executor = this.executor;
        if (executor != null) {
            String taskKey = task.getTaskKey();
            Map pending = this.pending;
            // A duplicate key returns false without attaching or queueing the task.
            if (!pending.containsKey(taskKey)) {
                task.attach(this.handler, this);
                pending.put(task.getTaskKey(), task);
                executor.execute(task);
                return added;
            }
        }
        added = false;
        return added;
    }
}
