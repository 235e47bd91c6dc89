/*
 * Builds an ad request through chainable setters that return this subtype. It wraps the caller's
 * listener so that the raw response text is parsed into an AdResponseBody before it is delivered.
 * Each failure is logged with the placement id and the request bean before it is passed on. The
 * wrapper reads those two fields only when an error happens, so setPlacementId and setAdxImpBean
 * may be called before or after setListener.
 */
package com.cloud.hisavana.sdk.common.http;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.listener.CommonResponseListener;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.cloud.sdk.commonutil.util.CommonLogger;

import json.JsonHelper;

/**
 * The ad request: the JSON POST of AdPSServerRequest, whose answer reaches the listener as an
 * AdResponseBody (text that is no such JSON is an HTTP_RESPONSE_ERROR).
 */
public class AdServerRequest extends AdPSServerRequest {
    /**
     * Read only by the error wrapper's log line, at the moment a failure arrives.
     */
    private String placementId;
    private AdxImpBean adxImpBean;

    @Override
    public AdServerRequest setListener(final CommonResponseListener listener) {
        // A null listener is passed on as null rather than wrapped, so the base request has no
        // listener to call at all.
        super.setListener(listener == null ? null : new CommonResponseListener() {
            @Override
            public void onRequestSuccess(int responseCode, Object response) {
                AdResponseBody body;
                try {
                    // The cast assumes the base request hands over the body as a String. A parse
                    // failure goes through this wrapper's own onRequestError rather than straight
                    // to the caller, so it is logged like any other failure.
                    body = (AdResponseBody) JsonHelper.fromJson(AdResponseBody.class, (String) response);
                } catch (GsonUtil.GsonParseException e) {
                    onRequestError(TaErrorCode.HTTP_RESPONSE_ERROR);
                    return;
                }
                listener.onRequestSuccess(responseCode, body);
            }

            @Override
            public void onRequestError(TaErrorCode error) {
                CommonLogger.netLog("ad request for " + placementId + " failed: " + error.getErrorCode() + " "
                        + error.getErrorMessage() + ", " + adxImpBean);
                listener.onRequestError(error);
            }
        });
        return this;
    }

    /**
     * These overrides only narrow the return type, so that calls chain without a cast back to
     * AdServerRequest.
     */
    @Override
    public AdServerRequest setPostBody(IAdPostBody body) {
        super.setPostBody(body);
        return this;
    }

    @Override
    public AdServerRequest setDebug(boolean debug) {
        super.setDebug(debug);
        return this;
    }

    @Override
    public AdServerRequest setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    public AdServerRequest setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdServerRequest setAdxImpBean(AdxImpBean adxImpBean) {
        this.adxImpBean = adxImpBean;
        return this;
    }
}
