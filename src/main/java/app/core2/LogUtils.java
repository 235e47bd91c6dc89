/*
 * Filters Android log output and writes it. log uses the tag "TS.hd", logWithTag takes a tag from
 * the caller, and logFormatted builds its text with String.format under "TS.tts". Each method
 * drops a message when its priority is below the mutable static threshold logLevel, which starts
 * at 2, or when its text is empty.
 */
package app.core2;

import android.text.TextUtils;
import android.util.Log;

import speech.TsLog;

public abstract class LogUtils {
    public static int logLevel = 2;

    public static void log(int logLevel, String message) {
        logWithTag(logLevel, "TS.hd", message);
    }

    public static void logFormatted(int priority, String format, Object[] args) {
        int globalLevel = TsLog.LOG_LEVEL;
        if (priority < logLevel) {
            return;
        }
        if (TextUtils.isEmpty(format)) {
            return;
        }
        // Formatting happens only after both checks pass, so filtered calls never format. A bad
        // format throws IllegalFormatException.
        Log.println(priority, "TS.tts", String.format(format, args));
    }

    public static void logWithTag(int logLevel, String tag, String message) {
        int globalLevel = TsLog.LOG_LEVEL;
        // The parameter shadows the field, so the threshold must be read as LogUtils.logLevel.
        if (logLevel < LogUtils.logLevel) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.println(logLevel, tag, message);
    }
}
