/*
 * Runs the wrapped task's onStart and then its unregister, in that order, on whichever thread
 * executes it.
 */
package app.vuid.thread;

import com.cloud.tmc.vuid.util.ThreadUtils$Task;

public class ThreadUtilsTask implements Runnable {

    public final ThreadUtils$Task utils;

    public ThreadUtilsTask(ThreadUtils$Task task) {
        this.utils = task;
    }

    @Override
    public void run() {
        utils.onStart();
        utils.unregister();
    }
}
