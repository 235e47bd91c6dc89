/*
 * Runs one ad load for a code seat. It fetches the seat's config, checks the show limit, chooses
 * the offline or online path, runs a timeout timer, and sends every outcome through the internal
 * sspListener to the caller's AdListener while reporting it to AthenaTracker. Callers use
 * applyRequest to copy ids and settings, then prepareRequest, which fills in missing ids and posts
 * loadAdInternal as a task. The flags loading, timedOut, loaded, shown and pending are shared by
 * all callbacks. They decide whether a late result is dropped, whether a failure falls back to an
 * offline ad, and whether later setters take effect.
 */
package com.cloud.hisavana.sdk.ad.base;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.nativeinfo.util.NativeInfoFilter;
import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.api.listener.AdListener;
import com.cloud.hisavana.sdk.api.request.AdRequest;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.athena.AthenaTracker;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.listener.AdLoadListener;
import com.cloud.hisavana.sdk.common.util.TrackingUtil;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.hisavana.sdk.net.ConfigCodeSeatManager;
import com.cloud.hisavana.sdk.net.OfflineAdHelper;
import com.cloud.hisavana.sdk.net.NetworkEventDispatcher;
import com.cloud.sdk.commonutil.util.DeviceIds;
import com.cloud.sdk.commonutil.util.NetworkUtils;
import com.cloud.sdk.commonutil.util.RunnableTask;
import com.cloud.sdk.commonutil.util.TimeoutListener;
import com.cloud.sdk.commonutil.util.TimeoutTimer;

import app.core2.AppContextHolder;
import app.core2.DisplayMetricsHelper;

import json.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class of the ad loaders: loads the code seat config, then an online or offline ad,
 * and forwards the results to the {@link AdListener}.
 */
public abstract class BaseAdLoader {

    /**
     * Set once by the constructor. It is the key for the config lookup and the offline ad request,
     * and it is copied into each BidInfo.
     */
    protected String codeSeatId;
    /**
     * Stays 1 unless applyRequest gets a request type other than -1.
     */
    protected int requestType = 1;

    /**
     * Game context. setGameInfo changes it only while no load is running. It is copied into an
     * offline ad's impression bean and sent with the start-of-request tracking.
     */
    protected String gameName;
    protected String gameScene;
    protected Map<String, Object> extInfo;
    // Ad download request scheduling time, default 60s timeout
    private int scheduleTime = 60000;
    /**
     * Config of the current code seat
     */
    protected ConfigCodeSeatDTO configCodeSeat;
    /**
     * One timer per loader. startTimer releases it before starting it again, so only one countdown
     * is active at a time.
     */
    private final TimeoutTimer timer = new TimeoutTimer();
    /**
     * Set by onLoadTimeOut and cleared by startTimer and resetFlags. While true, list, load and
     * error callbacks only clear loading and return, so a result that arrives late never reaches
     * the listener.
     */
    protected boolean timedOut = false;
    /**
     * Set when loadAdInternal starts. A load, error, timeout or bid success clears it. While it is
     * true, prepareRequest, setGameInfo and setBidding do nothing.
     */
    protected boolean loading = false;
    protected boolean loaded = false;
    protected boolean shown = false;
    protected boolean destroyed = false;
    //number of exposures left before the ad counts as shown
    private final AtomicInteger showCounter = new AtomicInteger(1);
    // Whether only offline ads are used
    private boolean fallbackEnabled;
    //Is it a network error
    protected boolean networkError;
    //Ad source,（0: online request，1: offline path）
    private int adSource;
    /**
     * Ad position, sent only with the start-of-request tracking.
     */
    protected int adPosition = 1;
    //offline ad request was already issued
    private boolean pending = false;
    //Whether the request runs in bidding mode
    protected boolean bidding;
    /**
     * Cleared by destroy. Each callback checks it for null, so results after destroy reach no one.
     */
    private AdListener adListener;
    protected String requestId;
    protected String triggerId;
    protected AdRequest adRequest;
    //offline ad error
    private String errorMessage;

    /**
     * The single path for results. The offline helper callback and the timeout listener both go
     * through it, and getSspListener exposes it so other code can report into the same flag and
     * timeout handling.
     */
    protected final AdLoadListener sspListener = new AdLoadListener() {
        @Override
        public void onAdListLoaded(List<AdsDTO> adsDTOS) {
            // A null or empty list only clears loading. No error or timeout goes to the listener
            // in that case.
            if (adsDTOS != null && !adsDTOS.isEmpty()) {
                for (AdsDTO adsDTO : adsDTOS) {
                    // Each ad gets its source code before the timeout check. assignSource returns
                    // early for null entries.
                    assignSource(adsDTO);
                    if (adsDTO != null) {
                        adsDTO.setTriggerId(triggerId);
                    }
                }
                // Only the first ad's impression bean is marked with whether the request had
                // already timed out (1) or not (0).
                AdsDTO adsDTO = adsDTOS.get(0);
                if (adsDTO != null) {
                    AdxImpBean impBeanRequest = adsDTO.getImpBeanRequest();
                    if (impBeanRequest != null) {
                        impBeanRequest.isTimeOut = timedOut ? 1 : 0;
                    }
                }
                // A list that arrives after the timeout is dropped here, and the subclass hook
                // never sees it.
                if (!timedOut) {
                    BaseAdLoader.this.onAdListLoaded(adsDTOS);
                    return;
                } else {
                    AdLogger.getInstance().d("ssp", "Request time out");
                    loading = false;
                }
            } else {
                AdLogger.getInstance().d("ssp", "adList is empty");
                loading = false;
            }
        }

        @Override
        public void onAdListError(List<AdsDTO> adsDTOS, TaErrorCode taErrorCode, AdxImpBean impBean) {
            // The impression bean records the timeout state before the default handling in
            // AdLoadListener runs.
            if (impBean != null) {
                impBean.isTimeOut = timedOut ? 1 : 0;
            }
            super.onAdListError(adsDTOS, taErrorCode, impBean);
            // pending is true once an offline request was made. A failure before that gets one
            // offline retry; a failure after it is reported as an error. This keeps the fallback
            // from looping.
            if (pending) {
                onError(taErrorCode);
            } else {
                loadOfflineAd();
            }
        }

        @Override
        public void onAdClicked() {
            // The subclass hook runs first, then the listener.
            onClicked();
            if (adListener != null) {
                AdLogger.getInstance().d("ssp", "onAdClicked");
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            onClosed();
            // The close is tracked with the ad the subclass returns from getCurrentAd.
            AthenaTracker.trackSspCloseAd(getCurrentAd());
            if (adListener != null) {
                AdLogger.getInstance().d("ssp", "onAdClosed");
                adListener.onAdClosed();
            }
        }

        @Override
        public void onAdClosed(TBannerView adView) {
            onClosed();
            AthenaTracker.trackSspCloseAd(getCurrentAd());
            if (adListener != null) {
                AdLogger.getInstance().d("ssp", "onAdClosed");
                adListener.onAdClosed(adView);
            }
        }

        @Override
        public void onAdClosed(TaNativeInfo adView) {
            onClosed();
            AthenaTracker.trackSspCloseAd(getCurrentAd());
            if (adListener != null) {
                AdLogger.getInstance().d("ssp", "onAdClosed");
                adListener.onAdClosed(adView);
            }
        }

        @Override
        public void onAdLoaded() {
            // loading is cleared even when the result is too late, so a new load can start.
            loading = false;
            if (timedOut) {
                AdLogger.getInstance().d("ssp", "Request time out");
                return;
            }
            // Stopping the timer here keeps the timeout from firing after a successful load.
            stopTimer();
            loaded = true;
            onLoaded();
            AthenaTracker.trackAdFillingResult(getCurrentAd(), triggerId,
                    adSource);
            if (adListener != null) {
                AdLogger.getInstance().d("ssp", "onAdLoaded");
                adListener.onAdLoaded();
            }
            NetworkEventDispatcher.getInstance().dispatchEvent(3);
        }

        @Override
        public void onAdLoaded(List<TaNativeInfo> adViews) {
            // Same order as the single-ad onAdLoaded. The subclass hook onNativeLoaded runs even
            // when no listener is set.
            loading = false;
            if (timedOut) {
                AdLogger.getInstance().d("ssp", "Request time out");
                return;
            }
            stopTimer();
            onNativeLoaded(adViews);
            loaded = true;
            // Tracking and delivery happen only with a listener and a non-null list. The listener
            // is called only if filtering out nulls leaves at least one item.
            if (adListener != null && adViews != null) {
                AthenaTracker.trackAdFillingResult(getCurrentAd(), triggerId,
                        adSource);
                AdLogger.getInstance().d("ssp", "onAdLoaded TadNativeInfos size is:=" + adViews.size());
                List<TaNativeInfo> nativeAds = NativeInfoFilter.filterNonNull(adViews);
                if (nativeAds != null && nativeAds.size() > 0) {
                    adListener.onAdLoaded(nativeAds);
                }
            }
            NetworkEventDispatcher.getInstance().dispatchEvent(3);
        }

        @Override
        public void onAdShow() {
            // Each exposure lowers the counter. The listener hears every exposure until shown
            // becomes true, and the check happens before shown is updated, so the exposure that
            // reaches zero is also reported. With a count of 2, the first exposure leaves 1
            // (reported, shown stays false), the second leaves 0 (reported, shown becomes true),
            // and the third is not reported.
            onPreShow();
            showCounter.decrementAndGet();
            if (adListener != null && !shown) {
                shown = showCounter.get() <= 0;
                AdLogger.getInstance().d("ssp", "onAdShow");
                adListener.onAdShow();
            }
        }

        @Override
        public void onError(TaErrorCode taAdErrorCode) {
            // Late errors are dropped just like late loads. Otherwise the timer stops and the
            // error is tracked with errorMessage, which holds the offline helper's state string
            // when no cached ad was found.
            loading = false;
            if (timedOut) {
                AdLogger.getInstance().d("ssp", "Request time out");
                return;
            }
            stopTimer();
            onLoadError(taAdErrorCode);
            AthenaTracker.trackAdFillingResult(null, triggerId,
                    adSource, errorMessage);
            if (adListener != null) {
                AdLogger.getInstance().d("ssp", "adErrorCode: =" +
                        taAdErrorCode.getErrorCode() + "  adError：=" + taAdErrorCode.getErrorMessage());
                boolean bidding = BaseAdLoader.this.bidding;
                final AdListener listener = adListener;
                // In bidding mode a failure goes to onBiddingFailed; otherwise it goes to onError.
                if (bidding) {
                    listener.onBiddingFailed(taAdErrorCode);
                } else {
                    listener.onError(taAdErrorCode);
                }
            }
        }

        @Override
        public void onTimeOut() {
            // Routed through onLoadTimeOut so that subclasses overriding it see the timeout.
            onLoadTimeOut();
        }
    };

    private final TimeoutListener timeoutListener = new TimeoutListener() {
        @Override
        public void isTimeOut() {
            // Fired by the timer. loading is cleared before the timeout is handled, so the loader
            // can be used again.
            loading = false;
            if (sspListener != null) {
                sspListener.onTimeOut();
            }
        }
    };

    public void startTimer() {
        // Each start clears the timeout flag and rebuilds the timer with the current scheduleTime:
        // 60000 ms by default, or the positive value from the last request.
        timedOut = false;
        timer.release();
        timer.listener = timeoutListener;
        timer.timeoutMillis = scheduleTime;
        timer.start();
    }


    /**
     * Only the code seat is stored. adSource is decided again in each config callback.
     */
    public BaseAdLoader(int adSource, String codeSeat) {
        this.codeSeatId = codeSeat;
    }

    /**
     * Called when the ad list was loaded before the request timed out
     *
     * @param adList :
     */
    public void onAdListLoaded(List<AdsDTO> adList) {
    }

    /**
     * loading and destroyed are left unchanged. Clearing pending means a new load can fall back to
     * offline again.
     */
    private void resetFlags() {
        timedOut = false;
        loaded = false;
        shown = false;
        pending = false;
    }

    /**
     * Loads a cached offline ad
     */
    private void loadOfflineAd() {
        // pending is set before the request, so an onAdListError that comes afterwards reports an
        // error instead of starting a second offline request.
        pending = true;
        errorMessage = "";
        NetworkUtils.showToast(AppContextHolder.getContext().getString(R.string.ssp_log_msg10), 2);
        OfflineAdHelper.getInstance().requestOfflineAd(
                codeSeatId, false, new OfflineAdHelper.OfflineAdCallback() {
                    @Override
                    public void onResult(AdsDTO adsDTO, String state) {
                        AdLogger.getInstance().d("ssp", AdManager.isDebug() ? "当前离线广告 == " +
                                JsonHelper.toJson(adsDTO) + "，数据库中离线广告状态str == " + state : "");
                        List<AdsDTO> list = new ArrayList<>();
                        list.add(adsDTO);
                        // Whether an ad was found depends only on adsDTO. A null result stores the
                        // helper's state string and reports AD_NO_CACHED.
                        if (adsDTO != null && !list.isEmpty()) {
                            AdxImpBean impBeanRequest = adsDTO.getImpBeanRequest();
                            if (impBeanRequest != null) {
                                // Copies the game context into the offline ad's impression bean,
                                // because the server response did not fill it.
                                impBeanRequest.gameName = gameName;
                                impBeanRequest.gameScene = gameScene;
                                impBeanRequest.extInfo = extInfo;
                            }
                            if (sspListener != null) {
                                // The offline ad goes through the same list handling as an online
                                // one, so the timeout check and source assignment apply to it too.
                                sspListener.onAdListLoaded(list);
                            }
                        } else {
                            errorMessage = state;
                            if (sspListener != null) {
                                sspListener.onError(TaErrorCode.AD_NO_CACHED);
                            }
                        }
                    }
                });
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameScene() {
        return gameScene;
    }

    public Map<String, Object> getExtInfo() {
        return extInfo;
    }

    public void onPriceChanged(double price) {
    }

    public void onLoadError(TaErrorCode adError) {
    }

    public void onLoaded() {
    }

    public void onNativeLoaded(List<TaNativeInfo> adViews) {
    }

    /**
     * Builds the bid result from the ad's first price and creative id. triggerId is used as the
     * bidding token and the currency is always USD. loading is cleared, but the timer keeps
     * running.
     */
    public void onBidSuccess(AdsDTO bean) {
        loading = false;
        if (bean != null && adListener != null) {
            BidInfo bidInfo = new BidInfo();
            bidInfo.setPrice(bean.getFirstPrice());
            bidInfo.setCodeSeatId(codeSeatId);
            bidInfo.setAdCreativeId(bean.getAdCreativeId());
            bidInfo.setBiddingToken(triggerId);
            bidInfo.setCurrency(Constants.CURRENCY.USD);
            adListener.onBiddingSuccess(bidInfo);
        }
    }

    public void onPreShow() {
    }

    public void onClosed() {
    }

    public void onClicked() {
    }

    public void setShowCount(int showCount) {
        // 0 becomes 1, so at least one exposure is needed. A negative value is kept: with -1, the
        // first exposure leaves -2 and sets shown at once.
        if (showCount == 0) {
            showCount = 1;
        }
        if (showCounter != null) {
            showCounter.set(showCount);
        }
    }

    /**
     * set the listener that receives the callbacks of this loader
     *
     * @param adListener :
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Applies the settings of the given request
     *
     * @param request : AdRequest
     */
    public void applyRequest(AdRequest request) {
        // A null request is ignored and the previous request stays in effect.
        if (request == null) {
            return;
        }
        this.adRequest = request;
        String requestId = request.getRequestId();
        if (!TextUtils.isEmpty(requestId)) {
            // Every "hisa-" is removed, so "hisa-r1" is stored as "r1".
            this.requestId = requestId.replace("hisa-", "");
        }
        // The ad download interface request scheduling time
        if (request.getScheduleTime() > 0) {
            // Applies only to the next startTimer call. A timer that is already running keeps its
            // old limit.
            scheduleTime = request.getScheduleTime();
        }

        // Each ad class sets the request type
        if (request.getRequestType() != -1) {
            this.requestType = request.getRequestType();
        }

        String triggerId = request.getTriggerId();
        if (!TextUtils.isEmpty(triggerId)) {
            this.setTriggerId(triggerId.replace("hisa-", ""));
        }

        // A positive value from getInfo is passed to the subclass's onPriceChanged hook.
        if (request.getInfo() > 0) {
            onPriceChanged(request.getInfo());
        }
    }

    /**
     * Creates the trigger and request ids if the request did not bring them
     * and starts loading
     */
    public void prepareRequest() {
        // Does nothing while a load is running, so ids do not change in the middle of a request.
        if (loading) {
            return;
        }
        // A trigger id from the request is kept only if it started with "hisa-" (applyRequest has
        // already removed the prefix). Example: "hisa-t1" stays as "t1". Without the prefix, or
        // without a request, a new id is generated.
        if (adRequest == null || adRequest.getTriggerId() == null
                || !adRequest.getTriggerId().startsWith("hisa-")) {
            this.triggerId = TrackingUtil.getTriggerId();
        }
        if (adRequest == null || adRequest.getRequestId() == null || !adRequest.getRequestId()
                .startsWith("hisa-")) {
            this.requestId = DeviceIds.generateRequestId();
        }
        // Calls setRequestId, which posts the loading task, so the load starts asynchronously.
        setRequestId(requestId);
    }

    /**
     * Sets the request id and posts the loading task
     *
     * @param requestId id of the request
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        NetworkUtils.postTask(new RunnableTask() {
            @Override
            public void onRun() {
                loadAdInternal();
            }
        });
    }

    /**
     * Loads the code seat config, then the ad
     */
    public void loadAdInternal() {
        // Set before the config request, so the setters that check loading have no effect from
        // this point on.
        loading = true;
        final BaseAdLoader loader = BaseAdLoader.this;
        // 1、发起配置请求
        ConfigCodeSeatManager.getInstance().loadConfig(loader.codeSeatId, false,
                new ConfigCodeSeatManager.ConfigCallback() {
                    @Override
                    public void onConfigLoaded(boolean hasCacheNotNull, ConfigCodeSeatDTO configCodeSeatDto) {
                        AdLogger.getInstance().d("ssp", "loadAdInternal ");
                        // Source 1 (offline) when there is no network or offline-only mode is on,
                        // otherwise 0. This value is tracked and also used in assignSource.
                        if (!DisplayMetricsHelper.isNetworkAvailable(AppContextHolder.getContext()) || fallbackEnabled) {
                            adSource = 1;
                        } else {
                            adSource = 0;
                        }
                        // Stored even when null, so getters and subclasses see the result of this
                        // lookup.
                        configCodeSeat = configCodeSeatDto;
                        // state<ad> start request
                        AthenaTracker.trackMediaCallRequest(loader.getAdType(),
                                loader.triggerId, loader.codeSeatId,
                                loader.adPosition, loader.adSource,
                                loader.gameName, loader.gameScene, loader.extInfo);
                        // A missing local cache is reported before a missing seat. Both go through
                        // onError, which also clears loading.
                        if (!hasCacheNotNull) {
                            AdLogger.getInstance().d("ssp", "There is no local config cache");
                            if (sspListener != null) {
                                sspListener.onError(TaErrorCode.CONFIG_CACHE_IS_NOT_EXIT_ERROR);
                            }
                        } else if (configCodeSeatDto == null) {
                            AdLogger.getInstance().d("ssp", "当前代码位不存在 ----->" + loader.codeSeatId);
                            if (sspListener != null) {
                                sspListener.onError(TaErrorCode.CONFIG_IS_NOT_EXIT_ERROR);
                            }
                        } else {
                            if (AdManager.isDebug()) {
                                NetworkUtils.showToast(String.format(AppContextHolder.getContext().getString(R.string.ssp_log_msg1),
                                        configCodeSeatDto.isOfflineAdEnable(),
                                        configCodeSeatDto.getAdShowCountLimit(),
                                        configCodeSeatDto.getCurrentShowTimes(),
                                        configCodeSeatDto.getCarouselTime(),
                                        configCodeSeatDto.getCarouselCount()), 1);
                                OfflineAdHelper.getInstance().reportCodeSeat(codeSeatId);
                            }
                            // A limit of -1 or lower means no limit. Otherwise the current count
                            // must be below the limit. Example: limit 3 with 3 shows goes to the
                            // show-limit error, and limit 3 with 2 shows continues.
                            if (configCodeSeatDto.getAdShowCountLimit() <= -1
                                    || configCodeSeatDto.getCurrentShowTimes() < configCodeSeatDto.getAdShowCountLimit()) {
                                // 2、没有网络或只用离线广告时加载离线广告，否则在线请求
                                if (!DisplayMetricsHelper.isNetworkAvailable(AppContextHolder.getContext()) || fallbackEnabled) {
                                    // On the offline path, a known network error is reported
                                    // instead of loading a cached ad.
                                    if (loader.networkError) {
                                        if (sspListener != null) {
                                            sspListener.onError(TaErrorCode.NETWORK_ERROR);
                                        }
                                    } else {
                                        // Flags are reset and the timer starts before the offline
                                        // request, so its result is checked against this new
                                        // timeout.
                                        resetFlags();
                                        startTimer();
                                        loadOfflineAd();
                                    }
                                } else if (isReadyToShow()) {
                                    resetFlags();
                                    startTimer();
                                }
                                // This return skips the line that clears loading. loading stays
                                // true until a load, error, timeout or bid-success callback clears
                                // it.
                                return;
                            } else {
                                // 3、当前代码位展示次数达到上限
                                AdLogger.getInstance().d("ssp",
                                        "当前代码位展示次数达到上限 ----- 已展示次数=" + configCodeSeatDto.getCurrentShowTimes()
                                                + "  展示上限=" + configCodeSeatDto.getAdShowCountLimit());
                                if (sspListener != null) {
                                    sspListener.onError(TaErrorCode.CONFIG_SHOW_COUNT_LIMIT_ERROR);
                                }
                            }
                        }
                        // Reached only on the error branches, where onError has already cleared
                        // loading.
                        loading = false;
                    }
                });
    }

    /**
     * set the game info of the request
     * Note that if the state is currently loading, no modification will take effect
     */
    public void setGameInfo(String gameName, String gameScene, Map<String, Object> extInfo) {
        // Changes are ignored while loading, so the context sent with a running request stays the
        // same.
        if (loading) {
            return;
        }
        this.gameName = gameName;
        this.gameScene = gameScene;
        this.extInfo = extInfo;
    }

    /**
     * set the download mode
     * Note that if the state is currently loading, no modification will take effect
     *
     * @param bidding : false means waterfall，true represents open bidding
     */
    public void setBidding(boolean bidding) {
        if (loading) {
            return;
        }
        this.bidding = bidding;
    }

    /**
     * manually set whether only offline ads are used
     *
     * @param fallbackEnabled :
     */
    public void setFallbackEnabled(boolean fallbackEnabled) {
        // Not blocked while loading. It is read when the config callback runs.
        this.fallbackEnabled = fallbackEnabled;
    }

    /**
     * set the trigger ID for this request
     *
     * @param triggerId : ID
     */
    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    /**
     * Sets the source of the ad: 3 on the offline path, 2 for offline ads, 1 otherwise
     *
     * @param source : 广告
     */
    private void assignSource(AdsDTO source) {
        if (source == null) {
            return;
        }
        // Source 3 when this load took the offline path. Otherwise the ad's own offline flag gives
        // 2, and 1 means an online ad.
        source.setSource(adSource == 1 ? 3 : source.isOfflineAd() ? 2 : 1);
    }


    public void onLoadTimeOut() {
        // From this point on, late load and error callbacks are dropped. In bidding mode the
        // listener gets onBiddingFailed with LOAD_AD_TIMEOUT_ERROR; otherwise it gets onTimeOut.
        timedOut = true;
        if (adListener != null) {
            AdLogger.getInstance().d("ssp", "onTimeOut");
            if (bidding) {
                adListener.onBiddingFailed(TaErrorCode.LOAD_AD_TIMEOUT_ERROR);
            } else {
                adListener.onTimeOut();
            }
        }
    }

    public AdLoadListener getSspListener() {
        return sspListener;
    }

    public void stopTimer() {
        timer.release();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isLoading() {
        return loading;
    }

    public abstract boolean isReadyToShow();

    public void destroy() {
        // destroyed is never set back to false in this class. After destroy, callbacks still run
        // the subclass hooks but reach no listener.
        this.destroyed = true;
        stopTimer();
        resetFlags();
        adListener = null;
    }

    public abstract int getAdType();

    public abstract AdsDTO getCurrentAd();

    public AdRequest getAdRequest() {
        return adRequest;
    }


    /**
     * Whether it is an offline ad
     */
    public int getOfflineState() {
        // 1 if the current ad's impression bean marks it as offline, 0 if not, and -1 when there
        // is no ad or no bean. The subclass's getCurrentAd is called up to three times.
        if (getCurrentAd() != null && getCurrentAd().getImpBeanRequest() != null) {
            return getCurrentAd().getImpBeanRequest().offlineAd ? 1 : 0;
        }
        return -1;
    }
}
