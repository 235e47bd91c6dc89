package app.sdk;

import android.os.HandlerThread;
import android.os.Looper;

import app.ipc.HandlerWrapper;

import com.google.android.gms.tasks.a0_2;
import com.google.mlkit.common.sdkinternal.zzf;

import java.util.concurrent.Callable;

public final class MlHandlerHolder {
    public final HandlerWrapper handler;

    public MlHandlerHolder(Looper looper) {
        handler = new HandlerWrapper(looper);
    }

    public static final Object lock = new Object();
    public static MlHandlerHolder instance;

    /**
     * Lazily creates one background thread and handler shared across the process. The thread is
     * never quit here.
     */
    public static MlHandlerHolder getInstance() {
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // getLooper waits until the thread's looper is ready, so start must come first.
                Looper looper = handlerThread.getLooper();
                instance = new MlHandlerHolder(looper);
            }
            return instance;
        }
    }

    public static a0_2 executeAsync(Callable callable) {
        com.google.android.gms.tasks.j_2 completionSource = new com.google.android.gms.tasks.j_2();
        zzf runnable = new zzf(callable, completionSource);
        // The callable runs on StopSttJob's executor, not the MLHandler thread. Its result or
        // failure surfaces through the returned task.
        StopSttJob.INSTANCE.execute(runnable);
        return completionSource.a;
    }
}
