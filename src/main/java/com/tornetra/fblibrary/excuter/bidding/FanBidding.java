/*
 * Runs a real-time price query for one ad slot through the Facebook bidding kit and reports the
 * result to the query-price listener inherited from BaseQueryPrice. queryPrice maps the network's
 * ad type to a bid format; for banners, the size set earlier through setBannerSize also counts. It
 * builds a b_2 request with the shared bidder token and hands a callback to c_2.b. On success the
 * price and a BidWithNotify wrapper are stored on the Network, and the listener call is posted
 * through NetworkUtils.postTask, as failures are. BidWithNotify later sends the win or loss notice
 * through the response's e field.
 */
package com.tornetra.fblibrary.excuter.bidding;

import android.content.Context;
import android.os.Looper;

import com.cloud.sdk.commonutil.util.NetworkUtils;
import com.cloud.sdk.commonutil.util.RunnableTask;
import com.facebook.ads.AdSettings;
import com.facebook.biddingkit.facebook.bidder.a_2;
import com.facebook.biddingkit.facebook.bidder.b_2;
import com.facebook.biddingkit.facebook.bidder.c_2;
import com.facebook.biddingkit.facebook.bidder.f_2;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.common.interfacz.IBidWithNotify;
import com.tornetra.common.utils.AdLogUtil;
import com.transsion.core.pool.PoolHelper;

import java.util.ArrayList;
import java.util.List;

import bidcallback.BidResponseListener;
import bidresponse.BidResponse;

public class FanBidding extends BaseQueryPrice {

    /**
     * Banner size code, read only for ad type 2; it stays 0 until setBannerSize runs, and 0
     * selects the 50-high format.
     */
    private int bannerSize;


    @Override
    public void queryPrice(Context context, final Network network) {
        if (network == null) {
            return;
        }
        // The SDK test flag is read and written back unchanged, and the same value is copied onto
        // the request below.
        boolean isTestMode = AdSettings.isTestMode(context);
        AdLogUtil.Log().w("FanBidding", "*----> start fan real time bidding...,is test mode:" + isTestMode);
        AdSettings.setTestMode(isTestMode);
        FacebookAdBidFormat bidFormat = null;
        // Ad type codes 1, 2, 3, 5 and 10 map to a format; for example adt 5 yields
        // REWARDED_VIDEO, while adt 4 falls to the default branch.
        switch (network.getAdt()) {
            case 1:
                bidFormat = FacebookAdBidFormat.NATIVE;
                break;
            case 2:
                // An unknown banner size leaves the format null
                if (bannerSize == 0) {
                    bidFormat = FacebookAdBidFormat.BANNER_HEIGHT_50;
                } else if (bannerSize == 3 || bannerSize == 1) {
                    bidFormat = FacebookAdBidFormat.BANNER_HEIGHT_90;
                } else if (bannerSize == 2) {
                    bidFormat = FacebookAdBidFormat.BANNER_HEIGHT_250;
                }
                break;
            case 3:
                bidFormat = FacebookAdBidFormat.INTERSTITIAL;
                break;
            case 5:
                bidFormat = FacebookAdBidFormat.REWARDED_VIDEO;
                break;
            case 10:
                bidFormat = FacebookAdBidFormat.NATIVE_BANNER;
                break;
            default:
                // Unsupported ad types end here with a zero price and a failure call made directly
                // on the current thread, with no request sent and no start tracking.
                network.setPrice(0.00);
                if (mQueryPriceListener != null) {
                    mQueryPriceListener.onQueryPriceFailed();
                }
                return;
        }

        AdLogUtil.Log().d("FanBidding", "fbtoken is : " + ComConstants.fbBidToken);
        // ComConstants.fbBidToken is filled by a pool task started in ExistsCheck.init, so the
        // request carries whatever value the field holds at this moment.
        b_2 bidRequest = new b_2(network.getApplicationId(), network.getCodeSeatId(), bidFormat, ComConstants.fbBidToken);
        // The request's f field receives the same test flag and its i field is set to true before
        // the request is handed to c_2.
        bidRequest.f = isTestMode;
        bidRequest.i = true;

        c_2 eventDispatcher = new c_2(bidRequest);
        // Captured before the request so both callbacks can log elapsed time; it is final because
        // the anonymous listener reads it.
        final long startTime = System.currentTimeMillis();
        trackingBiddingStart();


        eventDispatcher.b(new BidResponseListener() {
            @Override
            public void handleBidResponseFailure(String reason) {
                long timeUse = System.currentTimeMillis() - startTime;
                AdLogUtil.Log().d("FanBidding", "*----> bidding request fail --- :" + reason + ",time use:" + timeUse);
                if (network == null) return;
                // The failure is tracked with code -1 and the reason text before the listener is
                // told on the posted task.
                trackingBiddingFailed(-1, reason);
                // The listener is read inside the posted task, so a destroy that runs before the
                // task executes suppresses the callback.
                NetworkUtils.postTask(new RunnableTask() {
                    @Override
                    public void onRun() {
                        if (mQueryPriceListener != null) {
                            mQueryPriceListener.onQueryPriceFailed();
                        }
                    }
                });
            }

            @Override
            public void handleBidResponse(BidResponse response) {
                long timeUse = System.currentTimeMillis() - startTime;
                // A null response produces no listener call at all, neither success nor failure.
                if (response != null && network != null) {
                    // The response is cast to a_2 and its a field is used as the price; notifyWin
                    // sends the same field back as the winning price.
                    double price = ((a_2) response).a;
                    trackingBiddingSuccess(price);
                    network.setPrice(price);
                    // The wrapper lets the auction code later report a win or loss for this exact
                    // response.
                    network.setBidInfo(new BidWithNotify(response));
                    AdLogUtil.Log().d("FanBidding", "*----> fan bidding success ---,price is:" + price + ",id:" + network.getCodeSeatId());
                    NetworkUtils.postTask(new RunnableTask() {
                        @Override
                        public void onRun() {
                            if (mQueryPriceListener != null) {
                                // A new one-element list is built because the listener takes a
                                // list of networks.
                                List<Network> networks = new ArrayList<>();
                                networks.add(network);
                                mQueryPriceListener.onQueryPriceSuccess(networks);
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public void destroy() {
        // Only the listener is released; a bid already in flight still updates the Network, but
        // its posted callback finds null and does nothing.
        mQueryPriceListener = null;
    }

    @Override
    public void setBannerSize(int bannerSize) {
        // Must be called before queryPrice for banners; codes 0 to 3 are handled, and any other
        // value gives a null format.
        this.bannerSize = bannerSize;
    }

    /**
     * Wraps one bid response with its creation time so the caller can read the payload, check
     * expiry and send a win or loss notice back through the response's f_2 field.
     */
    public static class BidWithNotify implements IBidWithNotify {
        private final BidResponse bidResponse;
        /**
         * Volatile because notifyWin may set it on one thread while notifyLoss reads it on
         * another; once true, later loss notices are skipped.
         */
        private volatile boolean notified = false;
        private long createdTime;

        @Override
        public String getPayload() {
            // The payload is the response's b field, or null when the wrapper holds no response.
            return bidResponse != null ? ((a_2) bidResponse).b : null;
        }

        public BidWithNotify(BidResponse response) {
            bidResponse = response;
            createdTime = System.currentTimeMillis();

        }

        @Override
        public boolean isExpired() {
            // Math.abs treats a clock moved backwards like elapsed time; if the cache time were
            // 30000 ms, a bid created at t=0 would be expired at t=30001 and also at t=-30001.
            return Math.abs(System.currentTimeMillis() - createdTime) > ComConstants.BID_PRICE_CACHE_TIME;
        }

        @Override
        public void notifyLoss() {
            // The guard stops a loss notice after a win has been reported; notifyLoss itself
            // leaves the flag unchanged.
            if (notified) {
                return;
            }
            AdLogUtil.Log().d("FanBidding", "notify fan bidding failed");
            // Notifying is moved off the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PoolHelper.getInstance().execute2(new Runnable() {
                    @Override
                    public void run() {
                        if (bidResponse != null) {
                            a_2 response = (a_2) bidResponse;
                            f_2 winnerNotifier = response.e;
                            if (winnerNotifier != null) {
                                // A loss is reported with price 0.0 and the label OTHER.
                                winnerNotifier.a(0.0, "OTHER", true);
                            }
                        }
                    }
                });
            } else {
                if (bidResponse != null) {
                    a_2 response = (a_2) bidResponse;
                    f_2 winnerNotifier = response.e;
                    if (winnerNotifier != null) {
                        winnerNotifier.a(0.0, "OTHER", true);
                    }
                }
            }

        }

        @Override
        public void notifyWin() {
            AdLogUtil.Log().d("FanBidding", "notify fan bidding win");
            // The flag is set before dispatch, so a notifyLoss running alongside is already
            // blocked when the win is sent.
            notified = true;
            // On the main thread the notice runs on the pool; on any other thread it runs inline
            // on the caller's thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PoolHelper.getInstance().execute2(new Runnable() {
                    @Override
                    public void run() {
                        if (bidResponse != null) {
                            a_2 response = (a_2) bidResponse;
                            f_2 winnerNotifier = response.e;
                            if (winnerNotifier != null) {
                                // The win echoes the bid's own price from field a with the label
                                // FACEBOOK_BIDDER.
                                winnerNotifier.a(response.a, "FACEBOOK_BIDDER", true);
                            }
                        }
                    }
                });
            } else {
                if (bidResponse != null) {
                    a_2 response = (a_2) bidResponse;
                    f_2 winnerNotifier = response.e;
                    if (winnerNotifier != null) {
                        winnerNotifier.a(response.a, "FACEBOOK_BIDDER", true);
                    }
                }

            }
        }

    }

}
