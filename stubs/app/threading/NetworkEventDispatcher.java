// Stand-in for utilcodex ThreadUtils' private uncaught-exception handler of its pool threads
// (com.blankj:utilcodex is served, but that handler is an anonymous class): it logs the throwable.
package app.threading;

import android.util.Log;

public final class NetworkEventDispatcher implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ThreadUtils", "uncaught in " + thread.getName(), throwable);
    }
}
