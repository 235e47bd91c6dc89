/*
 * Decides once, at class load, the minimum priority that LogUtils will emit and writes it into
 * LogUtils.logLevel. The static helpers then forward tagged or untagged messages to LogUtils at a
 * fixed Android priority. Where an exception is given, its stack trace is appended.
 */
package speech;

import android.text.TextUtils;
import android.util.Log;

import app.core2.LogUtils;

public abstract class TsLog
{
    /**
     * Always 0; the computed level goes to LogUtils.logLevel instead.
     */
    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        int log_LEVEL = 2;
        String s = null;
        Label_0134: {
            try {
                final Class<?> forName = Class.forName("android.os.SystemProperties");
                // The property is read by reflection; if that fails, s stays null and the
                // exception is logged, which then leads to level 5.
                s = (String)forName.getMethod("get", String.class).invoke(forName, "log.tag.TS.hd");
            }
            catch (Exception ex) {
                logException("Failed to read system property log.tag.TS.hd", ex);
            }
            if (TextUtils.isEmpty((CharSequence)s)) {
                // An empty or missing property value means WARN (5) and above.
                log_LEVEL = 5;
            }
            else {
                // Pick the lowest level that is loggable for the tag
                final int[] array = { 2, 3, 4, 5, 6, 7 };
                int i = 0;
                while (true) {
                    while (i < 6) {
                        log_LEVEL = array[i];
                        // With the property set to DEBUG, VERBOSE fails and DEBUG passes, so the
                        // level becomes 3.
                        if (Log.isLoggable("TS.hd", log_LEVEL)) {
                            break Label_0134;
                        }
                        ++i;
                    }
                    // Stored when no priority from VERBOSE through ASSERT is loggable.
                    log_LEVEL = -1;
                    break;
                }
            }
        }
        LogUtils.logLevel = log_LEVEL;
    }

    public static final void logErrorWithTag(final String tag, final String message, final Exception ex) {
        // Appends a newline and the full stack trace to the message; the e overload that takes a
        // Throwable does the same.
        LogUtils.logWithTag(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(ex));
    }

    public static final void d(final String tag, final String message) {
        LogUtils.logWithTag(Log.DEBUG, tag, message);
    }

    public static final void logException(final String message, final Exception ex) {
        LogUtils.log(Log.ERROR, message + '\n' + Log.getStackTraceString(ex));
    }

    public static final void v(final String tag, final String message) {
        LogUtils.logWithTag(Log.VERBOSE, tag, message);
    }

    public static final void i(final String tag, final String message) {
        LogUtils.logWithTag(Log.INFO, tag, message);
    }

    public static final void e(final String tag, final String message) {
        LogUtils.logWithTag(Log.ERROR, tag, message);
    }

    public static final void e(final String tag, final String message, final Throwable error) {
        LogUtils.logWithTag(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(error));
    }
}
