/*
 * TimerTask that, when its Timer fires, submits the wrapped task to the executor, so the work runs
 * on the pool rather than on the Timer thread.
 */
package com.cloud.tmc.vuid.util;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public class ThreadUtils$ExecuteTimerTask extends TimerTask {
    public final ExecutorService executor;
    public final ThreadUtils$Task task;

    public ThreadUtils$ExecuteTimerTask(final ExecutorService executor, final ThreadUtils$Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override public void run() {
        executor.execute(task);
    }
}
