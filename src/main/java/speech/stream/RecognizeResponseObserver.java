/*
 * Receives the replies of a streaming gRPC recognition call. onNext converts each
 * Speech2Text.Reply into an AudioToTextInfo tree of results, alternatives and words, each word
 * with start and end durations, and passes it to callback.onResult. onError and onCompleted first
 * notify the callback, then shut down the channel held in the shared RecognizeCall and set its
 * channel and stub to null. At every level of the conversion a null source becomes null, not an
 * empty list or a zero duration, so the callback must accept nulls anywhere in the tree.
 */
package speech.stream;

import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;
import com.fenrivio.text2speech.longrecognize.InfoAlternative;
import com.fenrivio.text2speech.longrecognize.InfoDuration;
import com.fenrivio.text2speech.longrecognize.InfoResult;
import com.fenrivio.text2speech.longrecognize.InfoWordInfo;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

import recognize.RecognizeCallback;

import request.Speech2Text;

/**
 * GRPC流订阅者
 */
public final class RecognizeResponseObserver implements StreamObserver<Speech2Text.Reply> {

    public final RecognizeCallback callback;
    /**
     * Must be non-null, because onError and onCompleted dereference it without a check. Its
     * clientCall and stub fields are changed here when the stream ends.
     */
    public final RecognizeCall call;

    /**
     * callback may be null. Then replies are dropped without conversion, and onError and
     * onCompleted only release the call.
     */
    public RecognizeResponseObserver(RecognizeCallback callback, RecognizeCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void onNext(Speech2Text.Reply reply) {
        if (callback != null) {
            AudioToTextInfo info;
            // A null reply reaches onResult as a null info.
            if (reply != null) {
                String errMsg = reply.getErrMsg();
                Speech2Text.Duration totalBilledTime = reply.getTotalBilledTime();
                InfoDuration billedDuration;
                if (totalBilledTime != null) {
                    long seconds = totalBilledTime.getSeconds();
                    // Seconds and nanos are copied unchanged with no normalisation. For example,
                    // seconds 12 and nanos 500000000 give InfoDuration(12, 500000000).
                    long nanos = totalBilledTime.getNanos();
                    billedDuration = new InfoDuration(seconds, nanos);
                } else {
                    billedDuration = null;
                }
                List<Speech2Text.Sresult> resultsList = reply.getResultsList();
                ArrayList<InfoResult> results;
                if (resultsList != null) {
                    // A new list is built per reply, in the server's order.
                    results = new ArrayList<>();
                    for (Speech2Text.Sresult sresult : resultsList) {
                        List<Speech2Text.Alternative> alternativesList = sresult.getAlternativesList();
                        ArrayList<InfoAlternative> alternatives;
                        if (alternativesList != null) {
                            alternatives = new ArrayList<>();
                            for (Speech2Text.Alternative alternative : alternativesList) {
                                String transcript = alternative.getTranscript();
                                float confidence = alternative.getConfidence();
                                List<Speech2Text.WordInfo> wordsList = alternative.getWordsList();
                                ArrayList<InfoWordInfo> words;
                                if (wordsList != null) {
                                    words = new ArrayList<>();
                                    for (Speech2Text.WordInfo wordInfo : wordsList) {
                                        // Start and end times are separate message types, and
                                        // their nanos are read as int.
                                        Speech2Text.StartTime startTime = wordInfo.getStartTime();
                                        InfoDuration start;
                                        if (startTime != null) {
                                            long seconds = startTime.getSeconds();
                                            int nanos = startTime.getNanos();
                                            start = new InfoDuration(seconds, nanos);
                                        } else {
                                            start = null;
                                        }
                                        Speech2Text.EndTime endTime = wordInfo.getEndTime();
                                        InfoDuration end;
                                        if (endTime != null) {
                                            long seconds = endTime.getSeconds();
                                            int nanos = endTime.getNanos();
                                            end = new InfoDuration(seconds, nanos);
                                        } else {
                                            end = null;
                                        }
                                        String word = wordInfo.getWord();
                                        float wordConfidence = wordInfo.getConfidence();
                                        // The argument order is start, end, word, confidence.
                                        words.add(new InfoWordInfo(start, end, word, wordConfidence));
                                    }
                                } else {
                                    words = null;
                                }
                                alternatives.add(new InfoAlternative(transcript, confidence, words));
                            }
                        } else {
                            alternatives = null;
                        }
                        // isFinal, stability and channelTag are boxed and passed on as-is, null
                        // included.
                        Boolean isFinal = sresult.getIsFinal();
                        Float stability = sresult.getStability();
                        Speech2Text.Duration resultEndTime = sresult.getResultEndTime();
                        InfoDuration resultEnd;
                        if (resultEndTime != null) {
                            long seconds = resultEndTime.getSeconds();
                            long nanos = resultEndTime.getNanos();
                            resultEnd = new InfoDuration(seconds, nanos);
                        } else {
                            resultEnd = null;
                        }
                        Integer channelTag = sresult.getChannelTag();
                        String languageCode = sresult.getLanguageCode();
                        // The argument order is alternatives, isFinal, stability, resultEnd,
                        // channelTag, languageCode.
                        results.add(new InfoResult(alternatives, isFinal, stability, resultEnd, channelTag, languageCode));
                    }
                } else {
                    results = null;
                }
                // errMsg is passed through without inspection, so a reply that carries an error
                // message still goes to onResult, not onError.
                info = new AudioToTextInfo(errMsg, billedDuration, results);
            } else {
                info = null;
            }
            // Called once per reply, even when info is null.
            callback.onResult(info);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // Status.fromThrowable takes the gRPC status from the throwable or its cause chain, or
            // UNKNOWN if it finds none. The callback receives a StatusRuntimeException.
            callback.onError(Status.fromThrowable(e).asRuntimeException());
        }
        // 关闭资源
        if (call.clientCall != null) {
            // ManagedChannel.shutdown starts an orderly shutdown and does not wait for it to
            // finish.
            call.clientCall.shutdown();
        }
        // Clearing the fields means a later onError or onCompleted skips the shutdown.
        call.clientCall = null;
        call.stub = null;
    }

    /**
     * Normal completion. It does the same release as onError, after onCompleted.
     */
    @Override
    public void onCompleted() {
        if (callback != null) {
            // The callback is notified before the channel is shut down.
            callback.onCompleted();
        }
        // 关闭资源
        if (call.clientCall != null) {
            call.clientCall.shutdown();
        }
        call.clientCall = null;
        call.stub = null;
    }
}
