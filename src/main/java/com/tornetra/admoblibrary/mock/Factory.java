package com.tornetra.admoblibrary.mock;

import android.content.Context;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.Network;

/**
 * Where the AdMob source's ads pass on their way out, the place to put a mock in their stead; the
 * app ships none, so each adapter goes out as it was made.
 */
public final class Factory {
    private Factory() {
    }

    public static <T> T wrap(Context context, Network network, T ad) {
        return ad;
    }

    public static BaseNative wrap(Context context, Network network, int adt, BaseNative ad) {
        return ad;
    }
}
