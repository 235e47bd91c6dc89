package com.tornetra.common.utils;

import android.os.HandlerThread;

/**
 * The one thread that AdMob native loads are built and started on.
 */
public final class AdmobInitUtil {
    private static HandlerThread thread;

    private AdmobInitUtil() {
    }

    public static synchronized HandlerThread getHanderThread() {
        if (thread == null) {
            thread = new HandlerThread("admob_init");
        }
        return thread;
    }

    public static synchronized void start() {
        HandlerThread handlerThread = getHanderThread();
        if (handlerThread.getState() == Thread.State.NEW) {
            handlerThread.start();
        }
    }
}
