/*
 * Shared state for closable SDK objects: a reference count, a closed flag and a lock, with
 * subclasses releasing resources in closeResources.
 */
package app.sdk;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractClosable {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ClosingLock lock = new ClosingLock();

    public abstract void closeResources() throws MlKitException;
}
