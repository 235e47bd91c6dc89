// Stand-in for the vendor core SDK's logger (not served by any registry): writes to the console
// log only; no caller enables file logging.
package com.transsion.core.log;

import android.util.Log;

public final class Logger {
    private final LogConfig config;

    public Logger(LogConfig config) {
        this.config = config;
    }

    public void debug(String message) {
        if (config.consoleEnabled) {
            Log.d(config.tag, message);
        }
    }

    public void error(String message) {
        if (config.consoleEnabled) {
            Log.e(config.tag, message);
        }
    }
}
