package com.cloud.tmc.vuid.util;

import java.util.concurrent.LinkedBlockingQueue;

import app.threading.RejectionHandler;

/**
 * A default LinkedBlockingQueue is bounded at Integer.MAX_VALUE, so offers fail only at that size.
 */
public final class ThreadUtils$TaskQueue extends LinkedBlockingQueue<Runnable> {
    public int capacity = Integer.MAX_VALUE;

    public volatile RejectionHandler rejectionHandler;

    public ThreadUtils$TaskQueue(final boolean singleton) {
        if (singleton) capacity = 0;
    }

    public ThreadUtils$TaskQueue() {
    }

    // The queue is left unchanged; the handler is passed through.
    public static RejectionHandler checkedHandler(
            final ThreadUtils$TaskQueue queue, final RejectionHandler handler) {
        return handler;
    }

    /**
     * Refuses the task once the queue holds capacity items; otherwise goes to the parent queue.
     */
    @Override public boolean offer(final Runnable runnable) {
        int currentCapacity = capacity;
        if (currentCapacity <= size()) return false;
        return super.offer(runnable);
    }
}
