/*
 * Base for network requests with a listener: netRequestPreExecute runs the subclass's
 * netRequestPosExecute only when the network is available, otherwise it reports NETWORK_ERROR to
 * the listener.
 */
package com.cloud.hisavana.sdk.common.http;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.listener.ResponseBaseListener;

import app.core2.AppContextHolder;
import app.core2.DisplayMetricsHelper;

/**
 * 请求基类
 */
public abstract class RequestBase<T extends ResponseBaseListener> {

    final protected int TIMEOUT_IN_MILLIONS = 15000;
    protected T mListener = null;

    /**
     * Cancelling only drops the listener, so later callbacks are not delivered to it.
     */
    public void cancelRequest() {
        if (mListener != null) {
            mListener = null;
        }
    }

    public void netRequestPreExecute() {
        if (DisplayMetricsHelper.isNetworkAvailable(AppContextHolder.getContext())) {
            netRequestPosExecute();
        } else if (mListener != null) {
            // No request is made here; only a listener still set hears of the failure.
            mListener.onServerRequestFailure(TaErrorCode.NETWORK_ERROR);
        }
    }

    public abstract void netRequestPosExecute();
}
