/*
 * Receives streaming recognition callbacks and forwards them to ConverseViewModel. It records the
 * stream's stage in grpcStatus: 2 on a result, 3 on an error and 4 on completion. Results are
 * posted to mReceiverHandler as message 10 and completion as message 13; if no handler is set,
 * these messages are dropped.
 */
package com.transsion.translate.ui.converse;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;

import app.core2.LogUtils;

import io.grpc.StatusRuntimeException;

import recognize.RecognizeCallback;

import speech.TsLog;

public final class ConverseRecognitionCallback implements RecognizeCallback {
    public final ConverseViewModel viewModel;

    @Override
    public void onResult(AudioToTextInfo response) {
        if (response == null) {
            // A null response is ignored before any status change.
            return;
        }

        this.viewModel.grpcStatus = 2;

        Handler handler = this.viewModel.mReceiverHandler;
        if (handler != null) {
            // The response travels as the message's obj, so the handler reads it from there.
            Message msg = handler.obtainMessage(10, response);
            handler.sendMessage(msg);
        }

        String json = new Gson().toJson(response);
        LogUtils.logWithTag(Log.DEBUG, "TS.voice", json);
    }

    @Override
    public void onError(StatusRuntimeException e) {
        TsLog.logErrorWithTag("TS.voice", "onError:", e);
        // An error only records status 3 and posts no message, so the handler is never told about
        // it.
        this.viewModel.grpcStatus = 3;
    }

    @Override
    public void onCompleted() {
        LogUtils.logWithTag(Log.INFO, "TS.voice", "onCompleted");

        this.viewModel.grpcStatus = 4;

        Handler handler = this.viewModel.mReceiverHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(13));
        }
    }

    public ConverseRecognitionCallback(ConverseViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
