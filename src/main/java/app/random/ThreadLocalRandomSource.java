/*
 * Adapts Kotlin's platform random base to ThreadLocalRandom. getImpl and each override call
 * ThreadLocalRandom.current() afresh, so each calling thread draws from its own generator and no
 * Random instance is kept or shared.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public final double nextDouble(double from) {
        // ThreadLocalRandom treats the argument as an exclusive upper bound, so results lie in [0,
        // from).
        return ThreadLocalRandom.current().nextDouble(from);
    }

    @Override
    public final int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final long nextLong(long from) {
        return ThreadLocalRandom.current().nextLong(from);
    }

    @Override
    public final long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }
}
