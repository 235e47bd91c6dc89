package app.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.concurrent.Callable;

public final class MlHandlerHolder {
    public final Handler handler;

    public MlHandlerHolder(Looper looper) {
        handler = new Handler(looper);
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

    public static Task executeAsync(Callable callable) {
        TaskCompletionSource completionSource = new TaskCompletionSource();
        // ML Kit's own runnable for this (sdkinternal.zzf) is hidden from source code: this one
        // does the same, handing the callable's result or exception to the task.
        Runnable runnable = () -> {
            try {
                completionSource.setResult(callable.call());
            } catch (Exception e) {
                completionSource.setException(e);
            }
        };
        // The callable runs on ML Kit's worker executor, not the MLHandler thread. Its result or
        // failure surfaces through the returned task.
        MLTaskExecutor.workerThreadExecutor().execute(runnable);
        return completionSource.getTask();
    }
}
