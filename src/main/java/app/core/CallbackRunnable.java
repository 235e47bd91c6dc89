/*
 * Runs one of three callbacks chosen by kind, each with an int code and one object. Kind 0 logs an
 * error and forwards it to VuidManager.listener, kind 1 reports a failed font load, and any other
 * kind acts on a SideSheetBehavior.
 */
package app.core;

import android.view.View;

import app.core2.Logger2;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.sidesheet.SideSheetBehavior;

import callbacks.TokenCallback;

public final class CallbackRunnable implements Runnable {

    public final int kind;

    public final int code;

    public final Object arg;

    public CallbackRunnable(Object arg, int code, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                String message = (String) arg;
                Logger2.info(code + " " + message);
                TokenCallback _listener = VuidManager.listener;
                if (_listener != null) {
                    _listener.onError(code, message);
                }
                return;
            case 1:
                ((ResourcesCompat.FontCallback) arg).onFontRetrievalFailed(code);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) arg;
                // When reference n no longer holds a view, t is skipped and nothing happens.
                View view = (View) sideSheetBehavior.n.get();
                if (view != null) {
                    sideSheetBehavior.t(code, view, false);
                }
        }
    }

    /**
     * Kind 0 shortcut; when VuidManager.listener is null, only the log line is written.
     */
    public CallbackRunnable(int code, String message) {
        this(message, code, 0);
    }
}
