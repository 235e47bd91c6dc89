package com.cloud.sdk.commonutil.util;

import android.util.Log;

/**
 * The network log of the SDK's requests.
 */
public final class CommonLogger {
    private CommonLogger() {
    }

    public static void netLog(String message) {
        Log.d("ssp_net", message);
    }
}
