package speech.stream;

import io.grpc.a1_2;
import io.grpc.stub.o_2;

import request.SpeechServerV3Grpc;

/**
 * Mutable holder shared with RecognizeResponseObserver, which nulls stub and clientCall when the
 * stream ends.
 */
public final class RecognizeCall {

    public SpeechServerV3Grpc.SpeechServerV3Stub stub;
    public a1_2 clientCall;
    public o_2 responseObserver;
}
