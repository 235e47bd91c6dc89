// Stand-in for ML Kit's task-queue lock (mlkit common keeps its owner thread and its hand-over
// private), under the project's name: the thread that holds it, and the release that wakes the
// threads waiting for it.
package app.sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class ClosingLock {
    public final AtomicReference<Thread> ownerThread = new AtomicReference<>();

    public synchronized void release() {
        notifyAll();
    }
}
