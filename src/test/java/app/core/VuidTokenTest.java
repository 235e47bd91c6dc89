/*
 * Checks the vuid token flow of VuidManager against a VuidGateway. setUp resets the module state
 * through VuidRun and installs a listener that records each callback as a string in heard. Each
 * refresh calls VuidManager.refreshToken and blocks until heard grows, so every assertion runs
 * only after a callback has fired. The tests cover fetching and reading back the token and vuid,
 * the bindingAppId field of the request, reuse of a stored token younger than five hours, and
 * three tries before a gateway error is reported.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callbacks.TokenCallback;
import server.VuidGateway;
import testutil.VuidRun;

/** The vuid token: fetched from the gateway by the module that the app's start initialized. */
@RunWith(RobolectricTestRunner.class)
public class VuidTokenTest {
    private static final long HOUR = 3600_000L;
    private final List<String> heard = new ArrayList<>();
    private VuidGateway gateway;
    private Application app;

    @Before
    public void setUp() throws Exception {
        gateway = VuidRun.gateway();
        VuidRun.reset();
        app = RuntimeEnvironment.getApplication();
        // The listener is a static field of VuidManager, so it is replaced before each test to
        // point at this test's heard list.
        VuidManager.listener = new TokenCallback() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onError(int code, String message) {
                heard.add(code + " " + message);
            }
        };
    }

    private void refresh() throws InterruptedException {
        // Waiting for growth past the current size means that a callback left over from an earlier
        // refresh cannot end the wait.
        int before = heard.size();
        VuidManager.refreshToken(new VuidCallback(app, 0));
        VuidRun.await(() -> heard.size() > before);
    }

    private SharedPreferences storage() {
        return VuidManager.getStorage2().prefs;
    }

    @Test
    public void tokenIsFetchedFromTheGatewayAndReadBack() throws Exception {
        assertTrue("the start initializes the module", VuidManager.initialized);
        refresh();

        assertEquals("[success]", heard.toString());
        String token = storage().getString("vTokenInfo", "");
        assertTrue(gateway.issued.contains(token));
        // Clearing the in-memory copies means the equality below can hold only if the getters load
        // the values again from storage.
        VuidManager.vToken = "";
        VuidManager.vuid = "";
        assertEquals(token, VuidManager.getVToken());
        assertEquals(16, VuidManager.getVuid().length());
    }

    @Test
    public void tokenRequestCarriesTheAppIdAsBindingAppId() throws Exception {
        refresh();
        assertEquals(app.getString(com.collo.translateapp.R.string.vuid_app_id), gateway.lastTokenRequest.getString("bindingAppId"));
        assertFalse(gateway.lastTokenRequest.has("bindingUid"));
    }

    @Test
    public void storedTokenIsReusedForFiveHoursThenRefreshed() throws Exception {
        refresh();
        String first = VuidManager.getVToken();
        int requests = gateway.requests.get();

        // Backdating the stored time to five hours minus one minute keeps the token fresh, so no
        // request reaches the gateway; the later backdate to five hours plus one minute makes it
        // stale.
        storage().edit().putLong("vTokenTime", System.currentTimeMillis() - 5 * HOUR + 60_000).commit();
        refresh();
        assertEquals(requests, gateway.requests.get());

        storage().edit().putLong("vTokenTime", System.currentTimeMillis() - 5 * HOUR - 60_000).commit();
        refresh();
        assertEquals(requests + 1, gateway.requests.get());
        String second = VuidManager.getVToken();
        assertNotEquals(first, second);
        assertEquals(second, storage().getString("vTokenInfo", ""));
        assertFalse("the old token is spent", gateway.issued.contains(first));
        // The refetch resets the stored time to now, well within the last hour.
        assertTrue(storage().getLong("vTokenTime", 0) > System.currentTimeMillis() - HOUR);
    }

    @Test
    public void gatewayErrorIsTriedThreeTimesThenReported() throws Exception {
        gateway.failing = true;
        int requests = gateway.requests.get();
        refresh();

        // While failing is set, one refresh call makes three gateway requests, and only then does
        // the listener get the gateway's code and message; getVToken stays empty.
        assertEquals(requests + 3, gateway.requests.get());
        assertEquals("[503 gateway unavailable]", heard.toString());
        assertEquals("", VuidManager.getVToken());
    }
}
