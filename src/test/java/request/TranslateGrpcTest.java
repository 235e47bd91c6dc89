/*
 * Tests the generated TranslateGrpc client against TranslateService on a local port, with a fresh
 * server and plaintext channel built before each test and shut down after it. The first test sends
 * unary calls through blocking, future and async stubs and a bidirectional stream through the
 * async stub, then checks the translated texts and the source language the results report. The
 * second test checks that an INVALID_ARGUMENT status reaches blocking and future callers as their
 * own exception types. It also checks that a service overriding nothing answers UNIMPLEMENTED.
 * Answers gathers async results and waits on a latch until the call ends.
 */
package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.grpc.InsecureServerCredentials;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import server.TranslateService;

public class TranslateGrpcTest {
    private Server server;
    private ManagedChannel channel;

    @Before
    public void startTheStandIn() throws Exception {
        server = TranslateService.serve();
        // The channel connects to the port the returned server reports, so serve() has to hand
        // back a started server that accepts calls without TLS.
        channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
    }

    @After
    public void stopTheStandIn() throws Exception {
        // shutdownNow cancels any call still open, and each wait is capped at five seconds so a
        // stuck shutdown cannot hang the run.
        channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }

    /**
     * The texts become the repeated text field in the order given; no texts gives an empty list.
     */
    private static Speech2Text.RequestTranslate request(String source, String target, String... texts) {
        return Speech2Text.RequestTranslate.newBuilder().setSource(source).setTarget(target).addAllText(Arrays.asList(texts)).build();
    }

    /** Collects what a call answers on its observer. */
    private static final class Answers implements StreamObserver<Speech2Text.Result> {
        final List<Speech2Text.Result> results = new ArrayList<>();
        /**
         * A count of one suffices because a call ends with either onError or onCompleted.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Stays null when the call completes normally; it is read only after await, whose latch
         * makes the write visible to the test thread.
         */
        Throwable error;

        @Override
        public void onNext(Speech2Text.Result result) {
            results.add(result);
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done.countDown();
        }

        @Override
        public void onCompleted() {
            done.countDown();
        }

        Answers await() throws InterruptedException {
            // Fails the test if neither onError nor onCompleted arrives within ten seconds;
            // returning this allows unary.await().results.
            assertTrue("the call did not end", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void blockingFutureAndAsyncStubsTranslate() throws Exception {
        Speech2Text.Result blocking = TranslateGrpc.newBlockingStub(channel).onlineTranslate(request("en", "es", "Good morning", "my dog"));
        Speech2Text.Result future = (Speech2Text.Result) TranslateGrpc.newFutureStub(channel).onlineTranslate(request("es", "en", "el gato")).get(10, TimeUnit.SECONDS);
        Answers unary = new Answers();
        // The empty source is deliberate: the result reports "en" (checked below), so the service
        // fills in the source itself.
        TranslateGrpc.newStub(channel).onlineTranslate(request("", "es", "I love coffee"), unary);
        Answers stream = new Answers();
        StreamObserver<Speech2Text.RequestTranslate> requests = TranslateGrpc.newStub(channel).translate(stream);
        requests.onNext(request("en", "es", "water"));
        requests.onNext(request("es", "en", "pan", "leche"));
        // Half-closes the request side; only then can the server complete the stream and release
        // the latch.
        requests.onCompleted();

        // The expected texts assume word-by-word replacement that leaves unknown words such as
        // "my" as they are.
        assertEquals(Arrays.asList("Bueno mañana", "my perro"), blocking.getTranslateList());
        assertEquals(Arrays.asList("the cat"), future.getTranslateList());
        assertEquals("es", future.getSource());
        assertEquals(Arrays.asList("Yo amo café"), unary.await().results.get(0).getTranslateList());
        assertEquals("en", unary.results.get(0).getSource());
        stream.await();
        // Null means the stream ended through onCompleted; the two results then arrive one per
        // request, in order.
        assertEquals(null, stream.error);
        assertEquals(Arrays.asList("agua"), stream.results.get(0).getTranslateList());
        assertEquals(Arrays.asList("bread", "milk"), stream.results.get(1).getTranslateList());
    }

    @Test
    public void failedCallsReachEachStubsCaller() throws Exception {
        try {
            TranslateGrpc.newBlockingStub(channel).onlineTranslate(request("en", "", "hello"));
            fail("no target was translated");
        } catch (StatusRuntimeException expected) {
            assertEquals(Status.Code.INVALID_ARGUMENT, expected.getStatus().getCode());
        }
        try {
            TranslateGrpc.newFutureStub(channel).onlineTranslate(request("en", "", "hello")).get(10, TimeUnit.SECONDS);
            fail("no target was translated");
        } catch (ExecutionException expected) {
            // The future wraps the failure in an ExecutionException, so the status is taken from
            // its cause.
            assertEquals(Status.Code.INVALID_ARGUMENT, Status.fromThrowable(expected.getCause()).getCode());
        }

        // A service that overrides nothing answers both methods as unimplemented.
        Server bare = OkHttpServerBuilder.forPort(new InetSocketAddress("localhost", 0), InsecureServerCredentials.create())
                .addService(new TranslateGrpc.TranslateImplBase() { }.bindService()).build().start();
        // Port 0 lets the system choose a free port, which getPort reads back after start.
        ManagedChannel bareChannel = ManagedChannelBuilder.forAddress("localhost", bare.getPort()).usePlaintext().build();
        try {
            Answers unary = new Answers();
            TranslateGrpc.newStub(bareChannel).onlineTranslate(request("en", "es", "hello"), unary);
            Answers stream = new Answers();
            // The stream is never half-closed; the UNIMPLEMENTED answer ends the call on its own.
            TranslateGrpc.newStub(bareChannel).translate(stream).onNext(request("en", "es", "hello"));

            assertEquals(Status.Code.UNIMPLEMENTED, Status.fromThrowable(unary.await().error).getCode());
            assertEquals(Status.Code.UNIMPLEMENTED, Status.fromThrowable(stream.await().error).getCode());
        } finally {
            // Runs in finally so this extra server and channel close even when an assertion fails,
            // since the @After method only stops the main pair.
            bareChannel.shutdownNow();
            bare.shutdownNow();
        }
    }
}
