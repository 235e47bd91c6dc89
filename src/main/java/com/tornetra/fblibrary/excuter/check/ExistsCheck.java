/*
 * Sets up the Facebook ad source and creates its ad objects. init passes a 2000 ms auction timeout
 * to a_2.a and sets h_2's debug flag from the config. It then starts a pool task that fetches the
 * bidder token FanBidding later sends, and copies the shared handler to PltatformUtil. initFan
 * starts Audience Network separately with the caller's listener, and the getters wrap each new Fan
 * ad object through FanFactory.create.
 */
package com.tornetra.fblibrary.excuter.check;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.biddingkit.bridge.a_2;
import com.facebook.biddingkit.logging.h_2;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.fblibrary.excuter.FanBanner;
import com.tornetra.fblibrary.excuter.FanInterstitial;
import com.tornetra.fblibrary.excuter.FanNative;
import com.tornetra.fblibrary.excuter.FanVideo;
import com.tornetra.fblibrary.excuter.bidding.FanBidding;
import com.tornetra.fblibrary.excuter.holder.NativeAdViewHolder;
import com.tornetra.fblibrary.excuter.mock.FanFactory;
import com.tornetra.fblibrary.excuter.util.PltatformUtil;
import com.transsion.core.pool.PoolHelper;

import org.json.JSONObject;

public class ExistsCheck implements IBaseAdSummary {
    @Override
    public void init(Context context, AdSourceConfig config) {
        try {
            // Builds {"auction":{"timeout_ms":2000}} and passes it as a string together with the
            // application context rather than the given context.
            JSONObject tmaxConfig = new JSONObject();
            JSONObject timeOutConfig = new JSONObject();
            timeOutConfig.put("timeout_ms", 2000);
            tmaxConfig.put("auction", timeOutConfig);
            a_2.a(context.getApplicationContext(), tmaxConfig.toString());
            boolean isDebug = config.isDebug;
            // h_2.a runs while holding the a_2 class lock.
            synchronized (a_2.class) {
                h_2.a(isDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdLogUtil.Log().e("sdk_init", Log.getStackTraceString(e));
        }
        // The token fetch runs off the caller's thread; until it finishes, ComConstants.fbBidToken
        // keeps its earlier value, and any Throwable is only logged.
        PoolHelper.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                try {
                    ComConstants.fbBidToken = BidderTokenProvider.getBidderToken(context);
                    AdLogUtil.Log().d("FanExistsCheck", "ExistsCheck -fb-> get fbtoken success!!!");
                    // Test mode is enabled only after the token fetch succeeds, since an exception
                    // above skips this step.
                    if (config != null && config.testDevice) {
                        AdSettings.setTestMode(true);
                    }
                } catch (Throwable e) {
                    AdLogUtil.Log().e("sdk_init", Log.getStackTraceString(e));
                }
            }
        });
        if (config.testDevice) {
            PltatformUtil.addTestDevice(context);
        }
        // PltatformUtil keeps its own reference to the shared static handler.
        PltatformUtil.handler = AdSourceConfig.handler;
    }

    public static void initFan(Context context, AudienceNetworkAds.InitListener initListener) {
        // A null context returns without initialising and without calling the listener.
        if (null == context) {
            return;
        }

        AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(initListener)
                .initialize();
    }

    @Override
    public BaseBanner getBanner(Context context, Network network, int requestCode) {
        return FanFactory.create(context, network, new FanBanner(context, network, requestCode));
    }

    @Override
    public BaseInterstitial getInterstitial(Context context, Network network) {
        return FanFactory.create(context, network, new FanInterstitial(context, network));
    }

    @Override
    public BaseNative getNative(Context context, Network network, int nativeStyle) {
        return FanFactory.create(context, network, nativeStyle, new FanNative(context, network, nativeStyle));
    }

    @Override
    public BaseNativeViewHolder getNativeViewHolder() {
        return new NativeAdViewHolder();
    }


    @Override
    public BaseQueryPrice getQueryPrice() {
        // Each call returns a new bidding object, so banner size and listener belong to that one
        // object.
        return FanFactory.create(new FanBidding());
    }

    @Override
    public BaseSplash getSplash(Context context, Network network) {
        // This source offers no splash ad; callers receive null.
        return null;
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        return FanFactory.create(context, network, new FanVideo(context, network));
    }
}
