/*
 * Runnable whose lifecycle is held in an atomic state: 0 before running, 1 while running, 3 after
 * success, 2 after failure, 4 once cancelled, and 5 when cancellation interrupted the call. run
 * executes call on the worker and posts onSuccess or onFailure to MainThread's executor, while
 * cancel interrupts the recorded runner. Transitions use compareAndSet so that only one outcome
 * wins.
 */
package com.cloud.tmc.vuid.util;

import app.vuid.thread.ThreadUtilsTask;

import java.util.concurrent.atomic.AtomicInteger;

import app.threading.MainThread;

public abstract class ThreadUtils$Task<T> implements Runnable {
    public final AtomicInteger state = new AtomicInteger(0);

    public volatile boolean interruptible;

    public volatile Thread runner;

    public void unregister() {
        MainThread.tasks.remove(this);
    }

    public abstract void onStart();

    public abstract T call() throws Throwable;

    public abstract void onSuccess(final T result);

    public abstract void onFailure(final Throwable t);

    public void cancel() {
        synchronized (state) {
            // Any state above 1 (finished, cancelled or interrupted) turns cancel into a no-op.
            if (state.get() > 1) return;
            state.set(4);
        }
        if (runner != null) {
            runner.interrupt();
        }
        MainThread.executor().execute(new ThreadUtilsTask(this));
    }

    @Override public void run() {
        // An interruptible task that already has a runner recorded may run again while the state
        // stays 1, so each repeated run posts onSuccess without unregistering.
        if (interruptible) {
            if (runner != null) {
                if (state.get() != 1) return;
            } else {
                if (!state.compareAndSet(0, 1)) return;
                runner = Thread.currentThread();
            }
        } else {
            if (!state.compareAndSet(0, 1)) return;
            runner = Thread.currentThread();
        }
        try {
            final T result = call();
            if (interruptible) {
                if (state.get() != 1) return;
                MainThread.executor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(result);
                    }
                });
            } else {
                if (!state.compareAndSet(1, 3)) return;
                MainThread.executor().execute(new Runnable() {
                    @Override public void run() {
                        onSuccess(result);
                        ThreadUtils$Task.this.unregister();
                    }
                });
            }
        } catch (InterruptedException ignored) {
            // Only a cancelled task records the interrupt as 5; other interrupts leave the state
            // at 1 and post no callback.
            state.compareAndSet(4, 5);
        } catch (final Throwable e) {
            if (!state.compareAndSet(1, 2)) return;
            MainThread.executor().execute(new Runnable() {
                @Override public void run() {
                    onFailure(e);
                    ThreadUtils$Task.this.unregister();
                }
            });
        }
    }
}
