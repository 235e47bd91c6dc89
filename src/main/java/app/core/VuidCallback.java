/*
 * Handles token results. Kind 0 retries a failed refresh and reports success to
 * VuidManager.listener. Any other kind must be built with an ActionActivity as its context, and it
 * posts ActivityTask kind 5 to the main thread when a result reports success.
 */
package app.core;

import android.content.Context;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import callbacks.ResultCallback;
import callbacks.TokenCallback;

import app.threading.MainThread;

import app.webview.ActivityTask;

import kotlin.jvm.internal.Intrinsics;

public final class VuidCallback implements ResultCallback {

   public final int kind;

    public final Context context;

    public VuidCallback(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onError(int code, String message) {
        switch (kind) {
            case 0:
                // openWebUrl resets retryCount to 0, so failures 1 and 2 start a new refresh and
                // failure 3 posts the error to the listener on the main thread.
                int retry = VuidManager.retryCount + 1;
                VuidManager.retryCount = retry;

                if (retry < 3) {
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    VuidManager.refreshToken(new VuidCallback(context, 0));
                    return;
                }

                MainThread.post(new CallbackRunnable(code, message));
        }
    }

    @Override
    public final void onResult(boolean success) {
        switch (kind)  {
            case 0:
                // success is ignored here; a cached token reused by refreshToken arrives as
                // onResult(false) and still counts as success.
                TokenCallback listener = VuidManager.listener;
                if (listener != null) {
                    listener.onSuccess();
                }
                return;
            default:
                if (success) {
                    ActionActivity act = (ActionActivity) context;
                    MainThread.post(new ActivityTask(act, 5));
                }
        }
    }
}
