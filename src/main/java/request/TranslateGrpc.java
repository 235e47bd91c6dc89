/*
 * Client and server bindings for the gRPC service "request.Translate", which has two calls.
 * Translate is a bidirectional stream and OnlineTranslate is a single request with a single reply;
 * both carry Speech2Text.RequestTranslate and return Speech2Text.Result. The method and service
 * descriptors are built once, on first use, under double-checked locking on volatile fields.
 * Clients reach the calls through three kinds of stub, each made by a factory bound to a Channel.
 * Servers subclass TranslateImplBase and register bindService(), which routes each incoming call
 * through MethodHandlers by a numeric method id.
 */
package request;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class TranslateGrpc {

    private TranslateGrpc() {
    }

    /**
     * getServiceDescriptor uses this name, while both method descriptors repeat the same literal,
     * so a rename must change all three places.
     */
    public static final String SERVICE_NAME = "request.Translate";

    // Static method descriptors that strictly reflect the proto.
    private static volatile MethodDescriptor getOnlineTranslateMethod;

    /**
     * Reads the volatile field once into a local. It takes the class lock only while that value is
     * null and checks again inside the lock, so concurrent first callers build the descriptor only
     * once. Later calls take no lock.
     */
    public static MethodDescriptor getOnlineTranslateMethod() {
        MethodDescriptor getOnlineTranslateMethod;
        if ((getOnlineTranslateMethod = TranslateGrpc.getOnlineTranslateMethod) == null) {
            synchronized (TranslateGrpc.class) {
                if ((getOnlineTranslateMethod = TranslateGrpc.getOnlineTranslateMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    // Unary means exactly one request message and one response message per call.
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The result is the service name and the method name joined by a slash,
                    // "request.Translate/OnlineTranslate", which client and server must agree on.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "request.Translate", "OnlineTranslate"));
                    builder.setSampledToLocalTracing(true);
                    Speech2Text.RequestTranslate requestDefault =
                            Speech2Text.RequestTranslate.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    // Protobuf-lite marshallers use the default instance as the prototype when
                    // they parse incoming bytes into a message.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
                            Speech2Text.Result.getDefaultInstance()));
                    // The field is set only after build() has returned, so other threads never see
                    // a descriptor that is only partly built.
                    TranslateGrpc.getOnlineTranslateMethod = getOnlineTranslateMethod = builder.build();
                }
            }
        }
        return getOnlineTranslateMethod;
    }

    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Builds the service descriptor once, with both methods, under the same class lock the method
     * getters use. That lock is reentrant, so calling those getters inside it cannot deadlock.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (TranslateGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    builder.addMethod(getTranslateMethod());
                    builder.addMethod(getOnlineTranslateMethod());
                    serviceDescriptor = result = builder.build();
                }
            }
        }
        return result;
    }

    // Static method descriptors that strictly reflect the proto.
    private static volatile MethodDescriptor getTranslateMethod;

    public static MethodDescriptor getTranslateMethod() {
        MethodDescriptor getTranslateMethod;
        if ((getTranslateMethod = TranslateGrpc.getTranslateMethod) == null) {
            synchronized (TranslateGrpc.class) {
                if ((getTranslateMethod = TranslateGrpc.getTranslateMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    // Both sides may send any number of messages, independently, until each side
                    // completes.
                    builder.setType(MethodDescriptor.MethodType.BIDI_STREAMING);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "request.Translate", "Translate"));
                    builder.setSampledToLocalTracing(true);
                    Speech2Text.RequestTranslate requestDefault =
                            Speech2Text.RequestTranslate.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
                            Speech2Text.Result.getDefaultInstance()));
                    TranslateGrpc.getTranslateMethod = getTranslateMethod = builder.build();
                }
            }
        }
        return getTranslateMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static TranslateStub newStub(Channel channel) {
        // The anonymous factory lets the base stub class make copies of this stub type when call
        // options are changed. Each copy is built again through TranslateStub.build.
        return AbstractAsyncStub.newStub(
                new AbstractStub.StubFactory<TranslateStub>() {

                    @Override
                    public TranslateStub newStub(Channel channel, CallOptions callOptions) {
                        return new TranslateStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static TranslateBlockingStub newBlockingStub(Channel channel) {
        // The stub returned here exposes only OnlineTranslate, because a bidirectional stream
        // cannot be driven by blocking calls.
        return AbstractBlockingStub.newStub(
                new AbstractStub.StubFactory<TranslateBlockingStub>() {

                    @Override
                    public TranslateBlockingStub newStub(Channel channel, CallOptions callOptions) {
                        return new TranslateBlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static TranslateFutureStub newFutureStub(Channel channel) {
        // The future stub likewise offers only the unary call; its result arrives through a
        // ListenableFuture.
        return AbstractFutureStub.newStub(
                new AbstractStub.StubFactory<TranslateFutureStub>() {

                    @Override
                    public TranslateFutureStub newStub(Channel channel, CallOptions callOptions) {
                        return new TranslateFutureStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * A server subclass overrides translate and onlineTranslate. Any method left as is answers the
     * client with an UNIMPLEMENTED status.
     */
    public static abstract class TranslateImplBase {

        /**
         * The returned observer receives the client's request messages, while responseObserver
         * carries replies back. This default has no real handler behind it.
         */
        public StreamObserver translate(
                StreamObserver responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(getTranslateMethod(), responseObserver);
        }

        public void onlineTranslate(Speech2Text.RequestTranslate request,
                                    StreamObserver responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getOnlineTranslateMethod(), responseObserver);
        }

        /**
         * Pairs each descriptor with a MethodHandlers for the matching id. asyncBidiStreamingCall
         * later invokes the observer-returning invoke, and asyncUnaryCall invokes the
         * request-taking one.
         */
        public final ServerServiceDefinition bindService() {
            ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
            builder.addMethod(
                    getTranslateMethod(),
                    ServerCalls.asyncBidiStreamingCall(
                            new MethodHandlers<
                                    Speech2Text.RequestTranslate,
                                    Speech2Text.Result>(
                                    this, METHODID_TRANSLATE)));
            builder.addMethod(
                    getOnlineTranslateMethod(),
                    ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    Speech2Text.RequestTranslate,
                                    Speech2Text.Result>(
                                    this, METHODID_ONLINE_TRANSLATE)));
            return builder.build();
        }
    }

    public static final class TranslateStub extends AbstractAsyncStub<TranslateStub> {
        private TranslateStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TranslateStub build(Channel channel, CallOptions callOptions) {
            return new TranslateStub(channel, callOptions);
        }

        /**
         * The caller sends requests by calling onNext on the returned observer and ends its side
         * with onCompleted. Replies and the final status arrive on responseObserver.
         */
        public StreamObserver translate(
                StreamObserver responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                    getChannel().newCall(getTranslateMethod(), getCallOptions()), responseObserver);
        }

        /**
         * Returns at once; the single reply or the error is delivered later to responseObserver.
         */
        public void onlineTranslate(Speech2Text.RequestTranslate request,
                                    StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getOnlineTranslateMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class TranslateBlockingStub extends AbstractBlockingStub<TranslateBlockingStub> {
        private TranslateBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TranslateBlockingStub build(Channel channel, CallOptions callOptions) {
            return new TranslateBlockingStub(channel, callOptions);
        }

        public Speech2Text.Result onlineTranslate(Speech2Text.RequestTranslate request) {
            // Waits on the calling thread until the call ends; a failed call throws
            // StatusRuntimeException.
            return (Speech2Text.Result) ClientCalls.blockingUnaryCall(
                    getChannel(), getOnlineTranslateMethod(), getCallOptions(), request);
        }
    }

    public static final class TranslateFutureStub extends AbstractFutureStub<TranslateFutureStub> {
        private TranslateFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TranslateFutureStub build(Channel channel, CallOptions callOptions) {
            return new TranslateFutureStub(channel, callOptions);
        }

        /**
         * Each call opens a new ClientCall on the stub's channel with its current call options.
         */
        public ListenableFuture onlineTranslate(
                Speech2Text.RequestTranslate request) {
            // Returns at once; the result or failure arrives later through the future.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getOnlineTranslateMethod(), getCallOptions()), request);
        }
    }

    /**
     * These ids select the branch in MethodHandlers.invoke. They must stay distinct, and each must
     * match the invoke overload used for its call type.
     */
    private static final int METHODID_ONLINE_TRANSLATE = 0;
    private static final int METHODID_TRANSLATE = 1;

    /**
     * Implements all four server handler interfaces so that one class can back any call type. Only
     * the unary and bidirectional branches exist; any other id ends in an AssertionError.
     */
    public static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final TranslateImplBase serviceImpl;
        private final int methodId;

        public MethodHandlers(TranslateImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Reached only for unary calls. The cast holds because bindService registers this id
            // only with the OnlineTranslate descriptor and its RequestTranslate marshaller.
            switch (methodId) {
                case METHODID_ONLINE_TRANSLATE:
                    serviceImpl.onlineTranslate((Speech2Text.RequestTranslate) request,
                            responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // Reached only for the bidirectional Translate call. The observer it returns is handed
            // to gRPC to receive the client's stream.
            switch (methodId) {
                case METHODID_TRANSLATE:
                    return serviceImpl.translate(
                            responseObserver);
                default:
                    throw new AssertionError();
            }
        }
    }

}
