package request;

import androidx.lifecycle.k0_2;

import app.core2.Analytics;

import com.google.common.util.concurrent.o0_2;
import com.google.protobuf.ExtensionRegistryLite;

import proto.NetworkEventDispatcher;
import proto.ProtoMarshaller;

import io.grpc.MethodDescriptor$MethodType;
import io.grpc.e2_2;
import io.grpc.f2_2;
import io.grpc.f_2;
import io.grpc.g_2;
import io.grpc.h_2;
import io.grpc.k1_2;
import io.grpc.l1_2;
import io.grpc.n1_2;
import io.grpc.r0_2;
import io.grpc.stub.a_2;
import io.grpc.stub.d_2;
import io.grpc.stub.j_2;
import io.grpc.stub.k_2;
import io.grpc.stub.l_2;
import io.grpc.stub.m_2;
import io.grpc.stub.n_2;
import io.grpc.stub.o_2;

import java.util.logging.Logger;

/**
 * Client stubs and server binding for the request.Translate service; each method descriptor is
 * built once, on first use, and shared.
 */
public final class TranslateGrpc {

    private TranslateGrpc() {
    }

    public static final String SERVICE_NAME = "request.Translate";

    // Static method descriptors that strictly reflect the proto.
    private static volatile n1_2 getOnlineTranslateMethod;

    public static n1_2 getOnlineTranslateMethod() {
        n1_2 getOnlineTranslateMethod;
        // Reading the volatile field once into a local keeps the fast path to a single volatile
        // read; the second check under the class lock lets only one thread build the descriptor.
        if ((getOnlineTranslateMethod = TranslateGrpc.getOnlineTranslateMethod) == null) {
            synchronized (TranslateGrpc.class) {
                if ((getOnlineTranslateMethod = TranslateGrpc.getOnlineTranslateMethod) == null) {
                    l1_2 builder = n1_2.b();
                    builder.c = MethodDescriptor$MethodType.UNARY;
                    builder.d = n1_2.a(
                            "request.Translate", "OnlineTranslate");
                    builder.e = true;
                    Speech2Text.RequestTranslate requestDefault =
                            Speech2Text.RequestTranslate.getDefaultInstance();
                    ExtensionRegistryLite registry = NetworkEventDispatcher.extensionRegistry;
                    builder.a = new ProtoMarshaller(requestDefault);
                    builder.b = new ProtoMarshaller(
                            Speech2Text.Result.getDefaultInstance());
                    TranslateGrpc.getOnlineTranslateMethod = getOnlineTranslateMethod = builder.a();
                }
            }
        }
        return getOnlineTranslateMethod;
    }

    private static volatile f2_2 serviceDescriptor;

    public static f2_2 getServiceDescriptor() {
        // Same lazy pattern as the method getters; both methods are registered here, so a new
        // method must be added to this builder too.
        f2_2 result = serviceDescriptor;
        if (result == null) {
            synchronized (TranslateGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    r0_2 builder = new r0_2(SERVICE_NAME);
                    builder.c(getTranslateMethod());
                    builder.c(getOnlineTranslateMethod());
                    serviceDescriptor = result = new f2_2(builder);
                }
            }
        }
        return result;
    }

    // Static method descriptors that strictly reflect the proto.
    private static volatile n1_2 getTranslateMethod;

    public static n1_2 getTranslateMethod() {
        n1_2 getTranslateMethod;
        if ((getTranslateMethod = TranslateGrpc.getTranslateMethod) == null) {
            synchronized (TranslateGrpc.class) {
                if ((getTranslateMethod = TranslateGrpc.getTranslateMethod) == null) {
                    l1_2 builder = n1_2.b();
                    builder.c = MethodDescriptor$MethodType.BIDI_STREAMING;
                    builder.d = n1_2.a(
                            "request.Translate", "Translate");
                    builder.e = true;
                    Speech2Text.Result requestDefault =
                            Speech2Text.Result.getDefaultInstance();
                    ExtensionRegistryLite registry = NetworkEventDispatcher.extensionRegistry;
                    builder.a = new ProtoMarshaller(requestDefault);
                    builder.b = new ProtoMarshaller(
                            Speech2Text.RequestTranslate.getDefaultInstance());
                    TranslateGrpc.getTranslateMethod = getTranslateMethod = builder.a();
                }
            }
        }
        return getTranslateMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static TranslateStub newStub(g_2 channel) {
        // Every stub copy is created through the factory here, so a copy keeps the stub's own
        // type.
        return (TranslateStub) a_2.newStub(
                new d_2() {

                    @Override
                    public TranslateStub newStub(g_2 channel, f_2 callOptions) {
                        return new TranslateStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static TranslateBlockingStub newBlockingStub(g_2 channel) {
        return (TranslateBlockingStub) io.grpc.stub.b_2.newStub(
                new d_2() {

                    @Override
                    public TranslateBlockingStub newStub(g_2 channel, f_2 callOptions) {
                        return new TranslateBlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static TranslateFutureStub newFutureStub(g_2 channel) {
        return (TranslateFutureStub) io.grpc.stub.c_2.newStub(
                new d_2() {

                    @Override
                    public TranslateFutureStub newStub(g_2 channel, f_2 callOptions) {
                        return new TranslateFutureStub(channel, callOptions);
                    }
                }, channel);
    }

    public static abstract class TranslateImplBase {

        /**
         * Default reports the call as unimplemented; subclasses override this to handle the
         * stream.
         */
        public o_2 translate(
                o_2 responseObserver) {
            Analytics.unimplementedCall(getTranslateMethod(), responseObserver);
            return new retrofit2.a_2();
        }

        public void onlineTranslate(Speech2Text.RequestTranslate request,
                                    o_2 responseObserver) {
            Analytics.unimplementedCall(getOnlineTranslateMethod(), responseObserver);
        }

        /**
         * Each method is bound to a MethodHandlers carrying its METHODID, which invoke switches
         * on.
         */
        public final e2_2 bindService() {
            r0_2 builder = new r0_2(getServiceDescriptor());
            builder.f(
                    getTranslateMethod(),
                    new k0_2(0,
                            new MethodHandlers<
                                    Speech2Text.RequestTranslate,
                                    Speech2Text.Result>(
                                    this, METHODID_TRANSLATE), true));
            builder.f(
                    getOnlineTranslateMethod(),
                    new k0_2(1,
                            new MethodHandlers<
                                    Speech2Text.RequestTranslate,
                                    Speech2Text.Result>(
                                    this, METHODID_ONLINE_TRANSLATE), false));
            return builder.j();
        }
    }

    public static final class TranslateStub extends a_2 {
        private TranslateStub(g_2 channel, f_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TranslateStub build(g_2 channel, f_2 callOptions) {
            return new TranslateStub(channel, callOptions);
        }

        public o_2 translate(
                o_2 responseObserver) {
            // Bidirectional call: the caller sends on the returned observer and gets results on
            // responseObserver.
            return n_2.a(
                    getChannel().h(getTranslateMethod(), getCallOptions()), responseObserver);
        }

        public void onlineTranslate(Speech2Text.RequestTranslate request,
                                    o_2 responseObserver) {
            h_2 call = getChannel().h(getOnlineTranslateMethod(), getCallOptions());
            Logger logger = n_2.a;
            j_2 listener = new j_2(responseObserver, new io.grpc.stub.g_2(call, false));
            // The call is started with its listener and an empty k1_2 before the single request is
            // sent, and c() is called only after that one message.
            call.s(listener, new k1_2());
            listener.e();
            try {
                call.p(request);
                call.c();
                return;
            } catch (RuntimeException e) {
                // Failures while sending are passed to n_2.b together with the call; the throw
                // after it is only reached if that call returns.
                n_2.b(call, e);
                throw null;
            } catch (Error e) {
                n_2.b(call, e);
                throw null;
            }
        }
    }

    public static final class TranslateBlockingStub extends io.grpc.stub.b_2 {
        private TranslateBlockingStub(g_2 channel, f_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TranslateBlockingStub build(g_2 channel, f_2 callOptions) {
            return new TranslateBlockingStub(channel, callOptions);
        }

        public Speech2Text.Result onlineTranslate(Speech2Text.RequestTranslate request) {
            g_2 channel = getChannel();
            n1_2 method = getOnlineTranslateMethod();
            f_2 callOptions = getCallOptions();
            Logger logger = n_2.a;
            l_2 executor = new l_2();
            // Blocking calls get their own options copy marked BLOCKING with this per-call
            // executor; the stub's shared call options are left unchanged.
            f_2 blockingOptions = callOptions.b(n_2.b, k_2.BLOCKING);
            f_2 executorOptions = new f_2(blockingOptions);
            executorOptions.b = executor;
            h_2 call = channel.h(method, executorOptions);
            boolean interrupted = false;
            Object result;
            try {
                io.grpc.stub.h_2 future = new io.grpc.stub.h_2(call);
                m_2 listener = new m_2(future);
                call.s(listener, new k1_2());
                listener.e();
                try {
                    call.p(request);
                    call.c();
                } catch (RuntimeException e) {
                    n_2.b(call, e);
                    throw null;
                } catch (Error e) {
                    n_2.b(call, e);
                    throw null;
                }
                // The call's callbacks are handed to this executor, so nothing completes the
                // future unless this loop keeps running them on the calling thread until the
                // future is done.
                while (!future.isDone()) {
                    try {
                        // Lets the compiler accept the InterruptedException catch below.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        executor.c();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        call.a("Thread interrupted", e);
                    }
                }
                // Reached only once the loop has seen the future done.
                result = n_2.c(future);
            } catch (RuntimeException e) {
                n_2.b(call, e);
                throw null;
            } catch (Error e) {
                n_2.b(call, e);
                throw null;
            } finally {
                // The interrupt flag was consumed by the wait, so it is set again here, on success
                // and on failure, so the caller still sees it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return (Speech2Text.Result) result;
        }
    }

    public static final class TranslateFutureStub extends io.grpc.stub.c_2 {
        private TranslateFutureStub(g_2 channel, f_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TranslateFutureStub build(g_2 channel, f_2 callOptions) {
            return new TranslateFutureStub(channel, callOptions);
        }

        public o0_2 onlineTranslate(
                Speech2Text.RequestTranslate request) {
            h_2 call = getChannel().h(getOnlineTranslateMethod(), getCallOptions());
            Logger logger = n_2.a;
            io.grpc.stub.h_2 future = new io.grpc.stub.h_2(call);
            m_2 listener = new m_2(future);
            call.s(listener, new k1_2());
            listener.e();
            try {
                call.p(request);
                call.c();
                // Returns at once; the result or failure arrives later through the listener
                // attached to this future.
                return future;
            } catch (RuntimeException e) {
                n_2.b(call, e);
                throw null;
            } catch (Error e) {
                n_2.b(call, e);
                throw null;
            }
        }
    }

    /**
     * These ids are only switched on in MethodHandlers; they must stay distinct.
     */
    private static final int METHODID_ONLINE_TRANSLATE = 0;
    private static final int METHODID_TRANSLATE = 1;

    /**
     * Routes a call to the service by method id; each invoke overload accepts only its own id and
     * throws AssertionError for any other.
     */
    public static final class MethodHandlers<Req, Resp> {
        private final TranslateImplBase serviceImpl;
        private final int methodId;

        public MethodHandlers(TranslateImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        public void invoke(Req request, o_2 responseObserver) {
            switch (methodId) {
                case METHODID_ONLINE_TRANSLATE:
                    serviceImpl.onlineTranslate((Speech2Text.RequestTranslate) request,
                            responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @SuppressWarnings("unchecked")
        public o_2 invoke(
                o_2 responseObserver) {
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
