/*
 * Runs one speech-to-text session over the shared gRPC recognize stream held by
 * SpeechServiceHolder. sendVoice stores the languages and callbacks, and only when running flips
 * from false to true does it clear old results and run StartVoiceRecorderLambda on the IO
 * dispatcher. stopVoice acts only on the true-to-false flip, running StopRecorderLambda there.
 * Audio events go through voiceCallback (type 0), and stream replies come back through
 * responseObserver as messages to handler. release closes the stream's request side, ends the
 * handler's thread and resets the fields for a later sendVoice.
 */
package app.speech;

import android.content.Context;
import android.os.Looper;

import com.transsion.translate.stt.LongSpeechRecognition$mSortWithConfidence$1;
import com.transsion.translate.stt.LongSpeechRecognition$mSortWithStability$1;
import com.transsion.translate.ui.voice.VoiceRecorder;

import kotlin.Unit;
import app.core2.AppUtilsKt;
import app.core2.LogUtils;
import kotlin.coroutines.Continuation;
import app.dispatch.MessageDispatcher;
import kotlin.jvm.functions.Function1;
import io.grpc.stub.StreamObserver;
import app.providers.SpeechServiceHolder;
import speech.stream.RecognizeCall;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SttSession implements VoiceSession {
    /**
     * Empty until the first sendVoice fills it; onVoice refuses to send audio while it is empty.
     */
    public String appKey;
    public Function1 errorCallback;
    /**
     * Written by the observer (2, 3, 4) and by onVoice after a failed send (1); here it is only
     * logged.
     */
    public int grpcStatus;
    /**
     * Created on the stt_receiver thread by onVoiceStart; each poster checks it for null because
     * release clears it.
     */
    public MessageDispatcher handler;
    public String languageCode;
    public Function1 resultCallback;
    public String secondaryLanguage;

    public VoiceRecorder recorder;
    /**
     * sendVoice always sets this to false, so each request asks for no interim results.
     */
    public boolean interimResults;
    public final SttResponseObserver responseObserver;
    public final ArrayList results;
    public final VoiceCallback voiceCallback;
    /**
     * Gates start and stop, so repeated sendVoice or stopVoice calls do nothing until the opposite
     * call; release forces it to false.
     */
    public final AtomicBoolean running;
    /** Set once release has run: the handler then reports no more final results. */
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final LongSpeechRecognition$mSortWithConfidence$1 confidenceSorter;
    public final LongSpeechRecognition$mSortWithStability$1 stabilitySorter;

    @Override
    public void release() {
        // Completing the request observer tells the server that no more audio follows; exceptions
        // are only printed so the reset below still runs.
        try {
            SpeechServiceHolder companion = (SpeechServiceHolder) SpeechServiceHolder.instance.getValue();
            RecognizeCall recognizeCall = companion.recognizeCall;
            if (recognizeCall != null) {
                StreamObserver observer = recognizeCall.responseObserver;
                if (observer != null) {
                    observer.onCompleted();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Quitting the looper ends the receiver thread; nulling handler afterwards makes later
        // observer callbacks and onVoiceEnd skip their posts.
        MessageDispatcher messageDispatcher = this.handler;
        if (messageDispatcher != null) {
            Looper lp = messageDispatcher.getLooper();
            if (lp != null) {
                lp.quit();
            }
        }
        this.handler = null;
        this.released.set(true);
        this.running.set(false);
        this.results.clear();
        // Resets to the constructor's values, but appKey is kept so a later sendVoice does not
        // fetch it again.
        this.languageCode = "";
        this.secondaryLanguage = null;
        this.interimResults = false;
        this.resultCallback = null;
        this.errorCallback = null;
    }

    @Override
    public Object sendVoice(Context context, String languageCode, String secondaryLanguage, Function1 resultCallback, Function1 errorCallback, Function1 statusCallback, Continuation completion) {
        // The key is fetched once per session and reused on every later call.
        if (this.appKey.length() == 0) {
            this.appKey = AppUtilsKt.getGlobalServerAppKey(context);
        }
        // The languages are replaced even when already running, and onVoice reads them for each
        // chunk, so a repeated call switches an active recording's languages without restarting
        // it.
        this.languageCode = languageCode;
        this.secondaryLanguage = secondaryLanguage;
        this.interimResults = false;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
        String logMsg = "sendVoice, " + this.languageCode + ", " + this.secondaryLanguage + ", false";
        LogUtils.logWithTag(2, "TS.stt", logMsg);
        Object obj = Unit.INSTANCE;
        if (this.running.compareAndSet(false, true)) {
            LogUtils.logWithTag(3, "TS.stt", "onStart.");
            this.results.clear();
            // withContext returns COROUTINE_SUSPENDED when the work has not finished yet. That
            // marker must be returned unchanged so the caller's continuation resumes later;
            // otherwise Unit is returned.
            obj = BuildersKt.withContext(Dispatchers.getIO(), new StartVoiceRecorderLambda(this, context), completion);
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
            return Unit.INSTANCE;
        }
        return obj;
    }

    @Override
    public Object stopVoice(Context context, Continuation completion) {
        Object obj = Unit.INSTANCE;
        // Only a running session stops; a second stopVoice, or one before any sendVoice, returns
        // Unit at once.
        if (this.running.compareAndSet(true, false)) {
            String logMsg = "onStop. grpcStatus:" + this.grpcStatus;
            LogUtils.logWithTag(3, "TS.stt", logMsg);
            obj = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> new StopRecorderLambda(this, context).invoke(continuation), completion);
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
            return Unit.INSTANCE;
        }
        return obj;
    }

    public SttSession(Context context) {
        context.getApplicationContext();
        this.voiceCallback = new VoiceCallback(this, 0);
        this.appKey = "";
        this.languageCode = "";
        this.stabilitySorter = new LongSpeechRecognition$mSortWithStability$1();
        this.confidenceSorter = new LongSpeechRecognition$mSortWithConfidence$1();
        this.running = new AtomicBoolean(false);
        this.responseObserver = new SttResponseObserver(this);
        this.results = new ArrayList();
    }
}
