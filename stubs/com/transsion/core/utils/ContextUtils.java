// Stand-in for the vendor core SDK's context holder (not served).
package com.transsion.core.utils;

import android.content.Context;

public final class ContextUtils {
    public static Context appContext;
}
