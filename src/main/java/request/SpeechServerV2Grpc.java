/*
 * Describes the gRPC service "request.SpeechServerV2", which has one bidirectional streaming call,
 * Speech2TextV2, using the same Speech2Text.Request and Speech2Text.Reply messages as
 * SpeechServerGrpc. Client code builds an async, blocking or future stub on a Channel, and only
 * the async stub can open the stream. Server code subclasses SpeechServerV2ImplBase, overrides
 * speech2TextV2 and registers the definition returned by bindService; MethodHandlers maps incoming
 * streams back to the override by method id. The descriptors are created lazily, once, under the
 * class lock and kept in volatile static fields.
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

public final class SpeechServerV2Grpc {

    /**
     * The method path is built from this name as "request.SpeechServerV2/Speech2TextV2"; a client
     * with a different name reaches a different service.
     */
    public static final String SERVICE_NAME = "request.SpeechServerV2";

    /**
     * Passed to MethodHandlers by bindService and matched in its switch; if the two disagree, the
     * call throws AssertionError.
     */
    private static final int METHODID_SPEECH2TEXT_V2 = 0;
    /**
     * Volatile publication means other threads never see a partly built descriptor.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Lazy getter: the fast path is one volatile read, and only when that read finds null does a
     * thread take the class lock and check again before building.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (SpeechServerV2Grpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    // Builds or fetches the method descriptor inside the same monitor, which the
                    // reentrant lock allows without deadlock.
                    builder.addMethod(getSpeech2TextV2Method());
                    serviceDescriptor = result = builder.build();
                }
            }
        }
        return result;
    }
    /**
     * Shared by client stubs, the server binding and the default speech2TextV2; it is null until
     * the getter below first runs.
     */
    private static volatile MethodDescriptor<
            Speech2Text.Request,
            Speech2Text.Reply> getSpeech2TextV2Method;

    public static MethodDescriptor<
            Speech2Text.Request,
            Speech2Text.Reply> getSpeech2TextV2Method() {
        MethodDescriptor<Speech2Text.Request, Speech2Text.Reply> getSpeech2TextV2Method;
        // The assignment inside the condition takes one snapshot of the volatile field; the second
        // check under the lock stops two threads from each building a descriptor.
        if ((getSpeech2TextV2Method = SpeechServerV2Grpc.getSpeech2TextV2Method) == null) {
            synchronized (SpeechServerV2Grpc.class) {
                if ((getSpeech2TextV2Method = SpeechServerV2Grpc.getSpeech2TextV2Method) == null) {
                    MethodDescriptor.Builder<Speech2Text.Request, Speech2Text.Reply> builder =
                            MethodDescriptor.newBuilder();
                    // The bidi type must agree with the asyncBidiStreamingCall wrappers used by
                    // bindService and by SpeechServerV2Stub.
                    builder.setType(MethodDescriptor.MethodType.BIDI_STREAMING);
                    // Produces "request.SpeechServerV2/Speech2TextV2" as the full method name.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Speech2TextV2"));
                    builder.setSampledToLocalTracing(true);
                    Speech2Text.Request requestDefault = Speech2Text.Request.getDefaultInstance();
                    // Read of the shared extension registry before the marshallers are created
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    // The lite marshaller parses incoming bytes using the default Request instance
                    // as its prototype; replies are handled the same way two lines below.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    Speech2Text.Reply replyDefault = Speech2Text.Reply.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(replyDefault));
                    // Publishes the built descriptor to the static field and the local in one
                    // statement, so the method returns without reading the field again.
                    SpeechServerV2Grpc.getSpeech2TextV2Method = getSpeech2TextV2Method = builder.build();
                }
            }
        }
        return getSpeech2TextV2Method;
    }

    /**
     * Only static members are used, so the class cannot be instantiated.
     */
    private SpeechServerV2Grpc() {}

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static SpeechServerV2Stub newStub(Channel channel) {
        // The async stub base calls this factory to make the initial stub with default
        // CallOptions.
        AbstractStub.StubFactory<SpeechServerV2Stub> factory =
                new AbstractStub.StubFactory<SpeechServerV2Stub>() {
                    @Override
                    public SpeechServerV2Stub newStub(Channel channel, CallOptions callOptions) {
                        return new SpeechServerV2Stub(channel, callOptions);
                    }
                };
        return AbstractAsyncStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub for the service
     */
    public static SpeechServerV2BlockingStub newBlockingStub(
            Channel channel) {
        AbstractStub.StubFactory<SpeechServerV2BlockingStub> factory =
                new AbstractStub.StubFactory<SpeechServerV2BlockingStub>() {
                    @Override
                    public SpeechServerV2BlockingStub newStub(Channel channel, CallOptions callOptions) {
                        return new SpeechServerV2BlockingStub(channel, callOptions);
                    }
                };
        // The blocking stub type declares no RPC methods, so this stub cannot start Speech2TextV2.
        return AbstractBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new future-style stub for the service
     */
    public static SpeechServerV2FutureStub newFutureStub(
            Channel channel) {
        AbstractStub.StubFactory<SpeechServerV2FutureStub> factory =
                new AbstractStub.StubFactory<SpeechServerV2FutureStub>() {
                    @Override
                    public SpeechServerV2FutureStub newStub(Channel channel, CallOptions callOptions) {
                        return new SpeechServerV2FutureStub(channel, callOptions);
                    }
                };
        return AbstractFutureStub.newStub(factory, channel);
    }

    /**
     * Base for server implementations; until speech2TextV2 is overridden, every call is answered
     * UNIMPLEMENTED.
     */
    public static abstract class SpeechServerV2ImplBase {

        // Default used when a subclass does not override the call
        public StreamObserver<Speech2Text.Request> speech2TextV2(
                StreamObserver<Speech2Text.Reply> responseObserver) {
            // Answers UNIMPLEMENTED on the observer, then returns a no-op observer so the caller
            // never gets null.
            return ServerCalls.asyncUnimplementedStreamingCall(getSpeech2TextV2Method(), responseObserver);
        }

        /**
         * Final, so routing always goes through MethodHandlers to this instance's speech2TextV2.
         */
        public final ServerServiceDefinition bindService() {
            ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
            MethodDescriptor<Speech2Text.Request, Speech2Text.Reply> speech2TextV2Method = getSpeech2TextV2Method();
            MethodHandlers<Speech2Text.Request, Speech2Text.Reply> handlers =
                    new MethodHandlers<Speech2Text.Request, Speech2Text.Reply>(
                            this, METHODID_SPEECH2TEXT_V2);
            // The bidi adapter calls the handler once per incoming call and passes each client
            // message to the observer that the handler returns.
            builder.addMethod(speech2TextV2Method, ServerCalls.asyncBidiStreamingCall(handlers));
            return builder.build();
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service
     */
    public static final class SpeechServerV2Stub extends AbstractAsyncStub<SpeechServerV2Stub> {
        private SpeechServerV2Stub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets the stub base make copies with changed CallOptions while keeping the same channel.
         */
        @Override
        public SpeechServerV2Stub build(
                Channel channel, CallOptions callOptions) {
            return new SpeechServerV2Stub(channel, callOptions);
        }

        /**
         * Starts a fresh call for each invocation; the returned observer carries Requests to the
         * server, and responseObserver receives Replies.
         */
        public StreamObserver<Speech2Text.Request> speech2TextV2(
                StreamObserver<Speech2Text.Reply> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                    getChannel().newCall(getSpeech2TextV2Method(), getCallOptions()), responseObserver);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service
     */
    public static final class SpeechServerV2BlockingStub extends AbstractBlockingStub<SpeechServerV2BlockingStub> {
        private SpeechServerV2BlockingStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public SpeechServerV2BlockingStub build(
                Channel channel, CallOptions callOptions) {
            return new SpeechServerV2BlockingStub(channel, callOptions);
        }
    }

    /**
     * A stub to allow clients to do future-style rpc calls to service
     */
    public static final class SpeechServerV2FutureStub extends AbstractFutureStub<SpeechServerV2FutureStub> {
        private SpeechServerV2FutureStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public SpeechServerV2FutureStub build(
                Channel channel, CallOptions callOptions) {
            return new SpeechServerV2FutureStub(channel, callOptions);
        }
    }

    /**
     * Implements the unary, server-streaming, client-streaming and bidi interfaces, but
     * bindService only uses it as a BidiStreamingMethod.
     */
    public static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final SpeechServerV2ImplBase serviceImpl;
        private final int methodId;

        public MethodHandlers(SpeechServerV2ImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The single-request form is never wired up here, so it fails with AssertionError.
            throw new AssertionError();
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // Only id 0 dispatches; no other constant exists, so any other id would mean handlers
            // were built wrongly.
            switch(methodId) {
                case METHODID_SPEECH2TEXT_V2:
                    // The unchecked casts hold because bindService creates the handlers with
                    // Request and Reply as the types.
                    return (StreamObserver<Req>) serviceImpl.speech2TextV2(
                            (StreamObserver<Speech2Text.Reply>) responseObserver);
                default:
                    throw new AssertionError();
            }
        }
    }
}
