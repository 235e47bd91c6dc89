package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * The main thread of the vuid module: work posted to it, and the executor that ThreadUtils' tasks
 * deliver their results on, with the tasks that are still registered.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Map<Runnable, Executor> tasks = new ConcurrentHashMap<>();

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static Executor executor() {
        return MainThread::post;
    }
}
