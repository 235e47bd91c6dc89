/*
 * Holds one recognition call's gRPC stub, channel and request stream observer. The response
 * observer shuts down the channel and nulls the channel and stub.
 */
package speech.stream;

import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;

import request.Speech2Text;
import request.SpeechServerV3Grpc;

public final class RecognizeCall {

    public SpeechServerV3Grpc.SpeechServerV3Stub stub;
    public ManagedChannel clientCall;
    public StreamObserver<Speech2Text.MultiRequest> responseObserver;
}
