package athena;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core2.AppContextHolder;
import app.tracking.TrackConfig;

import athena.backend.TrackingBackend;

import java.net.ServerSocket;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.RuntimeEnvironment;

/** Runs the SDK against the stand-in backend on this machine. */
final class BackendRun {
    private BackendRun() {
    }

    /** The SDK config with every host at localhost:port. */
    static String sdkConfig(int port) {
        String host = "localhost:" + port;
        return "{\"d\":\"" + host + "\",\"tu\":\"" + host + "\",\"tc\":\"" + host + "\",\"ou\":\"" + host
                + "\",\"oc\":\"" + host + "\",\"c\":\"" + host + "\",\"g\":\"/athena/config/\","
                + "\"u\":\"/athena/v2/log\",\"fc\":\"athena_fc\",\"fd\":\"athena_fd\",\"fe\":\"athena_fe\","
                + "\"w\":\"0123456789abcdef\",\"iv\":\"fedcba9876543210\"}";
    }

    /** Forgets the SDK state of earlier tests (their app is gone). */
    static void reset() {
        AppContextHolder.appContext = null;
        AppContextHolder.initialized = false;
        EventStore.instance = null;
    }

    /** Fresh SDK state in this test's app, configured for the given port. */
    static void configure(int port) throws Exception {
        reset();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        TrackConfig.parseConfig(sdkConfig(port));
    }

    static TrackingBackend startBackend(int port) throws Exception {
        TrackingBackend backend = new TrackingBackend(port);
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.clientSocketFactory());
        return backend;
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the queued config pulls are applied. */
    static void awaitConfig(ConfigManager manager) throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        while (manager.repository.pendingCount.get() > 0 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the SDK's network queue is empty. */
    static void awaitTasks(ConfigManager manager) throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!manager.executor.pending.isEmpty() && System.nanoTime() < end) {
            Thread.sleep(10);
        }
    }
}
