package recognize;

import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;

import io.grpc.StatusRuntimeException;

/**
 * Receives what the speech server streams back: each result, an error, or the end of the stream.
 */
public interface RecognizeCallback {
    void onResult(AudioToTextInfo result);

    void onError(StatusRuntimeException error);

    void onCompleted();
}
