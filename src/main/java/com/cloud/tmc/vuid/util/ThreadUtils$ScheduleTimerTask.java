/*
 * Each time its Timer fires, which may repeat for a scheduled timer, the wrapped task is submitted
 * to the executor instead of running on the Timer thread.
 */
package com.cloud.tmc.vuid.util;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public class ThreadUtils$ScheduleTimerTask extends TimerTask {
    public final ExecutorService executor;
    public final ThreadUtils$Task task;

    public ThreadUtils$ScheduleTimerTask(final ExecutorService executor, final ThreadUtils$Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override public void run() {
        executor.execute(task);
    }
}
