// Stand-in for the vendor core SDK's pool thread (the maker's core SDK is not served): runs its
// task and hands a throwable that escapes it to the factory's strategy, when there is one.
package com.transsion.core.pool;

public final class TranssionPoolExecutor$DefaultThreadFactory$1 extends Thread {
    public final PoolThreadFactory factory;

    public TranssionPoolExecutor$DefaultThreadFactory$1(PoolThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.factory = factory;
        setDaemon(factory.daemon);
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable throwable) {
            if (factory.strategy == null) {
                throw throwable;
            }
            factory.strategy.handle(throwable);
        }
    }
}
