package com.tornetra.common.utils;

import com.tornetra.common.bean.TAdNativeInfo;

public final class AdUtil {
    private AdUtil() {
    }

    /** Destroys the network's native ad behind a native info that will not be shown. */
    public static void release(TAdNativeInfo info) {
        if (info != null && info.getNativeAdWrapper() != null) {
            info.getNativeAdWrapper().destroy();
        }
    }
}
