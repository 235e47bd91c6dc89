package com.tornetra.common.interfacz;

import android.content.Context;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;

/**
 * An ad source (one network's adapter): starts the network's SDK and makes its ads; a format the
 * network lacks is null.
 */
public interface IBaseAdSummary {
    void init(Context context, AdSourceConfig config);

    BaseBanner getBanner(Context context, Network network, int size);

    BaseInterstitial getInterstitial(Context context, Network network);

    BaseNative getNative(Context context, Network network, int adt);

    BaseVideo getVideo(Context context, Network network);

    BaseNativeViewHolder getNativeViewHolder();

    BaseQueryPrice getQueryPrice();

    BaseSplash getSplash(Context context, Network network);
}
