package net.melsatia;

import android.text.TextUtils;

import api.ResponseCallback;

import com.google.gson.Gson;
import com.transsion.http.impl.StringCallback;

import java.util.LinkedHashMap;

import app.core2.Logger2;

import response.ErrorResponse;

/**
 * Wraps another callback, logging failed responses before passing every result on.
 */
public final class ResponseLoggingCallback extends StringCallback {

    /**
     * The constructor stores a ResponseCallback here, so that type must extend StringCallback.
     */
    public final StringCallback delegate;
    public final Object headers;

    public ResponseLoggingCallback(ResponseCallback delegate, LinkedHashMap headers) {
        super(true);
        this.delegate = delegate;
        this.headers = headers;
    }

    @Override
    public final void onFailure(int statusCode, String responseString, Throwable throwable) {
        // A 500 status, or any non-empty body, is logged and parsed as ErrorResponse, whose code
        // and message are logged. Exceptions from parsing are caught, so the delegate still gets
        // the unchanged arguments.
        if (statusCode == 500 || !TextUtils.isEmpty(responseString)) {
            Gson gson = new Gson();
            try {
                // response fail handle
                String response = responseString;
                Logger2.debug("response" + response);
                ErrorResponse error = gson.fromJson(response, ErrorResponse.class);
                Logger2.debug("error " + error.code + ": " + error.message);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        delegate.onFailure(statusCode, responseString, throwable);
    }

    @Override
    public final void onSuccess(int statusCode, String responseString) {
        // Success is forwarded untouched, with no logging.
        delegate.onSuccess(statusCode, responseString);
    }
}
