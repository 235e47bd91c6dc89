/*
 * Sends one JSON POST to a configured URL on a background pool and reports the outcome to a
 * CommonResponseListener. Callers chain setUrl, setPostBody, setDebug and setListener, then call
 * netRequestPosExecute, which hands sendRequestToServer to PoolHelper. That method pulls the body
 * from IAdPostBody, fires onServerRequestStart, runs the HTTP call through HttpClient and maps its
 * callbacks to success or failure on the listener. Every listener call is guarded by a null check,
 * so a request without a listener still runs but reports nothing.
 */
package com.cloud.hisavana.sdk.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.listener.CommonResponseListener;
import com.cloud.sdk.commonutil.util.CommonLogger;
import com.transsion.core.pool.PoolHelper;
import com.transsion.http.impl.StringCallback;
import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import app.http.HttpRequest;
import httpcore.HttpClient;

public class AdPSServerRequest extends RequestBase<CommonResponseListener> {

    /**
     * The body is supplied lazily: getPostBody is called on the pool thread at send time, not when
     * setPostBody is called.
     */
    public static interface IAdPostBody {
        public String getPostBody();
    }


    private String mUrl = "";
    private boolean mIsDebug = false;
    private IAdPostBody mPostBody = null;

    public AdPSServerRequest setListener(CommonResponseListener listener) {
        mListener = listener;
        return this;
    }

    public AdPSServerRequest setPostBody(IAdPostBody body) {
        mPostBody = body;
        return this;
    }

    public AdPSServerRequest setUrl(String url) {
        mUrl = url;
        return this;
    }

    public AdPSServerRequest setDebug(boolean mIsDebug) {
        this.mIsDebug = mIsDebug;
        return this;
    }


    /**
     * 向服务端发送请求，结果通过监听回调
     */
    private void sendRequestToServer() {
        String postBodyString = null;
        if (mPostBody != null) {
            postBodyString = mPostBody.getPostBody();
        }
        // A missing supplier or a null or empty body stops here with code -1, before any start
        // callback or network work.
        if (TextUtils.isEmpty(postBodyString)) {
            if (mListener != null) {
                mListener.onServerRequestFailure(-1,
                        "TextUtils.isEmpty(postBodyString) == true ", null);
            }
            return;
        }
        try {
            final StringBuilder log = new StringBuilder();
            log.append("----- full url = ").append(mUrl).append( "\n");
            log.append(" ----- postBodyString = ").append(postBodyString == null ? "" : postBodyString.trim());
            final String requestInfo = log.toString();
            // With an empty mUrl, which is the field's default, nothing is sent and the listener
            // receives no callback at all.
            if (!TextUtils.isEmpty(mUrl)) {
                if (mListener != null) {
                    mListener.onServerRequestStart(Constants.RequestType.REQUEST_MEDIA_LOAD);
                }
                // 网络请求
                Map<String, String> headers = new LinkedHashMap<>();
                // The headers map starts empty; the body goes out as JSON with the debug flag and
                // the two 15000 timeouts from Constants.HTTP_TIME_OUT.
                HttpRequest request = new HttpRequest(mUrl, HttpMethod.POST, headers, postBodyString, mIsDebug, Constants.HTTP_TIME_OUT.TIMEOUT_IN_MILLIONS, Constants.HTTP_TIME_OUT.READ_TIMEOUT_IN_MILLIONS, ContentType.JSON, null, true);
                new HttpClient(request).execute(new StringCallback(true) {
                    @Override
                    public void onSuccess(int statusCode, String responseStr) {
                        CommonLogger.netLog(requestInfo + "\n ----- status code = " + statusCode
                                + "\n ----- response = " + responseStr);
                        // An HTTP success with an empty body is turned into HTTP_RESPONSE_ERROR,
                        // so onServerRequestSuccess here only ever receives non-empty text.
                        if (!TextUtils.isEmpty(responseStr)) {
                            if (mListener != null) {
                                mListener.onServerRequestSuccess(statusCode, responseStr);
                            }
                        } else {
                            if (mListener != null) {
                                TaErrorCode code = TaErrorCode.HTTP_RESPONSE_ERROR;
                                mListener.onServerRequestFailure(code.getErrorCode(), code.getErrorMessage(), null);
                            }
                            CommonLogger.netLog("TextUtils.isEmpty(response) == true ,  response is null ");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String response, Throwable throwable) {
                        // The error is logged only when a throwable exists, but the failure is
                        // forwarded to the listener in every case.
                        if (throwable != null) {
                            CommonLogger.netLog(requestInfo + " ----- error statusCode = " + statusCode
                                    + " ----- error message = " + throwable.getMessage()
                                    + " ----- response = " + response);
                        }
                        if (mListener != null) {
                            mListener.onServerRequestFailure(statusCode, response, throwable);
                        }
                    }
                });

            }
        } catch (Throwable e) {
            CommonLogger.netLog("AdPSServerRequest --> " + Log.getStackTraceString(e));
            // Anything thrown while building or starting the request is reported through the
            // TaErrorCode overload, with code 10000 and the exception message.
            if (mListener != null) {
                mListener.onServerRequestFailure(
                        new TaErrorCode(10000,
                                e.getMessage()));
            }
        }
    }

    @Override
    public void netRequestPosExecute() {
        // Sending is handed to the vendor pool, so the caller's thread never builds or starts the
        // request.
        PoolHelper.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                // This runs on the pool thread, so listener calls for an empty body or a thrown
                // error arrive on that thread.
                sendRequestToServer();
            }
        });
    }
}
