/*
 * Runs a ConfigManager against a local TrackingBackend. The first pull applies version 3 with
 * three entries. Advancing the main looper by PULL_INTERVAL_MS sends a second pull that carries
 * the version already held. A GlobalConfigTask fetch then makes the third request.
 */
package athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import athena.backend.TrackingBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the app config is fetched, applied and pulled again on schedule. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPullTest {
    @Test
    public void configIsAppliedAndPulledAgainAfterTheInterval() throws Exception {
        TrackingBackend backend = BackendRun.startBackend(0);
        BackendRun.configure(backend.getPort());
        ConfigManager manager = new ConfigManager(RuntimeEnvironment.getApplication(), 1001);
        manager.pullConfig();
        BackendRun.awaitConfig(manager);
        assertEquals(3, manager.getConfig().version);
        assertEquals(3, manager.getConfig().entries.size());

        // Advancing the looper clock by the interval runs the scheduled re-pull, and awaitConfig
        // waits for its result to be applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigManager.PULL_INTERVAL_MS));
        BackendRun.awaitConfig(manager);
        TaskResult global = new GlobalConfigTask("1001", 0).fetch();
        backend.stop();

        assertEquals(3, backend.received.size());
        // The re-pull asks for type 1001 and sends version 3, the one applied by the first pull.
        assertTrue(backend.received.get(1).uri, backend.received.get(1).uri.endsWith("type=1001&ver=3"));
        // The re-pull succeeded, so no retry is counted.
        assertEquals(0, manager.getConfig().retryTimes);
        // The global task, built with version 0, sends an empty type.
        assertTrue(backend.received.get(2).uri, backend.received.get(2).uri.endsWith("type=&ver=0"));
        assertEquals(TaskResult.CHANGED, global.status);
    }
}
