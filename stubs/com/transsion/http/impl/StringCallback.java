// Stand-in for the vendor HTTP SDK's response callback (not served by any registry).
package com.transsion.http.impl;

/**
 * Receives a response body as text. httpcore.HttpClient calls it, on the main thread when
 * onMainThread is set, else on the thread that ran the request.
 */
public abstract class StringCallback {
    public final boolean onMainThread;

    public StringCallback(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    public abstract void onSuccess(int statusCode, String responseString);

    public abstract void onFailure(int statusCode, String responseString, Throwable throwable);
}
