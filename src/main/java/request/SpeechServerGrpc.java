/*
 * Describes the gRPC service "request.SpeechServer", which has one bidirectional streaming call,
 * Speech2Text: the client sends Speech2Text.Request messages and receives Speech2Text.Reply
 * messages. Clients get a stub over a Channel from newStub, newBlockingStub or newFutureStub, and
 * only the async stub exposes the call. On the server, a subclass of SpeechServerImplBase
 * overrides speech2Text and registers the result of bindService; MethodHandlers then routes each
 * incoming stream to that override by method id. The service and method descriptors are built
 * lazily, once, and cached in volatile static fields that the client and server paths share.
 */
package request;

import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class SpeechServerGrpc {

    /**
     * Joined with "Speech2Text", this name forms the wire path "request.SpeechServer/Speech2Text",
     * so client and server must use the same string.
     */
    public static final String SERVICE_NAME = "request.SpeechServer";

    /**
     * Dispatch key that bindService passes to MethodHandlers; the switch in MethodHandlers.invoke
     * needs a case with this same value, or every call ends in AssertionError.
     */
    private static final int METHODID_SPEECH2TEXT = 0;
    /**
     * Because the field is volatile, a thread that reads it as non-null also sees the fully built
     * descriptor.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Builds on first use with double-checked locking: an unlocked read of the volatile field,
     * then a second read under the class lock, so only the first thread to get the lock builds the
     * descriptor.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (SpeechServerGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    // This forces the method descriptor to be built as well. Both getters lock the
                    // same class monitor, and Java monitors are reentrant, so the nested call does
                    // not block.
                    builder.addMethod(getSpeech2TextMethod());
                    serviceDescriptor = result = builder.build();
                }
            }
        }
        return result;
    }
    /**
     * Cached method descriptor used by the stubs, bindService and the default speech2Text; it is
     * volatile for the same reason as serviceDescriptor.
     */
    private static volatile MethodDescriptor<
            Speech2Text.Request,
            Speech2Text.Reply> getSpeech2TextMethod;

    public static MethodDescriptor<
            Speech2Text.Request,
            Speech2Text.Reply> getSpeech2TextMethod() {
        MethodDescriptor<Speech2Text.Request, Speech2Text.Reply> getSpeech2TextMethod;
        // The volatile field is copied into the local once, so later checks and the return value
        // use that single read.
        if ((getSpeech2TextMethod = SpeechServerGrpc.getSpeech2TextMethod) == null) {
            synchronized (SpeechServerGrpc.class) {
                if ((getSpeech2TextMethod = SpeechServerGrpc.getSpeech2TextMethod) == null) {
                    MethodDescriptor.Builder<Speech2Text.Request, Speech2Text.Reply> builder =
                            MethodDescriptor.newBuilder();
                    // BIDI_STREAMING lets each side send any number of messages on one call; this
                    // must match asyncBidiStreamingCall, which both the server binding and the
                    // client stub use.
                    builder.setType(MethodDescriptor.MethodType.BIDI_STREAMING);
                    // generateFullMethodName joins the two parts with a slash, which gives
                    // "request.SpeechServer/Speech2Text".
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Speech2Text"));
                    builder.setSampledToLocalTracing(true);
                    Speech2Text.Request requestDefault = Speech2Text.Request.getDefaultInstance();
                    // Read of the shared extension registry before the marshallers are created
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    // The default instance acts as a prototype: the lite marshaller decodes
                    // incoming bytes with its parser and encodes outgoing messages by serializing
                    // them.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    Speech2Text.Reply replyDefault = Speech2Text.Reply.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(replyDefault));
                    // Sets the static field and the local together, so the return value needs no
                    // second volatile read.
                    SpeechServerGrpc.getSpeech2TextMethod = getSpeech2TextMethod = builder.build();
                }
            }
        }
        return getSpeech2TextMethod;
    }

    /**
     * The class only holds static members and nested types, so it is never instantiated.
     */
    private SpeechServerGrpc() {}

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static SpeechServerStub newStub(Channel channel) {
        // The stub base uses this factory to create the first SpeechServerStub with default
        // CallOptions.
        AbstractStub.StubFactory<SpeechServerStub> factory =
                new AbstractStub.StubFactory<SpeechServerStub>() {
                    @Override
                    public SpeechServerStub newStub(Channel channel, CallOptions callOptions) {
                        return new SpeechServerStub(channel, callOptions);
                    }
                };
        return AbstractAsyncStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub for the service
     */
    public static SpeechServerBlockingStub newBlockingStub(
            Channel channel) {
        AbstractStub.StubFactory<SpeechServerBlockingStub> factory =
                new AbstractStub.StubFactory<SpeechServerBlockingStub>() {
                    @Override
                    public SpeechServerBlockingStub newStub(Channel channel, CallOptions callOptions) {
                        return new SpeechServerBlockingStub(channel, callOptions);
                    }
                };
        // SpeechServerBlockingStub declares no call methods, so the stub returned here only
        // carries the channel and its options.
        return AbstractBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new future-style stub for the service
     */
    public static SpeechServerFutureStub newFutureStub(
            Channel channel) {
        AbstractStub.StubFactory<SpeechServerFutureStub> factory =
                new AbstractStub.StubFactory<SpeechServerFutureStub>() {
                    @Override
                    public SpeechServerFutureStub newStub(Channel channel, CallOptions callOptions) {
                        return new SpeechServerFutureStub(channel, callOptions);
                    }
                };
        return AbstractFutureStub.newStub(factory, channel);
    }

    /**
     * Server side: a subclass overrides speech2Text, and the inherited default answers
     * UNIMPLEMENTED.
     */
    public static abstract class SpeechServerImplBase {

        // Default used when a subclass does not override the call
        public StreamObserver<Speech2Text.Request> speech2Text(
                StreamObserver<Speech2Text.Reply> responseObserver) {
            // Answers UNIMPLEMENTED on the observer, then returns a no-op observer so the caller
            // never gets null.
            return ServerCalls.asyncUnimplementedStreamingCall(getSpeech2TextMethod(), responseObserver);
        }

        /**
         * Final, so subclasses cannot change how incoming calls reach speech2Text; the returned
         * definition is what gets registered with a gRPC server.
         */
        public final ServerServiceDefinition bindService() {
            ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
            MethodDescriptor<Speech2Text.Request, Speech2Text.Reply> speech2TextMethod = getSpeech2TextMethod();
            MethodHandlers<Speech2Text.Request, Speech2Text.Reply> handlers =
                    new MethodHandlers<Speech2Text.Request, Speech2Text.Reply>(
                            this, METHODID_SPEECH2TEXT);
            // For each incoming call, asyncBidiStreamingCall invokes the handler's streaming
            // invoke and passes client messages into the observer it returns.
            builder.addMethod(speech2TextMethod, ServerCalls.asyncBidiStreamingCall(handlers));
            return builder.build();
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service
     */
    public static final class SpeechServerStub extends AbstractAsyncStub<SpeechServerStub> {
        private SpeechServerStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The stub base calls this when a with-option method produces a copy; the copy keeps the
         * channel but carries the new CallOptions.
         */
        @Override
        public SpeechServerStub build(
                Channel channel, CallOptions callOptions) {
            return new SpeechServerStub(channel, callOptions);
        }

        /**
         * Opens a new call on the channel for each invocation, and replies arrive on
         * responseObserver. The caller sends Requests through the returned observer and calls
         * onCompleted to close its side.
         */
        public StreamObserver<Speech2Text.Request> speech2Text(
                StreamObserver<Speech2Text.Reply> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                    getChannel().newCall(getSpeech2TextMethod(), getCallOptions()), responseObserver);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service
     */
    public static final class SpeechServerBlockingStub extends AbstractBlockingStub<SpeechServerBlockingStub> {
        private SpeechServerBlockingStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public SpeechServerBlockingStub build(
                Channel channel, CallOptions callOptions) {
            return new SpeechServerBlockingStub(channel, callOptions);
        }
    }

    /**
     * A stub to allow clients to do future-style rpc calls to service
     */
    public static final class SpeechServerFutureStub extends AbstractFutureStub<SpeechServerFutureStub> {
        private SpeechServerFutureStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public SpeechServerFutureStub build(
                Channel channel, CallOptions callOptions) {
            return new SpeechServerFutureStub(channel, callOptions);
        }
    }

    /**
     * Implements all four server call shapes so that one class can serve any method id, though
     * bindService registers it only as a bidi-streaming handler.
     */
    public static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final SpeechServerImplBase serviceImpl;
        private final int methodId;

        public MethodHandlers(SpeechServerImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // This single-request form is never registered by bindService, so reaching it ends in
            // AssertionError.
            throw new AssertionError();
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // With one method in the service, 0 is the only id that dispatches; any other value
            // fails.
            switch(methodId) {
                case METHODID_SPEECH2TEXT:
                    // The cast is unchecked because the class is generic; it holds because
                    // bindService creates the handlers with Request and Reply as the types.
                    return (StreamObserver<Req>) serviceImpl.speech2Text(
                            (StreamObserver<Speech2Text.Reply>) responseObserver);
                default:
                    throw new AssertionError();
            }
        }
    }
}
