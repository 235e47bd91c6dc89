/*
 * Loads and shows one ad of type 3 for a code seat, handing requests to an AdLoader2 and resource
 * loading and display to a PlatformAdHelper built around this loader. onAdListLoaded keeps the
 * first returned ad as adBean, which the price, validity and show methods all read. A request
 * starts in isReadyToShow. When the list arrives, a bidding load reports the ad through
 * onBidSuccess, and otherwise resources load at once. show needs adBean present, valid, not yet
 * shown and loaded.
 */
package com.cloud.hisavana.sdk.ssp.platform;

import com.cloud.hisavana.sdk.ad.load.AdLoader2;
import com.cloud.hisavana.sdk.api.config.AdsConfig;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.ad.base.BaseAdLoader;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.sdk.commonutil.util.NetworkUtils;
import com.cloud.sdk.commonutil.util.RunnableTask;

import java.util.List;

/**
 * 平台广告
 */
public class SspPlatformAd extends BaseAdLoader {
    private AdsDTO adBean = null;
    private final AdLoader2 adLoader;
    private final PlatformAdHelper platformAdHelper;

    /**
     * Type 3 goes to both the base loader and AdLoader2, matching getAdType.
     */
    public SspPlatformAd(String codeSeatId) {
        super(3, codeSeatId);
        adLoader = new AdLoader2(codeSeatId, 3);
        adLoader.setListener2(sspListener);
        platformAdHelper = new PlatformAdHelper(this);
    }

    @Override
    public void onPriceChanged(double price) {

        // A price change that arrives before any ad is held is dropped, not stored.
        if (adBean != null) {
            adBean.setSecondPrice(price);
        }
    }

    public void handleBid(BidInfo bidInfo) {
        // Resource loading is handed to NetworkUtils.postTask rather than run inline.
        NetworkUtils.postTask(new RunnableTask() {
            @Override
            public void onRun() {
                platformAdHelper.loadAdResource();
            }
        });
    }

    @Override
    public void onAdListLoaded(List<AdsDTO> data) {
        if (data != null && data.size() > 0) {
            adBean = data.get(0);
        } else {
            adBean = null;
        }
        // A null or empty list clears adBean, so the flow ends below.
        if (adBean == null) {
            AdLogger.getInstance().d(TAG, "mAdBean is null,terminate flow");
            return;
        }
        AdLogger.getInstance().d(TAG, "loadPlatformAd on start load ad ");
        // 竞价成功后的处理
        if (bidding) {
            // Here data is non-empty, so the ad passed is the same one stored in adBean.
            onBidSuccess(data != null && !data.isEmpty() ? data.get(0) : null);
        } else {
            // 非竞价时直接加载
            platformAdHelper.loadAdResource();
        }
    }

    public void setPlacementId(String codeSeat) {
        codeSeatId = codeSeat;
        adLoader.setPlacementId2(codeSeat);
    }

    @Override
    public boolean isReadyToShow() {
        // Starts a request with the request fields held by the base loader and stores the boolean
        // result in loading, which is also returned.
        loading = adLoader.load(requestId, requestType, triggerId, gameName, gameScene, extInfo);
        return loading;
    }

    @Override
    public void destroy() {
        // Inside the task, teardown runs in this order: the request loader, then base state, then
        // the helper.
        NetworkUtils.postTask(new RunnableTask() {
            @Override
            public void onRun() {
                adLoader.destroy();
                SspPlatformAd.super.destroy();
                platformAdHelper.destroy();
            }
        });
    }

    @Override
    public AdsDTO getCurrentAd() {
        return adBean;
    }

    @Override
    public int getAdType() {
        return 3;
    }

    public boolean resetFlags() {
        // With no ad the answer is false; otherwise it is the ad's offline flag.
        if (adBean == null) {
            return false;
        }
        return adBean.isOfflineAd();
    }

    public boolean loadOfflineAd() {
        return AdsConfig.isAdValid(adBean);
    }

    public double getFirstPrice() {
        if (adBean != null) {
            return adBean.getFirstPrice();
        }
        // With no ad held, the first price reads as 0.
        return 0;
    }

    public AdsDTO getCurrentAd2() {
        return adBean;
    }

    private static final String TAG = "ssp";

    public void show() {
        NetworkUtils.checkThread();
        if (adBean == null) {
            AdLogger.getInstance().d(TAG, "adBean = null");
            return;
        }
        if (!loadOfflineAd() || shown) {
            AdLogger.getInstance().d(TAG, "ad not condition to use");
            return;
        }
        // If resources are not loaded yet, show does nothing and logs nothing.
        if (loaded) {
            //  以下为 资源已加载完毕后的处理
            platformAdHelper.showAd();
        }
    }

    /**
     * 获取广告加载状态
     */
    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean canShowAd() {
        // True only when resources are loaded, the ad is unshown and isAdValid accepts it, the
        // same gates show checks.
        return isAdLoaded() && !shown && loadOfflineAd();
    }
}
