/*
 * Creates named pool threads with a fixed priority and daemon flag. Each runnable is wrapped so
 * that a Throwable escaping it is logged instead of propagating out of run.
 */
package com.cloud.tmc.vuid.util;

import android.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.threading.NetworkEventDispatcher;

/**
 * The inherited AtomicLong value serves as this factory's per-thread counter, starting at zero.
 */
public final class ThreadUtils$PoolThreadFactory extends AtomicLong implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final boolean daemon;
    public final int priority;
    public final String namePrefix;

    public ThreadUtils$PoolThreadFactory(final String prefix, final int priority, final boolean daemon) {
        // poolNumber is shared by all factories. With prefix "io", the first factory names its
        // threads "io-pool-1-thread-0", "io-pool-1-thread-1", and the next factory starts at
        // "io-pool-2-thread-0".
        namePrefix = prefix + "-pool-" + poolNumber.getAndIncrement() + "-thread-";
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override public Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable, namePrefix + getAndIncrement()) {
            @Override public void run() {
                try {
                    super.run();
                } catch (final Throwable throwable) {
                    Log.e("ThreadUtils", "Request threw uncaught throwable", throwable);
                }
            }
        };
        thread.setDaemon(daemon);
        thread.setUncaughtExceptionHandler(new NetworkEventDispatcher());
        thread.setPriority(priority);
        return thread;
    }
}
