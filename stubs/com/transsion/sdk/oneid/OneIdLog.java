// Stand-in for the vendor OneID device-id SDK's log (not served by any registry).
package com.transsion.sdk.oneid;

import com.transsion.core.log.LogConfig;
import com.transsion.core.log.Logger;

public final class OneIdLog {
    public static final Logger logger;

    static {
        LogConfig config = new LogConfig();
        config.setTag("OneID");
        config.consoleEnabled = true;
        logger = new Logger(config);
    }

    private OneIdLog() {
    }
}
