package com.transsion.ga;

import android.content.Context;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** The prefix of the SDK's preference files: the app's package name. */
    public static String getNamePrefix(Context context) {
        return context.getPackageName();
    }
}
