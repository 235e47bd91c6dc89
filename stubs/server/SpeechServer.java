/*
 * Stand-in for the speech recognition service (request.SpeechServerV3 at
 * grpc.voice-backend.example, which can't be had), built on the project's own
 * SpeechServerV3Grpc.SpeechServerV3ImplBase and hosted on this machine (plaintext gRPC). It hands
 * the recognizing on to Debian's pocketsphinx (the command pocketsphinx_continuous, packages
 * pocketsphinx and pocketsphinx-en-us, whose US English model is the only one installed). Each
 * request must carry the app key the server was given (else the call fails with UNAUTHENTICATED),
 * an encoding, a sample rate and a language code (else INVALID_ARGUMENT). The server keeps the
 * LINEAR16 audio of each Speech2TextV3 stream; when the client closes its side, it writes that
 * audio as a WAV (mono, 16-bit, at the request's sample rate) and answers one final result whose
 * transcript is what pocketsphinx_continuous recognized in it, in the request's language, with the
 * audio's length as its end and billed time. Interim results are left out. A stream whose audio
 * yields no words, or whose language is not English, ends with no result. Point the app at it with
 * the system property speech.host (see target()).
 */
package server;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import request.Speech2Text;
import request.SpeechServerV3Grpc;

public final class SpeechServer extends SpeechServerV3Grpc.SpeechServerV3ImplBase {
    /** Where pocketsphinx-en-us installs its acoustic model, language model and dictionary. */
    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us/";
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
            private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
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
                audio.writeBytes(request.getAudioContent().toByteArray());
                last = request;
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                if (refused) {
                    return;
                }
                String transcript = audio.size() > 0 ? recognize(audio.toByteArray(), last) : "";
                if (!transcript.isEmpty()) {
                    replies.onNext(reply(transcript, audio.size(), last));
                }
                replies.onCompleted();
            }
        };
    }

    /**
     * What pocketsphinx_continuous recognizes in the audio, its utterances joined by spaces; "" when
     * the audio is not LINEAR16, the language not English or nothing is recognized.
     */
    private static String recognize(byte[] audio, Speech2Text.MultiRequest request) {
        if (!"LINEAR16".equals(request.getEncoding()) || !"en".equals(Locale.forLanguageTag(request.getLanguageCode()).getLanguage())) {
            return "";
        }
        File wav = null;
        try {
            wav = File.createTempFile("speech", ".wav");
            writeWav(wav, audio, request.getSampleRateHertz());
            Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getPath(),
                    "-samprate", String.valueOf(request.getSampleRateHertz()), "-hmm", MODEL + "en-us",
                    "-lm", MODEL + "en-us.lm.bin", "-dict", MODEL + "cmudict-en-us.dict", "-logfn", "/dev/null")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return text.trim().replaceAll("\\s+", " ");
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        } finally {
            if (wav != null) {
                wav.delete();
            }
        }
    }

    /** The audio as a WAV file: mono 16-bit PCM at the given rate. */
    private static void writeWav(File file, byte[] audio, int rate) throws IOException {
        ByteBuffer wav = ByteBuffer.allocate(44 + audio.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + audio.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(audio.length).put(audio);
        Files.write(file.toPath(), wav.array());
    }

    /** The recognized text of the stream's LINEAR16 audio (2 bytes a sample), as one final result. */
    private static Speech2Text.Reply reply(String transcript, long bytes, Speech2Text.MultiRequest request) {
        long nanos = bytes * 1_000_000_000L / (2L * request.getSampleRateHertz());
        Speech2Text.Duration length = Speech2Text.Duration.newBuilder()
                .setSeconds(nanos / 1_000_000_000L).setNanos((int) (nanos % 1_000_000_000L)).build();
        Speech2Text.Sresult result = Speech2Text.Sresult.newBuilder()
                .addAlternatives(Speech2Text.Alternative.newBuilder().setTranscript(transcript))
                .setIsFinal(true).setResultEndTime(length).setLanguageCode(request.getLanguageCode()).build();
        return Speech2Text.Reply.newBuilder().addResults(result).setTotalBilledTime(length).build();
    }
}
