// Stand-in for the vendor core SDK's pool-executor policy for throwables that escape a task (the
// maker's core SDK is not served): PoolThreadFactory's threads hand them to it.
package com.transsion.core.pool;

public interface TranssionPoolExecutor$UncaughtThrowableStrategy {
    void handle(Throwable throwable);
}
