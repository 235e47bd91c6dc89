/*
 * Keeps a per-placement pool of splash ads stored as JSON in SplashCacheStore, serves the first
 * valid pooled ad and refills the pool from the network. loadAd2 reads and prunes the pool, then
 * hands one ad to the listener. When the pool held at most one ad, it also starts a network load
 * through SplashAdLoader. SplashLoadCallback downloads each returned ad's image, counts
 * completions, and once every download has reported it appends the ads whose image arrived to the
 * pool. Serving an ad does not remove it, so removeShownAd must be called after display or the
 * same ad is served again.
 */
package com.cloud.hisavana.sdk.ad;

import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.api.config.AdsConfig;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.listener.AdLoadListener;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.DownLoadRequest;
import com.cloud.hisavana.sdk.common.http.listener.DrawableResponseListener;
import com.cloud.hisavana.sdk.data.storage.SplashCacheStore;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.DiskAdBean;
import com.cloud.hisavana.sdk.ad.load.AdLoader2;
import com.cloud.sdk.commonutil.util.NetworkUtils;

import app.core2.AppContextHolder;

import json.JsonHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashPoolCache {

    /**
     * 当前广告是否有效
     */
    private boolean isValid(AdsDTO adsDTO) {
        // Validity is decided entirely by AdsConfig; ads failing it are dropped from the pool on
        // the next read.
        return AdsConfig.isAdValid(adsDTO);
    }

    /**
     * Key under which this instance reads and writes the pool in SplashCacheStore; removeShownAd
     * takes its own key instead of this one.
     */
    private String placementId;

    public SplashPoolCache(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Public entry used by the network callback to append freshly downloaded ads (add = true) to a
     * placement's pool.
     */
    public static boolean saveSplashList(String placementId, List<AdsDTO> adBeans, boolean add) {
        return cacheSplashList(placementId, adBeans, add);
    }

    /**
     * load data from splash pool
     *
     * @param placementId pmid
     * @return ads data list
     */
    private List<AdsDTO> getCachedSplashAds(String placementId) {
        //get the splash pool content
        String cache = SplashCacheStore.getStore()
                .getString(placementId, null);
        // A missing or empty stored string means an empty pool, and the method returns null.
        if (!TextUtils.isEmpty(cache)) {
            try {
                ArrayList<AdsDTO> validList = new ArrayList<>();
                //Parsing Data
                DiskAdBean diskAdBean = (DiskAdBean) JsonHelper.fromJson(DiskAdBean.class, cache);
                // A stored bean with no ads also yields null rather than an empty list, so callers
                // treat both alike.
                if (diskAdBean == null || diskAdBean.getList() == null || diskAdBean.getList().size() == 0) {
                    return null;
                }
                List<AdsDTO> list = diskAdBean.getList();
                for (AdsDTO adsDTO : list) {
                    if (adsDTO == null) {
                        continue;
                    }
                    //to verify that the ad is valid
                    if (isValid(adsDTO)) {
                        AdLogger.getInstance().d("ssp_splash", "*----> AdxSplash - getSplashItem() - ad in splash pool, getUuid=" + adsDTO.getUuid());
                        validList.add(adsDTO);
                    }
                }
                // Sizes match only when no entry was null or invalid; for example, 3 stored ads
                // with 1 expired give 2 valid ads, and the pool is rewritten with those 2.
                if (validList.size() == list.size()) {
                    AdLogger.getInstance().d("ssp_splash", "No expiration，directly returns the first data");
                    return validList;
                } else {
                    // Overwrites rather than appends (add = false), so expired and null entries
                    // are removed from storage. If this write throws, the method falls through and
                    // returns null even though valid ads were found.
                    boolean rewritten = cacheSplashList(placementId, validList, false);
                    if (rewritten) {
                        AdLogger.getInstance().d("ssp_splash", "getSplashItem()，Save the checked data，remove the expired data，overwrite and save");
                        // After pruning, validList may be empty, in which case an empty list is
                        // returned instead of null.
                        return validList;
                    }
                }
            } catch (Throwable e) {
                // Any parse or storage failure is logged and turns into a null result, which
                // loadAd2 handles like an empty pool.
                AdLogger.getInstance().e("getSplashItem(),Parsing exception mag=" + Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * After caching the old data, combine it with the new data and cache it
     *
     * @param adBeans data list to be cached
     * @return Whether the data was cached successfully
     */
    private static boolean cacheSplashList(String placementId, List<AdsDTO> adBeans, boolean add) {
        // Stays true unless an exception is thrown, so a null list counts as success even though
        // nothing is written.
        boolean cache = true;
        try {
            if (adBeans != null) {
                DiskAdBean adBean = new DiskAdBean();
                // Append mode: the stored list is parsed and the new ads are added after the old
                // ones. Duplicates are not filtered, so the same ad can appear twice.
                if (add) {
                    String storedJson = SplashCacheStore.getStore().getString(placementId, null);
                    if (!TextUtils.isEmpty(storedJson)) {
                        try {
                            DiskAdBean oldAdBean = (DiskAdBean) JsonHelper.fromJson(DiskAdBean.class, storedJson);
                            List<AdsDTO> storedAds = oldAdBean != null ? oldAdBean.getList() : null;
                            if (storedAds != null) {
                                AdLogger.getInstance().d("ssp_splash", "*----> cacheSplashList - data cache before - ad in splash pool list=" + storedAds.size());
                                // Old entries come first, so the earliest cached ad is the one
                                // loadAd2 serves next.
                                storedAds.addAll(adBeans);
                                adBean.setList(storedAds);
                            } else {
                                adBean.setList(adBeans);
                            }
                        } catch (Throwable e) {
                            AdLogger.getInstance().e("ssp_splash", "cacheSplashList --> getSplashItem --> Parsing exception msg=" + Log.getStackTraceString(e));
                            adBean.setList(adBeans);
                        }
                    } else {
                        adBean.setList(adBeans);
                    }
                } else {
                    adBean.setList(adBeans);
                }
                String format = String.format(AppContextHolder.getContext().getString(R.string.ssp_log_msg12), adBean.getList().size());
                NetworkUtils.printLog(format, 2);
                AdLogger.getInstance().d("ssp_splash", "*----> ad in splash pool list=" + adBean.getList().size());
                //序列化对象，缓存数据
                String saveJson = JsonHelper.toJson(adBean);
                // The whole pool is rewritten as one JSON string per placement; there is no
                // partial update.
                SplashCacheStore.getStore().putString(placementId, saveJson);
            } else {
                AdLogger.getInstance().d("ssp_splash", "cacheSplashList - The data to be cached is empty");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            cache = false;
            AdLogger.getInstance().e("ssp_splash", "cacheSplashList - data cache fail --> msg=" + Log.getStackTraceString(e));
        }
        return cache;
    }

    /**
     * callback of ad load
     */
    private AdLoadListener listener;

    public void clearListener() {
        this.listener = null;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Serves from the pool first, then decides whether a network refill is needed. The refill
     * result reaches the listener only when the pool was empty, so the listener gets at most one
     * successful delivery per call.
     */
    public void loadAd2(String requestId, int requestType, String triggerId, String gameName, String gameScene, Map<String, Object> extInfoParam) {
        List<AdsDTO> adBeanList = getCachedSplashAds(placementId);
        if (adBeanList != null && !adBeanList.isEmpty()) {
            String format = String.format(AppContextHolder.getContext().getString(R.string.ssp_log_msg14), adBeanList.size());
            NetworkUtils.printLog(format, 2);
            // Only the first ad is served; the rest stay pooled for later calls.
            AdsDTO adItem = adBeanList.get(0);
            AdxImpBean impBeanRequest = adItem == null ? null : adItem.getImpBeanRequest();
            // The cached ad's impression bean is updated with this request's identifiers so that
            // reporting reflects the current request, not the one that originally fetched the ad.
            if (impBeanRequest != null) {
                impBeanRequest.requestId = requestId;
                impBeanRequest.triggerId = triggerId;
                impBeanRequest.gameName = gameName;
                impBeanRequest.gameScene = gameScene;
                impBeanRequest.extInfo = extInfoParam;
            }
            List<AdsDTO> servedAds = new ArrayList<AdsDTO>();
            servedAds.add(adItem);
            AdLogger.getInstance().d("ssp_splash", "*----> loadAd() - from splash cache success, mPlacementId = " + placementId + " getSplashItem --> adItem=" + adItem);
            format = String.format(AppContextHolder.getContext().getString(R.string.ssp_log_msg11), Boolean.TRUE);
            NetworkUtils.printLog(format, 2);
            if (listener != null) {
                listener.onAdsLoaded(servedAds);
            }
            // With two or more pooled ads there is stock for the next show, so no network request
            // is made. With exactly one, that ad has just been served and the pool is refilled in
            // the background.
            if (adBeanList.size() > 1) {
                return;
            }
        }
        AdxImpBean adxImpBean = new AdxImpBean();
        adxImpBean.requestId = requestId;
        // The same value 4 is passed to AdLoader2 in SplashAdLoader, keeping the request bean and
        // the loader's ad type in step.
        adxImpBean.adt = 4;
        adxImpBean.requestTs = System.currentTimeMillis();
        adxImpBean.pmid = placementId;
        adxImpBean.requestType = requestType;
        adxImpBean.triggerId = triggerId;
        adxImpBean.gameName = gameName;
        adxImpBean.gameScene = gameScene;
        adxImpBean.extInfo = extInfoParam;
        // True only when nothing was served from the pool. Example: an empty pool gives true, and
        // network ads are delivered to the listener. One pooled ad gives false, so fetched ads are
        // only stored.
        boolean cacheSplash = (adBeanList == null || adBeanList.size() == 0);
        SplashAdLoader.loadWithListener(new SplashAdLoader.SplashLoadCallback(adxImpBean, listener, cacheSplash), adxImpBean);
    }

    /**
     * call when ad is shown
     *
     * @param currentAdId adItem.getUuid
     */
    public void removeShownAd(String placementId, String currentAdId) {
        // Must run after an ad is displayed; otherwise the next loadAd2 returns the same first ad
        // again.
        AdLogger.getInstance().d("ssp_splash", "*----> this ad is showed, remove it from splash pool, mPlacementId=" + placementId + " currentAdId=" + currentAdId);

        // Without an id there is nothing to match, so the stored pool is left untouched.
        if (TextUtils.isEmpty(currentAdId)) {
            AdLogger.getInstance().d("ssp_splash", "*----> currentAdId==0，no ad show，return");
            return;
        }

        //get the splash pool content
        String cacheData = SplashCacheStore.getStore()
                .getString(placementId, null);

        if (TextUtils.isEmpty(cacheData)) {
            return;
        }
        //remove the shown ad from the pool and cache the rest
        try {
            ArrayList<AdsDTO> nextShowCacheDatas = new ArrayList<>();
            //Parsing Data
            DiskAdBean adBean = (DiskAdBean) JsonHelper.fromJson(DiskAdBean.class, cacheData);
            if (adBean != null && adBean.getList() != null) {
                List<AdsDTO> adsBeen = adBean.getList();
                AdLogger.getInstance().d("ssp_splash", "*----> ad in splash pool，size=" + adsBeen.size());
                for (AdsDTO adsDTO : adsBeen) {
                    AdLogger.getInstance().d("ssp_splash", "*----> ad in splash pool , ob.getUuid()=" + adsDTO.getUuid());
                    // Matching is by uuid, so every entry with that uuid is removed, including
                    // duplicates added by append saves.
                    if (!TextUtils.equals(adsDTO.getUuid(), currentAdId)) {
                        nextShowCacheDatas.add(adsDTO);
                    }
                }
                AdLogger.getInstance().d("ssp_splash", "*----> remove showed ad from splash pool , ad in splash pool，size=" + nextShowCacheDatas.size());
                // Overwrite mode rewrites the filtered pool. If every entry matched, an empty list
                // is stored.
                cacheSplashList(placementId, nextShowCacheDatas, false);
            }
        } catch (Throwable t) {
            AdLogger.getInstance().e("ssp_splash", Log.getStackTraceString(t));
        }
    }

    public static class SplashAdLoader {

        /**
         * Only the most recent loader is referenced; each call replaces it, which also keeps it
         * reachable while its request runs.
         */
        private static AdLoader2 adRequest;

        /**
         * Returns false for a null bean; otherwise returns whatever AdLoader2.load reports.
         */
        public static boolean loadWithListener(SplashLoadCallback listener, AdxImpBean adxImpBean) {

            if (adxImpBean == null) {
                return false;
            }

            adRequest = new AdLoader2(adxImpBean.pmid, 4);
            adRequest.setListener2(listener);
            return adRequest.load(adxImpBean.requestId, adxImpBean.requestType, adxImpBean.triggerId, adxImpBean.gameName, adxImpBean.gameScene, adxImpBean.extInfo);

        }

        /**
         * Receives the network result for one load, downloads the images, and saves the ads whose
         * images arrived. It forwards to the caller's listener only when callbackEnabled is set.
         */
        public static class SplashLoadCallback extends AdLoadListener {

            /**
             * Held weakly so that a pending network or download callback does not keep the
             * caller's listener alive.
             */
            final WeakReference<AdLoadListener> listenerRef;
            private final boolean callbackEnabled;
            long requestTime = System.currentTimeMillis();
            AdxImpBean bean;
            /**
             * Number of image downloads still outstanding. It is set in onAdsLoaded before any
             * download starts, and each download callback decrements it once.
             */
            AtomicInteger pendingCount;
            /**
             * Number of downloads that succeeded; handleResponse uses it to decide between saving
             * and reporting an error.
             */
            AtomicInteger successCount;

            public SplashLoadCallback(AdxImpBean bean, AdLoadListener listener, boolean cacheSplash) {
                this.bean = bean;
                this.listenerRef = new WeakReference<>(listener);
                this.callbackEnabled = cacheSplash;
            }

            public static void onDownloadDone(SplashLoadCallback cb, List<AdsDTO> ads) {
                cb.handleResponse(ads);
            }

            /**
             * Synchronized so that the decrement and the zero check run atomically across
             * concurrent download callbacks. Only the callback that brings the count to zero
             * performs the save. Example: with 3 ads where 2 downloads succeed, the count goes 3,
             * 2, 1, 0, and on the last call 2 ads are saved.
             */
            private synchronized void handleResponse(List<AdsDTO> ads) {
                int count = 0;
                if (pendingCount != null) {
                    count = pendingCount.decrementAndGet();
                }
                if (ads == null) {
                    return;
                }
                if (count == 0) {
                    if (successCount != null && successCount.get() > 0) {
                        AdLogger.getInstance().d("ssp_splash", "doAdResponse() - At least one succeeded imageList=" + successCount.get());
                        ArrayList<AdsDTO> success = new ArrayList<>();
                        for (AdsDTO ad : ads) {
                            // Filters on the per-ad flag set in onRequestSuccess, so ads whose
                            // image failed are never pooled.
                            if (ad != null && ad.getImageIsDownload()) {
                                success.add(ad);
                            }
                        }
                        // Appends to the stored pool instead of replacing it, so ads already
                        // cached are kept.
                        boolean cacheSplash = SplashPoolCache.saveSplashList(bean == null ? "" : bean.pmid, success, true);
                        AdLoadListener listener = listenerRef != null ? listenerRef.get() : null;
                        if (cacheSplash) {
                            if (listener != null && callbackEnabled) {
                                AdLogger.getInstance().w("ssp_splash", "*----> doAdResponse() - The ad data cache succeeded，load from splash pool fail ，load from network success，end load splash");
                                listener.onAdsLoaded(success);
                            }
                        } else {
                            if (listener != null && callbackEnabled) {
                                AdLogger.getInstance().d("ssp_splash", "*----> doAdResponse() - The ad data cache failed，load from splash pool fail ，load from network fail，end load splash");
                                listener.onError(new TaErrorCode(101, "cacheSplash is false"));
                            }
                        }
                    } else {
                        //两种可能，1.广告数据缓存成功/素材缓存失败，没到广告位展示。2.广告数据缓存失败，请求网络也失败。而开屏广告可能是一次多个缓存。
                        AdLoadListener listener = listenerRef != null ? listenerRef.get() : null;
                        if (listener != null && callbackEnabled) {
                            AdLogger.getInstance().d("ssp_splash", "doAdResponse() - The ad material cache failed，load from splash pool fail ，load from network fail，end load splash");
                            listener.onError(new TaErrorCode(101, ""));
                        } else {
                            AdLogger.getInstance().d("ssp_splash", "doAdResponse() - The ad data cache success，The ad material cache failed，load from splash pool success，end load splash");
                        }
                    }
                }
            }

            @Override
            public void onAdsLoaded(List<AdsDTO> adBeans) {
                if (adBeans != null && adBeans.size() > 0) {
                    // Counts only non-null ads, because only those start a download. Counting
                    // nulls would leave pendingCount above zero forever.
                    int nonNullCount = 0;
                    for (AdsDTO ad : adBeans) {
                        if (ad != null) {
                            nonNullCount++;
                        }
                    }
                    // Created fresh before the loop so that counters from an earlier response on
                    // this callback cannot affect this one. A null or empty list does nothing at
                    // all, and no listener method is called.
                    pendingCount = new AtomicInteger(nonNullCount);
                    successCount = new AtomicInteger();
                    AdLogger.getInstance().d("ssp_splash", "*----> request splash ad from network success，adBeans.size()=" + adBeans.size());
                    for (AdsDTO adItem : adBeans) {
                        if (adItem == null) {
                            AdLogger.getInstance().d("ssp_splash", "adItem is null,skip it");
                            continue;
                        }
                        DownLoadRequest.downloadImage(adItem.getAdImgUrl(), adItem, 2, new DrawableResponseListener() {
                            @Override
                            public void onRequestError(TaErrorCode adError) {
                                AdLogger.getInstance().d("ssp_splash", "ad data cache success，but ad material cache fail，adItem.id=" + adItem.getId());
                                // A failed download still counts as finished, so the pool save
                                // happens even when some images fail.
                                onDownloadDone(SplashLoadCallback.this, adBeans);
                            }

                            @Override
                            public void onRequestSuccess(int downloadStatus, AdImage adImage) {
                                if (successCount == null) {
                                    return;
                                }
                                // The flag is set before handleResponse runs, so the final filter
                                // sees this ad as downloaded.
                                adItem.setImageIsDownload(true);
                                successCount.incrementAndGet();
                                onDownloadDone(SplashLoadCallback.this, adBeans);
                            }
                        });
                    }

                }
            }

            @Override
            public void onLoadFailed(List<AdsDTO> adBeans, TaErrorCode adError, AdxImpBean adxImpBean) {
                // Network failures are routed through onError so that both failure paths share one
                // place for the callbackEnabled check.
                onError(adError);
            }

            @Override
            public void onError(TaErrorCode adError) {
                AdLogger.getInstance().d("ssp_splash", "TranSplash onError adError=" + (adError != null ? adError.getErrorMessage() : ""));
                AdLoadListener listener = listenerRef.get();
                // Reported to the caller as onLoadFailed with no ads and the original request
                // bean. When an ad was already served from the pool, the error is only logged.
                if (listener != null && callbackEnabled) {
                    listener.onLoadFailed(null, adError, bean);
                    AdLogger.getInstance().w("ssp_splash", "*----> load ad from splash pool error, load from network error, end load splash");
                }
            }
        }
    }

}
