// Stand-in for Firebase Remote Config's cache client (firebase-config is not served): a config
// container held in memory over its storage file. Reads and writes run on the given executor.
package app.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.cache.CacheLoadTask;

public final class ConfigCacheClient {
    private final Executor executor;
    private final InitLanguageTagJob storage;
    private Task<ConfigContainer> cached;

    public ConfigCacheClient(Executor executor, InitLanguageTagJob storage) {
        this.executor = executor;
        this.storage = storage;
    }

    /** The container in memory; the first call, or one after a failed read, reads the file. */
    @SuppressWarnings("unchecked")
    public synchronized Task<ConfigContainer> get() {
        if (cached == null || (cached.isComplete() && !cached.isSuccessful())) {
            cached = Tasks.call(executor, (Callable<ConfigContainer>) new CacheLoadTask(storage, 1));
        }
        return cached;
    }

    /** Writes the container to the file, then holds it in memory. */
    public Task<ConfigContainer> put(ConfigContainer container) {
        return Tasks.call(executor, () -> storage.write(container)).onSuccessTask(executor, unused -> {
            Task<ConfigContainer> written = Tasks.forResult(container);
            synchronized (this) {
                cached = written;
            }
            return written;
        });
    }

    /** get(), waited for up to 5 s: null if there is no container or the read failed. */
    public ConfigContainer getBlocking() {
        Task<ConfigContainer> task = get();
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, finished -> done.countDown());
        try {
            if (!done.await(5, TimeUnit.SECONDS) || !task.isSuccessful()) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return task.getResult();
    }
}
