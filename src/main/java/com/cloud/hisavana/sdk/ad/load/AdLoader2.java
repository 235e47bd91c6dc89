/*
 * Loads ads for one placement from the ad server and reports the outcome to an AdLoadListener.
 * load builds a new AdxImpBean from the loader's fields and the call arguments, cancels any
 * request still held, and starts an AdServerRequest whose post body comes from AdRequestBuilder
 * through a callback. The response callback checks the reply in order: success code, non-null
 * data, non-empty ad list, matching placement id, then matching ad type. It then drops unusable
 * ads in place and stamps each remaining ad with fill time, cache and test data, the request bean
 * and a fresh uuid. The callbacks read the listener and impBean fields when they run, so a later
 * load or destroy changes what they use.
 */
package com.cloud.hisavana.sdk.ad.load;

import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.athena.AthenaTracker;
import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.AdServerRequest;
import com.cloud.hisavana.sdk.common.http.ServicesTimeUtil;
import com.cloud.hisavana.sdk.common.http.listener.CommonResponseListener;
import com.cloud.hisavana.sdk.common.listener.AdLoadListener;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;
import com.cloud.hisavana.sdk.data.bean.response.DataDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;
import com.cloud.hisavana.sdk.net.NetworkEventDispatcher;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.cloud.sdk.commonutil.util.DeviceIds;
import com.cloud.sdk.commonutil.util.NetworkUtils;

import app.core2.AppContextHolder;
import app.core2.DeviceInfoHelper;

import json.JsonHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AdLoader2 {

    /**
     * May be null at any time. Every callback checks it before use, and destroy clears it.
     */
    protected AdLoadListener listener = null;

    /**
     * Set as soon as a non-empty ad list arrives, before the placement and type checks. It refers
     * to the same list that the filter loop later shrinks in place.
     */
    protected List<AdsDTO> ads = null;

    protected String placementId;
    /**
     * Starts at 1 and is kept in 1..5 by setAdCount. It is copied into the bean at each load.
     */
    protected int adCount;
    private int adType;
    /**
     * Rebuilt on every load. The callbacks and the post-body callback read this field when they
     * run, not a value captured at load time.
     */
    private AdxImpBean impBean;
    /**
     * The request started by the last load, or null after cancelPreviousRequest.
     */
    private AdServerRequest request;

    /**
     * Returns null until load has run on the given loader.
     */
    public static AdxImpBean getImpBean(AdLoader2 adLoader) {
        return adLoader.impBean;
    }

    public static int getAdType(AdLoader2 adLoader) {
        return adLoader.adType;
    }

    /**
     * Ad loader init
     */
    public AdLoader2(String placementId, int adType) {
        this.placementId = placementId;
        this.adType = adType;
        adCount = 1;
    }

    /**
     * Cancels and forgets the held request, so a loader never keeps more than one request object.
     */
    private void cancelPreviousRequest() {
        if (request != null) {
            AdLogger.getInstance().d("ssp_load",
                    "Called AdxBannerView more than once. Auto reset request.");
            request.cancelRequest();
            request = null;
        }
    }

    /**
     * After this, callbacks that still arrive find a null listener and report nothing.
     */
    public void destroy() {
        cancelPreviousRequest();
        listener = null;
        AdLogger.getInstance().d("ssp_load", "adx ad destroy");
    }

    /**
     * Out-of-range values are clamped, not rejected. For example, 8 becomes 5, 0 or -3 becomes 1,
     * and 3 stays 3.
     */
    public void setAdCount(int adCount) throws IndexOutOfBoundsException {
        // clamp the count into 1..5
        if (adCount > 5) {
            adCount = 5;
        } else if (adCount < 1) {
            adCount = 1;
        }
        this.adCount = adCount;
    }

    public void setListener2(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setPlacementId2(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always returns true. The arguments go into the bean unchanged. An empty requestId makes
     * AdRequestBuilder generate one when it builds the body.
     */
    public boolean load(String requestId,
                        int requestType,
                        String triggerId,
                        String gameName,
                        String gameScene,
                        Map<String, Object> extInfo) {
        // Runs before the bean is replaced, so the old request is cancelled before the new bean
        // exists.
        cancelPreviousRequest();
        impBean = new AdxImpBean();
        impBean.adt = adType;
        impBean.pmid = placementId;
        impBean.mAdCount = adCount;
        impBean.requestId = requestId;
        impBean.requestType = requestType;
        impBean.triggerId = triggerId;
        impBean.gameName = gameName;
        impBean.gameScene = gameScene;
        impBean.extInfo = extInfo;
        // The chain sets the callbacks, the debug flag, the URL from the dispatcher, and the
        // placement id and bean for this load.
        request = new AdServerRequest()
                .setListener(new CommonResponseListener() {

                    @Override
                    public void onRequestSuccess(int responseCode, Object response) {
                        // Assumes the success payload is an AdResponseBody. Any other type fails
                        // at this cast.
                        handleResponse(responseCode, (AdResponseBody) response);
                    }

                    @Override
                    public void onRequestError(TaErrorCode adError) {
                        if (listener != null) {
                            // Transport errors report a null ad list together with the current
                            // bean.
                            listener.onError(null, adError, impBean);
                        }
                        if (adError != null) {
                            AdLogger.getInstance().d("ssp_load", "load ad error adError=" + adError.getErrorMessage());
                        }
                    }

                    public void handleResponse(int responseCode, AdResponseBody response) {
                        // Receives the response before any check, so it is also called with a null
                        // or failed response.
                        ServicesTimeUtil.saveServicesTime(response);
                        // Only code 0 counts as success. A null response or any other code goes to
                        // the else branch.
                        if (null != response && response.getCode() == 0) {
                            AdLogger.getInstance().d("ssp_load", "start load ad... " +
                                    "\n -1-> impBean = " + impBean +
                                    " \n -2-> got data from net, response is : " +
                                    response);
                            DataDTO data = response.getData();
                            if (data == null) {
                                AdLogger.getInstance().d("ssp_load", "response.getData() is null");
                                if (listener != null) {
                                    listener.onError(null,
                                            TaErrorCode.RESPONSE_AD_IS_EMPTY, impBean);
                                }
                                return;
                            }
                            List<AdsDTO> dataAds = data.getAds();
                            if (dataAds == null || dataAds.isEmpty()) {
                                AdLogger.getInstance().d("ssp_load", "ads list is empty");
                                if (listener != null) {
                                    listener.onError(null,
                                            TaErrorCode.RESPONSE_AD_IS_EMPTY, impBean);
                                }
                                return;
                            }
                            ads = dataAds;
                            List<String> dataScales = data.getScales();
                            // Judging placementID
                            if (!TextUtils.equals(data.getCodeSeatId(), placementId)) {
                                AdLogger.getInstance().d("ssp_load", "response pmid is diffrent with request's");
                                if (listener != null) listener.onError(dataAds,
                                        TaErrorCode.RESPONSE_PMID_DIFFRENT_ERROR, impBean);
                                return;
                            }
                            // Judgment advertising type
                            if (adType != data.getCodeSeatType()) {
                                AdLogger.getInstance().d("ssp_load", "response adt is diffrent with request's");
                                if (listener != null) listener.onError(dataAds,
                                        TaErrorCode.RESPONSE_ADT_DIFFRENT_ERROR, impBean);
                                return;
                            }
                            // Filters the list in place through the iterator. Null ads are
                            // dropped. Native ads with a missing native object, no main images, or
                            // an empty first image URL are also dropped. For example, a native ad
                            // whose first image has an empty URL is removed even if its second
                            // image has one.
                            Iterator<AdsDTO> iterator = dataAds.iterator();
                            String adSeatType = response.getData().getAdSeatType();
                            while (iterator.hasNext()) {
                                AdsDTO ad = iterator.next();
                                if (null == ad) {
                                    AdLogger.getInstance().d("ssp_load", "ad is null,remove from list");
                                    iterator.remove();
                                    continue;
                                }

                                // Only code seat type 1 gets the image checks. Ads of other types
                                // are kept whenever they are non-null.
                                if (ad.getCodeSeatType() == 1) {
                                    //native
                                    NativeBean nativeObject = ad.getNativeObject();
                                    if (null == nativeObject
                                            || nativeObject.getMainImages() == null) {
                                        AdLogger.getInstance().d("ssp_load", "Native ad's nativeObject is empty,remove from list");
                                        iterator.remove();
                                        continue;
                                    }
                                    List<NativeBean.MainImagesDTO> mainImages =
                                            nativeObject.getMainImages();
                                    if (null == mainImages || mainImages.isEmpty()) {
                                        AdLogger.getInstance().d("ssp_load", "Native ad's mainImages is empty,remove from list");
                                        iterator.remove();
                                        continue;
                                    }
                                    //Judging mainImages
                                    NativeBean.MainImagesDTO mainImagesDTO = mainImages.get(0);
                                    if (null == mainImagesDTO || TextUtils.isEmpty(mainImagesDTO.getUrl())) {
                                        AdLogger.getInstance().d("ssp_load", "Native ad's url is empty,remove from list");
                                        iterator.remove();
                                        continue;
                                    }
                                }
                                // Each kept ad gets the response-level cache time, test data and
                                // extra info, plus this load's bean.
                                ad.setFill_ts(System.currentTimeMillis());
                                ad.setCacheTime(data.getCacheTime());
                                ad.setAbTest(data.getAbTest());
                                ad.setExtInfo(data.getExtInfo());
                                ad.setImpBeanRequest(impBean);
                                ad.setAdSeatType(adSeatType);
                                ad.setAuctionSecondPrice(ad.getSecondPrice());

                                // A random UUID without its 4 dashes gives 32 hex characters. The
                                // same value is reused as the pslink show id.
                                String replace = UUID.randomUUID().toString().replaceAll("-", "");
                                ad.setUuid(replace);
                                // deep linkInfo
                                try {
                                    // A parse failure is caught and logged. The ad is still kept
                                    // but gets no pslink info. A null parse result is stored as
                                    // null.
                                    String deepInfo = ad.getAppInfo();
                                    if (!TextUtils.isEmpty(deepInfo)) {
                                        PslinkInfo pslinkAdInfo = (PslinkInfo) JsonHelper.fromJson(PslinkInfo.class, ad.getAppInfo());
                                        if (pslinkAdInfo != null) {
                                            pslinkAdInfo.setGaid(DeviceIds.getGaid());
                                            pslinkAdInfo.setShowId(replace);
                                            pslinkAdInfo.setAppPackageName(DeviceInfoHelper.getPackageName()); //app packageName
                                            pslinkAdInfo.setOfflineAd(ad.isOfflineAd());
                                            pslinkAdInfo.setShowTrackingSecretKey(ad.getShowTrackingSecretKey());
                                        }
                                        ad.setPslinkInfo(pslinkAdInfo);
                                    }
                                    AdLogger.getInstance().d("ssp_load", "load ad pslink half");
                                } catch (GsonUtil.GsonParseException e) {
                                    AdLogger.getInstance().e("ssp_load", "load ad extAppInfo error =" + Log.getStackTraceString(e));
                                }
                                //ADX adm ，Request delivery option
                                if (!TextUtils.isEmpty(ad.getAdm()) && null != dataScales) {
                                    ad.setScales(dataScales);
                                }
                            }
                            // Without a listener, the filtering and stamping still happen but
                            // nothing is reported.
                            if (listener == null) {
                                return;
                            }
                            // If every ad was filtered out, the load fails with SELF_AD_BE_FILTER
                            // instead of reporting an empty success.
                            if (!dataAds.isEmpty()) {
                                AdLogger.getInstance().d("ssp_load", "AD load success ---->onAdResponse");
                                listener.onAdResponse(dataAds);
                                // Only the first ad decides whether tracking and the count log
                                // run. They are skipped when that ad is offline.
                                AdsProtocolBean adsProtocolBean = dataAds.get(0);
                                if (null != adsProtocolBean) {
                                    if (!adsProtocolBean.isOfflineAd()) {
                                        AthenaTracker.trackSspReturn(dataAds, null, null);
                                        NetworkUtils.printLog(String.format(AppContextHolder.getContext().getString(R.string.ssp_log_msg4), dataAds.size()), 2);
                                    }
                                }
                            } else {
                                listener.onError(null,
                                        TaErrorCode.SELF_AD_BE_FILTER, impBean);
                            }
                        } else {
                            AdLogger.getInstance().d("ssp_load", "业务错误 --> " + (response != null ? "error,response code is :" + response.getCode() + ",response msg is " + response.getMessage() + " ******" : " error, response is null"));
                            if (listener == null) {
                                return;
                            }
                            // A null response maps to error code 10001. Otherwise the server's own
                            // code and message are forwarded.
                            if (response == null) {
                                listener.onError(null, new TaErrorCode(10001, "response is null"), impBean);
                            } else {
                                listener.onError(null,
                                        new TaErrorCode(response.getCode(), response.getMessage()), impBean);
                            }
                        }
                    }

                }).
                        setPostBody(new AdServerRequest.IAdPostBody() {
                            @Override
                            public String getPostBody() {
                                // Builds the body from whatever bean the field holds at the moment
                                // the request asks for it.
                                return AdRequestBuilder.buildAdRequestBody(impBean);
                            }
                        }).
                        setDebug(AdManager.isDebug())
                        .setUrl(NetworkEventDispatcher.getInstance().getAdUrl())
                        .setPlacementId(placementId)
                        .setAdxImpBean(impBean);
        if (request != null) {
            request.netRequestPreExecute();
        }
        return true;
    }
}
