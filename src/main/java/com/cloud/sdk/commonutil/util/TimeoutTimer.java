/*
 * Posts a one-shot callback on an Android Handler that notifies the listener after timeoutMillis;
 * release cancels everything still pending and drops the listener.
 */
package com.cloud.sdk.commonutil.util;

import android.os.Handler;
import android.os.Looper;

public final class TimeoutTimer {

    public TimeoutListener listener;
    /**
     * Expiration time, default: 60 seconds
     */
    public int timeoutMillis = 60 * 1000;
    /**
     * Bound to the Looper of the thread that constructs the timer; after release, the next start
     * replaces it with a fresh main-Looper handler.
     */
    public Handler handler = new Handler();
    public Runnable timeoutRunnable;


    /**
     * Release
     */
    public final void release() {
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;
    }

    /**
     * Start timing
     */
    public final void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Timing start
        try {
            // The runnable is built once and then reused. The listener is cleared after it fires,
            // so a second start or a duplicate post notifies nobody.
            handler.postDelayed(
                    (timeoutRunnable == null) ? (timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.isTimeOut();
                                listener = null;
                            }
                        }
                    }) : timeoutRunnable, timeoutMillis);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
