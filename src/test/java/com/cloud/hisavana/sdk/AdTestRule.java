package com.cloud.hisavana.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.net.NetStateManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.AdServer;
import app.core2.AppContextHolder;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the SDK on the test's app, against the local stand-in ad server for the given code seats.
 */
public final class AdTestRule extends ExternalResource {
    private final String[] codeSeats;
    public AdServer server;

    public AdTestRule(String... codeSeats) {
        this.codeSeats = codeSeats;
    }

    @Override
    protected void before() throws Throwable {
        server = new AdServer(codeSeats);
        System.setProperty("hisavana.host", server.baseUrl());
        AppContextHolder.appContext = null;
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The network receiver an earlier test's app registered is gone with that app.
        Field receiver = NetStateManager.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
        AdManager.AppId = "test-app";
    }

    @Override
    protected void after() {
        server.close();
        System.clearProperty("hisavana.host");
    }

    /** Runs the main looper until the condition holds (or 10 s pass); returns the condition. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return condition.getAsBoolean();
    }
}
