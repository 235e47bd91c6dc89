/*
 * Shares one static LimitedExecutor, constructed with the argument 10.
 */
package app.core2;

import executor.LimitedExecutor;

public abstract class ExecutorHolder {
    public static final LimitedExecutor EXECUTOR = new LimitedExecutor(10);
}
