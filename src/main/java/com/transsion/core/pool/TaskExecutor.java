/*
 * Single-method interface through which callers hand a Runnable to execute2.
 */
package com.transsion.core.pool;

public interface TaskExecutor {
    void execute2(Runnable command);
}
