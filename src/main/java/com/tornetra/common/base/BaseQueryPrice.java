package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;
import com.tornetra.common.utils.AdLogUtil;

import java.util.List;

/**
 * A source's real-time price query (bidding): queryPrice fills the network's price and bid and
 * tells mQueryPriceListener.
 */
public abstract class BaseQueryPrice {
    public QueryPriceListener mQueryPriceListener;

    public abstract void queryPrice(Context context, Network network);

    public abstract void destroy();

    /** The banner size code (0 standard, 1 and 3 large, 2 rectangle) of a banner query. */
    public abstract void setBannerSize(int bannerSize);

    public void trackingBiddingStart() {
        AdLogUtil.Log().d("bidding", "bidding start " + getClass().getSimpleName());
    }

    public void trackingBiddingFailed(int code, String reason) {
        AdLogUtil.Log().w("bidding", "bidding failed " + code + ": " + reason);
    }

    public void trackingBiddingSuccess(double price) {
        AdLogUtil.Log().d("bidding", "bidding success, price " + price);
    }

    public interface QueryPriceListener {
        void onQueryPriceFailed();

        void onQueryPriceSuccess(List<Network> networks);
    }
}
