/*
 * Writes a caught exception's full stack trace, prefixed by where it came from, to Athena.logger
 * at error level.
 */
package com.transsion.ga;

import android.util.Log;

import athena.Athena;

/** Reports the SDK's caught errors to its log. */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    public static void report(String where, Exception e) {
        Athena.logger.error(where + ": " + Log.getStackTraceString(e));
    }

    public void report(Exception e) {
        report("athena", e);
    }
}
