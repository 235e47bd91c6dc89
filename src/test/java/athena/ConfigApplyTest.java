/*
 * Tests how a fetched app config is applied to the RemoteConfig a ConfigManager holds. Each test
 * builds a ConfigFetchTask over the manager's repository and listener, then runs a
 * ConfigUpdateRunnable on a given TaskResult on the test thread. Status 0 carries JSON to parse,
 * status 1 means unchanged and status 2 means failure. The tests check the version, pull time,
 * retry count, per-event-id settings and which events track accepts for the current gray range.
 */
package athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import app.tracking.ConfigSettings;
import app.tracking.RemoteConfig;
import app.tracking.SampleEntry;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules by which a fetched app config is applied (ConfigUpdateRunnable) and then used. */
@RunWith(RobolectricTestRunner.class)
public class ConfigApplyTest {
    /**
     * Two entries both list event id 11, so its settings are merged: the first entry gives cv, s,
     * ur and gmax, and the second adds gmin. The table maps only id 12 to a page name.
     */
    private static final String FETCHED = "{\"ver\":7,\"url\":\"u\",\"data\":["
            + "{\"cfg\":{\"cv\":2,\"s\":3,\"ur\":40,\"gmax\":50},\"tids\":[11]},"
            + "{\"cfg\":{\"gmin\":5},\"tids\":[12,11]}],\"table\":{\"12\":\"page\"}}";
    private ConfigManager manager;
    private RemoteConfig config;

    @Before
    public void setUp() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the main-thread tasks of the app's start run first
        // The backend is configured on a port from freePort, and this class starts no server on
        // it.
        BackendRun.configure(BackendRun.freePort());
        manager = new ConfigManager(RuntimeEnvironment.getApplication(), 1001);
        config = manager.getConfig();
    }

    private void apply(int status, String content) {
        // The task carries dimension 4 and a 1000 ms interval, which the first test reads back as
        // config.dimension and as the offset of nextPullTime.
        ConfigFetchTask task = new ConfigFetchTask(manager.repository, config.type, "1001", config.version,
                config, 4, 1000L, manager.listener);
        // run is called directly rather than posted, so the config can be asserted as soon as
        // apply returns.
        new ConfigUpdateRunnable(task, new TaskResult(status, content)).run();
    }

    @Test
    public void firstEntryGivesTheDefaultsAndLaterEntriesOverride() {
        // A nonzero count set beforehand shows that a successful apply resets retryTimes to 0.
        config.retryTimes = 2;
        long before = System.currentTimeMillis();
        apply(0, FETCHED);

        assertEquals(7, config.version);
        assertEquals(4, config.dimension);
        assertEquals(0, config.retryTimes);
        // The pull time must lie between the time before apply plus 1000 and the time now plus
        // 1000, so it is the apply time plus the task's interval.
        assertTrue(config.nextPullTime >= before + 1000L && config.nextPullTime <= System.currentTimeMillis() + 1000L);
        assertEquals(2, config.entries.size());
        ConfigSettings eleven = config.findEntryById(11).rule; // set by both entries, the last wins
        // cv and s arrive in minutes and are stored in milliseconds, so cv 2 becomes 120000.
        assertEquals(2 * 60000L, eleven.cvMillis);
        assertEquals(3 * 60000L, eleven.sMillis);
        assertEquals(40, eleven.rate);
        assertEquals(5, eleven.grayMin);
        assertEquals(50, eleven.grayMax);
        assertEquals("page", config.findEntryById(12).pageName);
        // Id 11 has no row in the table, so its page name stays null.
        assertNull(config.findEntryById(11).pageName);
    }

    @Test
    public void unchangedOnlyMovesThePullTimeAndFailureSchedulesARetry() {
        apply(0, FETCHED);
        // Status 1 leaves the version and entries from the earlier apply untouched.
        apply(1, null);
        assertEquals(7, config.version);
        assertEquals(2, config.entries.size());

        long pullTime = config.nextPullTime;
        // Status 2 raises retryTimes from 0 to 1, keeps nextPullTime, and posts a retry
        // RETRY_DELAY_MS ahead on the main looper.
        apply(2, null);
        // The retry is expected at exactly this uptime, read right after the failed apply.
        long retryAt = SystemClock.uptimeMillis() + ConfigManager.RETRY_DELAY_MS;
        assertEquals(1, config.retryTimes);
        assertEquals(pullTime, config.nextPullTime);
        // other start-up work on the main thread runs first; the next task left is the retry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigManager.RETRY_DELAY_MS - 1));
        assertEquals(retryAt, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void trackKeepsOnlyTheEventIdsTheConfigSamples() throws Exception {
        apply(0, "{\"ver\":1,\"data\":[{\"cfg\":{\"gmax\":50},\"tids\":[11]},{\"cfg\":{\"gmax\":100},\"tids\":[12]}]}");
        Athena.gaid = "a"; // hash 97 % 100 = 97
        try {
            assertFalse(manager.track(11, new JSONObject())); // gray range 0..50
            assertTrue(manager.track(12, new JSONObject())); // gray range 0..100
            assertTrue(manager.track(99, new JSONObject())); // not in the config
        } finally {
            Athena.gaid = null;
        }
        // Only the two accepted events, ids 12 and 99, are stored for type 1001; the event
        // rejected for id 11 never reaches the store.
        assertEquals(2, ((app.event.DbHelper) manager.store.store).readBatches(1001, 1000).size());
    }
}
