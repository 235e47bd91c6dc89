/*
 * Thread factory that names each thread zero-<prefix>-thread-<n>, with n counting up from 0 for
 * each factory. It passes itself, and so its strategy, to every thread it creates.
 */
package com.transsion.core.pool;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public int threadNumber;// 表示创建线程的数量
    public final boolean daemon;

    public final TranssionPoolExecutor$UncaughtThrowableStrategy strategy;

    public PoolThreadFactory(String namePrefix, TranssionPoolExecutor$UncaughtThrowableStrategy strategy) {
        this.namePrefix = namePrefix;
        this.strategy = strategy;
        this.daemon = false;
    }

    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        // Synchronized, so concurrent callers never share a number: prefix io gives
        // zero-io-thread-0, then zero-io-thread-1.
        TranssionPoolExecutor$DefaultThreadFactory$1 result = new TranssionPoolExecutor$DefaultThreadFactory$1(this, runnable, "zero-" + namePrefix + "-thread-" + threadNumber);
        threadNumber++;
        return result;
    }
}
