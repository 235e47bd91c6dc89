package com.cloud.hisavana.sdk.common.http.listener;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

/**
 * A request's result in two callbacks: the answer, or the error (a failed status carries its code
 * and body, or the exception's message).
 */
public abstract class CommonResponseListener implements ResponseBaseListener {

    public abstract void onRequestSuccess(int responseCode, Object response);

    public abstract void onRequestError(TaErrorCode error);

    @Override
    public void onServerRequestStart(int requestType) {
    }

    @Override
    public void onServerRequestSuccess(int statusCode, String response) {
        onRequestSuccess(statusCode, response);
    }

    @Override
    public void onServerRequestFailure(int statusCode, String response, Throwable throwable) {
        onRequestError(new TaErrorCode(statusCode, throwable != null ? String.valueOf(throwable.getMessage()) : response));
    }

    @Override
    public void onServerRequestFailure(TaErrorCode error) {
        onRequestError(error);
    }
}
