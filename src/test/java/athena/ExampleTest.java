/*
 * Runs the README flow end to end against a local TrackingBackend. It parses an SDK config
 * pointing at the backend's port, pulls the app config, tracks one event and uploads it. The
 * backend must then have seen exactly two requests: the config request, and the log POST whose
 * JSON body carries the tid and the tracked event.
 */
package athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.core2.AppContextHolder;
import app.tracking.TrackConfig;

import athena.backend.TrackingBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README example, run against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    @Test
    public void readmeExample() throws Exception {
        TrackingBackend backend = BackendRun.startBackend(0);
        BackendRun.reset();
        Context context = RuntimeEnvironment.getApplication();
        String sdkConfigJson = BackendRun.sdkConfig(backend.getPort());

        // README example
        AppContextHolder.init(context);
        TrackConfig.parseConfig(sdkConfigJson);
        ConfigManager athena = new ConfigManager(context, 1001);
        athena.pullConfig();
        BackendRun.awaitConfig(athena);
        athena.track(5001, new JSONObject().put("event", "app_open"));
        athena.upload();
        // awaitTasks waits for the queued upload to finish, so the backend is stopped only after
        // both requests have arrived.
        BackendRun.awaitTasks(athena);

        backend.stop();
        assertEquals(3, athena.getConfig().version);
        // The config served by the backend maps id 5001 to the page name app_open.
        assertEquals("app_open", athena.getConfig().findEntryById(5001).pageName);
        assertEquals(2, backend.received.size());
        assertTrue(backend.received.get(0).uri.startsWith("/athena/config/v2?appid=1001"));
        TrackingBackend.Request upload = backend.received.get(1);
        // The upload goes out as a POST to the log path with app id 1001.
        assertEquals("POST /athena/v2/log 1001", upload.method + " " + upload.uri + " " + upload.appId);
        JSONObject body = new JSONObject(upload.body);
        assertEquals(5001, body.getLong("tid"));
        assertEquals("app_open", body.getJSONArray("events").getJSONObject(0).getString("event"));
    }
}
