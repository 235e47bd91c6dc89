/*
 * Checks TrackConfig.parseConfig on a fixed JSON of hosts, paths and keys. The upload and base
 * URLs are built from the online hosts, and from the test hosts once the debug.athena.test_mode
 * property is true. The AES key is generated once and kept across parses, and the w value is used
 * as the key after athena_def is stored as 1.
 */
package athena;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.core2.AppContextHolder;
import app.tracking.TrackConfig;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** Job 1: the SDK config gives the hosts, keys and URLs. */
@RunWith(RobolectricTestRunner.class)
public class TrackConfigTest {
    private static final String CONFIG = "{\"d\":\"dev.host\",\"tu\":\"test.host\",\"tc\":\"test.cdn\","
            + "\"ou\":\"online.host\",\"oc\":\"online.cdn\",\"c\":\"cdn.host\",\"g\":\"/gw/\",\"u\":\"/api/v2/log\","
            + "\"fc\":\"fc\",\"fd\":\"fd\",\"fe\":\"fe\",\"w\":\"0123456789abcdef\",\"iv\":\"fedcba9876543210\"}";

    @Before
    public void setUp() {
        BackendRun.reset();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void urlsComeFromTheParsedHostsAndTheDebugTestMode() throws Exception {
        TrackConfig.parseConfig(CONFIG);
        // The URL path is /api/v3/log even though u holds /api/v2/log.
        assertEquals("https://online.host/api/v3/log", TrackConfig.getUploadUrl());
        assertEquals("https://online.cdn", TrackConfig.getBaseUrl(false));
        // gatewayUrl is the g value followed by v2.
        assertEquals("/gw/v2", TrackConfig.gatewayUrl);

        // Nothing is parsed again, so the URL getters read the property on each call and now yield
        // the test hosts.
        ShadowSystemProperties.override("debug.athena.test_mode", "true");
        assertEquals("https://test.host/api/v3/log", TrackConfig.getUploadUrl());
        assertEquals("https://test.cdn", TrackConfig.getBaseUrl(false));
    }

    @Test
    public void aesKeyIsGeneratedOnceThenReusedUnlessTurnedOff() throws Exception {
        TrackConfig.parseConfig(CONFIG);
        byte[] generated = TrackConfig.aesKey;
        assertEquals(16, generated.length);
        // The generated key differs from secretKey.
        assertFalse(Arrays.equals(TrackConfig.secretKey, generated));
        TrackConfig.parseConfig(CONFIG);
        // A second parse keeps the key from the first instead of generating a new one.
        assertArrayEquals(generated, TrackConfig.aesKey);

        // Storing athena_def as 1 makes the next parse use the bytes of w as the key.
        AthenaStorage.getInstance(RuntimeEnvironment.getApplication()).putInt("athena_def", 1);
        TrackConfig.parseConfig(CONFIG);
        assertArrayEquals("0123456789abcdef".getBytes(), TrackConfig.aesKey);
    }
}
