package com.cloud.hisavana.sdk.net;

import android.util.SparseArray;

/**
 * The ads on screen, by the hash code the close-feedback page carries: closeAd closes one.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final SparseArray<Runnable> closers = new SparseArray<>();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int hashCode, Runnable close) {
        closers.put(hashCode, close);
    }

    public synchronized void unregister(int hashCode) {
        closers.remove(hashCode);
    }

    /** Runs the close action registered under the hash code, once. */
    public void closeAd(int hashCode) {
        Runnable close;
        synchronized (this) {
            close = closers.get(hashCode);
            closers.remove(hashCode);
        }
        if (close != null) {
            close.run();
        }
    }
}
