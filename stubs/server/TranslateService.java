/*
 * Stand-in for the request.Translate gRPC service (which can't be had), built on the project's own
 * TranslateGrpc.TranslateImplBase: OnlineTranslate and each message of the Translate stream answer
 * a RequestTranslate{source, target, text[]} with a Result{source, target, translate[]}, one
 * translation a text, by the word list (WordList); an empty source is detected from the texts. A
 * request without a target fails with INVALID_ARGUMENT. The request carries no key or signature to
 * check. serve() hosts it on localhost; another stand-in server may add its bindService().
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

import request.Speech2Text;
import request.TranslateGrpc;

public final class TranslateService extends TranslateGrpc.TranslateImplBase {
    private final WordList words;

    public TranslateService() throws IOException {
        words = WordList.load();
    }

    /** Starts a gRPC server (plaintext) on localhost at a free port; getPort() tells which. */
    public static Server serve() throws IOException {
        return OkHttpServerBuilder.forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                .addService(new TranslateService().bindService()).build().start();
    }

    @Override
    public void onlineTranslate(Speech2Text.RequestTranslate request, StreamObserver responseObserver) {
        if (answer(request, responseObserver)) {
            responseObserver.onCompleted();
        }
    }

    @Override
    public StreamObserver translate(StreamObserver responseObserver) {
        return new StreamObserver<Speech2Text.RequestTranslate>() {
            @Override
            public void onNext(Speech2Text.RequestTranslate request) {
                answer(request, responseObserver);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                responseObserver.onCompleted();
            }
        };
    }

    /** Sends the request's Result, or fails the call when it has no target; true if sent. */
    private boolean answer(Speech2Text.RequestTranslate request, StreamObserver responseObserver) {
        if (request.getTarget().isEmpty()) {
            responseObserver.onError(Status.INVALID_ARGUMENT.withDescription("no target language").asRuntimeException());
            return false;
        }
        responseObserver.onNext(translate(request));
        return true;
    }

    private Speech2Text.Result translate(Speech2Text.RequestTranslate request) {
        String source = request.getSource().isEmpty() ? words.detect(String.join(" ", request.getTextList())) : request.getSource();
        Speech2Text.Result.Builder result = Speech2Text.Result.newBuilder().setSource(source).setTarget(request.getTarget());
        for (String text : request.getTextList()) {
            result.addTranslate(words.translate(text, source, request.getTarget()));
        }
        return result.build();
    }
}
