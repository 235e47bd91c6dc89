package com.cloud.sdk.commonutil.util;

import android.util.Log;

/**
 * A task for NetworkUtils.postTask / execute: onRun does the work; an exception it throws is logged
 * and does not reach the thread that runs it.
 */
public abstract class RunnableTask implements Runnable {

    public abstract void onRun();

    @Override
    public final void run() {
        try {
            onRun();
        } catch (Throwable t) {
            Log.e("RunnableTask", Log.getStackTraceString(t));
        }
    }
}
