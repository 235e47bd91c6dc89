/*
 * Defines what a running request reports: its start, success with status and body text, and
 * failure in two forms. One failure form carries the raw status, body and throwable; the other
 * carries a ready TaErrorCode. CommonResponseListener merges both forms into one onRequestError.
 */
package com.cloud.hisavana.sdk.common.http.listener;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

/**
 * What a request (RequestBase) reports while it runs.
 */
public interface ResponseBaseListener {

    void onServerRequestStart(int requestType);

    void onServerRequestSuccess(int statusCode, String response);

    void onServerRequestFailure(int statusCode, String response, Throwable throwable);

    void onServerRequestFailure(TaErrorCode error);
}
