package com.tornetra.fblibrary.excuter.mock;

import android.content.Context;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.bean.Network;

/**
 * Where the Audience Network source's ads and price queries pass on their way out, the place to put
 * a mock in their stead; the app ships none, so each goes out as it was made.
 */
public final class FanFactory {
    private FanFactory() {
    }

    public static <T> T create(Context context, Network network, T ad) {
        return ad;
    }

    public static BaseNative create(Context context, Network network, int adt, BaseNative ad) {
        return ad;
    }

    public static BaseQueryPrice create(BaseQueryPrice queryPrice) {
        return queryPrice;
    }
}
