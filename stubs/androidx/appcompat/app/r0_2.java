// Stand-in for appcompat's SerialExecutor (AppLocalesStorageHelper; the served appcompat 1.3.1
// has none): scheduleNext (a) hands the next queued task to the executor.
package androidx.appcompat.app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class r0_2 {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public r0_2(Executor executor) {
        this.executor = executor;
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
