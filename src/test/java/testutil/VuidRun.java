package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.core.VuidManager;
import prefs.PrefsHelper;
import server.VuidGateway;

/**
 * The vuid module under test: one stand-in gateway for the test run (the module reads its
 * address once), and the module's static state cleared for each test's fresh application.
 */
public final class VuidRun {
    private static VuidGateway gateway;

    private VuidRun() {
    }

    public static synchronized VuidGateway gateway() throws IOException {
        if (gateway == null) {
            gateway = new VuidGateway();
            System.setProperty("vuid.gateway", gateway.baseUrl());
        }
        gateway.failing = false;
        return gateway;
    }

    /** Forgets what an earlier test's application left in the module's static state. */
    public static void reset() {
        PrefsHelper.instances.clear();
        VuidManager.vToken = "";
        VuidManager.vuid = "";
        VuidManager.retryCount = 0;
        VuidManager.listener = null;
        VuidManager.helper.pending.clear();
    }

    /** Runs the main looper until the condition holds (token answers are delivered there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
