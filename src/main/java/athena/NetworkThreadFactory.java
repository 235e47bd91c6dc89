package athena;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory producing threads for dealing with networks.
 *
 */
public final class NetworkThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        final Thread t = new Thread(r);
        t.setName("Athena Network");
        return t;
    }
}
