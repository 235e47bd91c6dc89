/*
 * Turns recognition stream callbacks into messages for the owning SttSession. Each callback first
 * writes a code to session.grpcStatus: 2 for a result, 3 for an error, 4 for completion. It then
 * posts message 10, 12 or 13, with the result or exception as payload, to the session's handler,
 * so the work runs on that handler's thread.
 */
package app.speech;

import android.os.Handler;

import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;

import app.core2.LogUtils;
import speech.TsLog;
import recognize.RecognizeCallback;

import io.grpc.StatusRuntimeException;

public final class SttResponseObserver implements RecognizeCallback {
    public final SttSession session;

    public SttResponseObserver(SttSession sttSession) {
        this.session = sttSession;
    }

    @Override
    public void onError(StatusRuntimeException statusRuntimeException) {
        TsLog.logErrorWithTag("TS.stt", "onError:", statusRuntimeException);
        this.session.grpcStatus = 3;
        final SttSession sttSession = this.session;
        Handler handler = sttSession.handler;
        // The handler is null before onVoiceStart creates it and after release clears it, so
        // events in those windows only update grpcStatus.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(12, statusRuntimeException));
        }
    }

    @Override
    public void onCompleted() {
        LogUtils.logWithTag(3, "TS.stt", "onCompleted");
        this.session.grpcStatus = 4;
        final SttSession sttSession = this.session;
        Handler handler = sttSession.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(13));
        }
    }

    @Override
    public void onResult(AudioToTextInfo audioToTextInfo) {
        // A null result changes nothing: grpcStatus keeps its value and no message is posted.
        if (audioToTextInfo == null) {
            return;
        }
        this.session.grpcStatus = 2;
        final SttSession sttSession = this.session;
        Handler handler = sttSession.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(10, audioToTextInfo));
        }
    }
}
