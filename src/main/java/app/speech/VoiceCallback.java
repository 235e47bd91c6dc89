/*
 * Adapts recorder events to one of two targets chosen by type. 0 means target is an SttSession;
 * any other value means a ConverseViewModel, and a mismatched target fails its cast with
 * ClassCastException. For a session, onVoiceStart creates a message dispatcher on a new
 * stt_receiver thread. onVoice packs each audio chunk into a Speech2Text.MultiRequest and writes
 * it to the shared RecognizeCall stream, and onVoiceEnd posts message 11 to the dispatcher. For
 * the conversation model, start clears its recorded results and sets up its receiver handler,
 * audio goes to its sendVoice, and end replaces any pending message 11 with a fresh one.
 */
package app.speech;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.transsion.translate.ui.converse.ConverseViewModel;
import com.transsion.translate.ui.voice.ICallback;
import com.transsion.translate.ui.voice.VoiceRecorder;

import app.core2.LogUtils;
import app.core2.AppUtils;
import app.dispatch.MessageDispatcher;
import io.grpc.stub.StreamObserver;
import speech.TsLog;
import app.providers.SpeechServiceHolder;
import speech.stream.RecognizeCall;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import request.Speech2Text;

public final class VoiceCallback implements ICallback {
    public final int type;
    public final Object target;

    public VoiceCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onVoiceStart() {
        switch (this.type) {
            case 0:
                SttSession sttSession = (SttSession) this.target;
                // Only the first start builds a thread; later starts reuse the dispatcher until
                // release quits its looper and nulls the field.
                if (sttSession.handler == null) {
                    HandlerThread handlerThread = new HandlerThread("stt_receiver");
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    // getLooper returns null only if the thread has already died; then no
                    // dispatcher is set and the session's posts are skipped.
                    if (looper != null) {
                        sttSession.handler = new MessageDispatcher(looper, sttSession, 5);
                        return;
                    }
                    return;
                }
                return;
            default:
                LogUtils.logWithTag(3, "TS.voice", "onVoiceStart");
                final ConverseViewModel converseViewModel = (ConverseViewModel) this.target;
                // Results from an earlier recording are dropped before new audio arrives.
                converseViewModel.recordFinalResult.clear();
                converseViewModel.recordInterimResult = "";
                converseViewModel.initReceiverHandler();
                return;
        }
    }

    @Override
    public void onVoice(byte[] data, int length) {
        switch (this.type) {
            case 0:
                if (data != null) {
                    SttSession sttSession = (SttSession) this.target;
                    try {
                        VoiceRecorder voiceRecorder = sttSession.recorder;
                        String encoding;
                        // With a recorder the encoding is LINEAR16 whatever getAudioFormat
                        // returns; without one it is AMR at 8000 Hz. A recorder whose AudioRecord
                        // is null sends LINEAR16 at 0 Hz.
                        if (voiceRecorder != null) {
                            voiceRecorder.getAudioFormat();
                            encoding = "LINEAR16";
                        } else {
                            encoding = "AMR";
                        }
                        VoiceRecorder voiceRecorder2 = sttSession.recorder;
                        int sampleRate = 8000;
                        if (voiceRecorder2 != null) {
                            AudioRecord audioRecord = voiceRecorder2.audioRecord;
                            sampleRate = audioRecord != null ? audioRecord.getSampleRate() : 0;
                        }
                        String languageCode = sttSession.languageCode;
                        // Trims the buffer to length bytes, padding with zeros if length exceeds
                        // data.length, so the request holds its own bytes, not the caller's
                        // buffer. A negative length throws and is handled by the catch below.
                        byte[] copyOf = Arrays.copyOf(data, length);
                        boolean interimResults = sttSession.interimResults;
                        String secondaryLanguage = sttSession.secondaryLanguage;
                        // A null secondary language becomes an empty string in a one-element list,
                        // so the alternative-language list always has one entry.
                        if (secondaryLanguage == null) {
                            secondaryLanguage = "";
                        }
                        ArrayList<String> arrayListOf = CollectionsKt.arrayListOf(secondaryLanguage);
                        String appKey = sttSession.appKey;
                        SpeechServiceHolder instance = (SpeechServiceHolder) SpeechServiceHolder.instance.getValue();
                        RecognizeCall recognizeCall = instance.recognizeCall;
                        // Without an open RecognizeCall the chunk is dropped and nothing is
                        // logged.
                        if (recognizeCall != null) {
                            String error;
                            if (recognizeCall.responseObserver == null) {
                                error = "send, Error:send failed.";
                            } else if (appKey.length() != 0 && encoding.length() != 0 && languageCode.length() != 0) {
                                StreamObserver<Speech2Text.MultiRequest> responseObserver = recognizeCall.responseObserver;
                                if (responseObserver != null) {
                                    Speech2Text.MultiRequest.Builder builder = Speech2Text.MultiRequest.newBuilder().setAppkey(appKey).setEncoding(encoding).setSampleRateHertz(sampleRate)
                                            .setLanguageCode(languageCode).setEnableWordTimeOffsets(true).setAudioContent(ByteString.copyFrom(copyOf)).setInterimResults(interimResults);
                                    builder.addAllAlternativeLanguageCodes(arrayListOf);
                                    Speech2Text.MultiRequest build = builder.build();
                                    responseObserver.onNext(build);
                                }
                                return;
                            } else {
                                error = "send, Error:checkParam failed.";
                            }
                            Log.e("Speed2TextImpl", error);
                        }
                    } catch (Exception e) {
                        TsLog.logErrorWithTag("TS.stt", "sendVoice", e);
                        sttSession.grpcStatus = 1;
                        AppUtils.startSpeechStream(sttSession.responseObserver);
                    }
                }
                return;
            default:
                if (data != null) {
                    ((ConverseViewModel) this.target).sendVoice(data, length);
                    return;
                }
                return;
        }
    }

    @Override
    public void onVoiceEnd() {
        switch (this.type) {
            case 0:
                LogUtils.logWithTag(3, "TS.stt", "onVoiceEnd");
                final SttSession sttSession = (SttSession) this.target;
                Handler sttHandler = sttSession.handler;
                if (sttHandler != null) {
                    // Message 11 is handled on the receiver thread; once the session is released
                    // the end event is dropped.
                    sttHandler.sendEmptyMessage(11);
                    return;
                }
                return;
            default:
                LogUtils.logWithTag(3, "TS.voice", "onVoiceEnd");
                final ConverseViewModel converseViewModel = (ConverseViewModel) this.target;
                Handler handler = converseViewModel.mReceiverHandler;
                if (handler != null) {
                    // Removing a queued 11 before sending leaves at most one pending end message,
                    // even when onVoiceEnd fires twice in quick succession.
                    handler.removeMessages(11);
                }
                Handler handler2 = converseViewModel.mReceiverHandler;
                if (handler2 != null) {
                    handler2.sendEmptyMessage(11);
                    return;
                }
                return;
        }
    }
}
