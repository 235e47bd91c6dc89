// Stand-in for the vendor core SDK's pool executor factory (the maker's core SDK is not served): a
// pool sized to the processors, whose threads come from PoolThreadFactory.
package com.transsion.core.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PoolExecutorFactory {
    private PoolExecutorFactory() {
    }

    public static ThreadPoolExecutor createExecutor() {
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new PoolThreadFactory("pool", null));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
