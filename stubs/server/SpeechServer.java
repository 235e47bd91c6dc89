/*
 * Stand-in for the speech recognition service (request.SpeechServerV3 at
 * grpc.voice-backend.example, which can't be had), built on the project's own
 * SpeechServerV3Grpc.SpeechServerV3ImplBase and hosted on this machine (plaintext gRPC). It
 * recognizes nothing: it answers each Speech2TextV3 stream from what the stream carried. Each
 * request must carry the app key the server was given (else the call fails with UNAUTHENTICATED),
 * an encoding, a sample rate and a language code (else INVALID_ARGUMENT). A request that asks for
 * interim results gets one, naming the bytes and the audio format received so far; when the client
 * closes its side, one final result names all that the stream carried, in the request's language,
 * with the audio's length (LINEAR16) as its end and billed time; a stream without audio ends with
 * no result. Point the app at it with the system property speech.host (see target()).
 */
package server;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import request.Speech2Text;
import request.SpeechServerV3Grpc;

public final class SpeechServer extends SpeechServerV3Grpc.SpeechServerV3ImplBase {
    private final String appKey;
    private final Server grpc;
    /** How many requests (audio chunks) the server has received, all streams together. */
    public final AtomicInteger requests = new AtomicInteger();

    public SpeechServer(String appKey) throws IOException {
        this.appKey = appKey;
        grpc = OkHttpServerBuilder.forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                .addService(bindService()).build().start();
    }

    /** host:port of the server: the value for the speech.host setting. */
    public String target() {
        return "localhost:" + grpc.getPort();
    }

    public void stop() {
        grpc.shutdownNow();
    }

    @Override
    public StreamObserver<Speech2Text.MultiRequest> speech2TextV3(StreamObserver<Speech2Text.Reply> replies) {
        return new StreamObserver<Speech2Text.MultiRequest>() {
            private long bytes;
            private Speech2Text.MultiRequest last;
            private boolean refused;

            @Override
            public void onNext(Speech2Text.MultiRequest request) {
                requests.incrementAndGet();
                if (refused) {
                    return;
                }
                Status refusal = !appKey.equals(request.getAppkey()) ? Status.UNAUTHENTICATED.withDescription("unknown app key")
                        : request.getEncoding().isEmpty() || request.getSampleRateHertz() <= 0 || request.getLanguageCode().isEmpty()
                        ? Status.INVALID_ARGUMENT.withDescription("encoding, sample rate and language code are needed") : null;
                if (refusal != null) {
                    refused = true;
                    replies.onError(refusal.asRuntimeException());
                    return;
                }
                bytes += request.getAudioContent().size();
                last = request;
                if (request.getInterimResults()) {
                    replies.onNext(reply(bytes, request, false));
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                if (refused) {
                    return;
                }
                if (bytes > 0) {
                    replies.onNext(reply(bytes, last, true));
                }
                replies.onCompleted();
            }
        };
    }

    /** What the stream carried up to this request, as one result. */
    private static Speech2Text.Reply reply(long bytes, Speech2Text.MultiRequest request, boolean isFinal) {
        String transcript = String.format(Locale.ROOT, "%d bytes of %s audio at %d Hz", bytes, request.getEncoding(), request.getSampleRateHertz());
        long nanos = "LINEAR16".equals(request.getEncoding()) ? bytes * 1_000_000_000L / (2L * request.getSampleRateHertz()) : 0;
        Speech2Text.Duration length = Speech2Text.Duration.newBuilder()
                .setSeconds(nanos / 1_000_000_000L).setNanos((int) (nanos % 1_000_000_000L)).build();
        Speech2Text.Sresult result = Speech2Text.Sresult.newBuilder()
                .addAlternatives(Speech2Text.Alternative.newBuilder().setTranscript(transcript))
                .setIsFinal(isFinal).setResultEndTime(length).setLanguageCode(request.getLanguageCode()).build();
        return Speech2Text.Reply.newBuilder().addResults(result).setTotalBilledTime(length).build();
    }
}
