/*
 * Tests the upload path of ConfigManager and the pieces under it. One test uploads while no server
 * listens and checks that the batch is kept as a file in the fallback directory. It then starts
 * the backend on that same port and checks that a later upload sends both the kept batch and the
 * new one, leaving no file and no stored batch. Another test checks that TaskExecutor's pending
 * key map ends up empty when a task finishes while its caller is still inside execute. A third
 * traces how DbHelper.readBatches splits stored events by event id and size.
 */
package athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.event.DbHelper;
import app.event.EventBatch;
import app.tracking.TrackConfig;

import athena.backend.TrackingBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: tracked events are batched and uploaded; a failed upload is sent again. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private TrackingBackend backend;

    @After
    public void tearDown() {
        // backend stays null when a test never starts one.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void failedUploadIsKeptAndSentByTheNextUpload() throws Exception {
        int port = BackendRun.freePort();
        // Nothing listens on this port yet, so the first upload fails.
        BackendRun.configure(port);
        Context context = RuntimeEnvironment.getApplication();
        ConfigManager manager = new ConfigManager(context, 1001);
        File dir = new File(context.getFilesDir(), TrackConfig.fallbackData);

        manager.track(5001, new JSONObject().put("n", 1));
        manager.upload();
        BackendRun.awaitTasks(manager);
        String[] kept = dir.list();
        assertEquals(1, kept.length);
        // The kept file's name starts with f_, the type and the tid, and contains upload.
        assertTrue(kept[0], kept[0].startsWith("f_1001-5001-") && kept[0].contains("upload"));

        // This is the port the manager was configured with, so the next upload reaches this
        // backend.
        backend = BackendRun.startBackend(port);
        manager.track(5002, new JSONObject().put("n", 2));
        manager.upload();
        BackendRun.awaitTasks(manager);
        Set<Long> tids = new HashSet<>();
        for (TrackingBackend.Request request : backend.received) {
            tids.add(new JSONObject(request.body).getLong("tid"));
        }
        // The tids are gathered into a set, so the test does not depend on which batch was sent
        // first.
        assertEquals(Set.of(5001L, 5002L), tids);
        assertEquals(0, dir.list().length);
        assertTrue(((DbHelper) manager.store.store).readBatches(1001, 1000).isEmpty());
    }

    @Test
    public void aTaskThatEndsAtOnceLeavesItsKeyFree() throws Exception {
        // Only the manager's executor is used, and its inner thread pool's completed count shows
        // when the worker is done.
        TaskExecutor executor = new ConfigManager(RuntimeEnvironment.getApplication(), 1001).executor;
        Thread caller = Thread.currentThread();
        // This is the baseline completed count; it rises by one once the task ends.
        long done = executor.executor.getCompletedTaskCount();
        PrioritizedTask<Void> task = new PrioritizedTask<Void>() {
            // Counts reads of the key made on the calling thread only.
            private int callerReads;

            @Override
            public Void execute() {
                return null;
            }

            /** The caller's second read of the key waits (a second at most) for the worker to end the task. */
            @Override
            public String getTaskKey() {
                // All caller-thread reads happen inside execute. On the second of them the method
                // parks in 10 ms steps, up to 100 times, until the completed count moves, so the
                // worker ends the task before execute is done with the key.
                if (Thread.currentThread() == caller && ++callerReads == 2) {
                    for (int i = 0; i < 100 && executor.executor.getCompletedTaskCount() == done; i++) {
                        LockSupport.parkNanos(10_000_000L);
                    }
                }
                return "quick";
            }
        };

        assertTrue(executor.execute(task));
        // Waits up to 20 s for the task to be counted as completed.
        for (int i = 0; i < 2000 && executor.executor.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }
        // The key must be gone from pending even though the worker finished before execute
        // returned.
        assertTrue("no key is left pending", executor.pending.isEmpty());
    }

    @Test
    public void batchesSplitByEventIdAndSize() throws Exception {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        JSONObject event = new JSONObject().put("k", "v"); // 9 bytes
        // The first argument is the type that readBatches filters on and the second is the tid;
        // row ids 1 to 5 follow insertion order.
        db.insertEvent(1, 7, event);
        db.insertEvent(2, 7, event);
        db.insertEvent(1, 8, event);
        db.insertEvent(1, 7, event);
        db.insertEvent(1, 7, event);

        // The limit is 20 bytes and each event is 9, so two fit in one batch. Tid 7's rows 1 and 4
        // make the first batch, not complete; row 5 makes the second; tid 8's row 3 makes the
        // third. Row 2 has type 2 and is not read.
        ArrayList<EventBatch> batches = db.readBatches(1, 20);
        assertEquals(3, batches.size());
        assertBatch(batches.get(0), 7, 2, 1, 4, false);
        assertBatch(batches.get(1), 7, 1, 5, 5, true);
        assertBatch(batches.get(2), 8, 1, 3, 3, true);
    }

    private static void assertBatch(EventBatch batch, long tid, int count, long startId, long endId, boolean complete) {
        assertEquals(tid, batch.batchId);
        assertEquals(count, batch.events.size());
        assertEquals(startId, batch.startId);
        assertEquals(endId, batch.endId);
        assertEquals(complete, batch.complete);
        // No batch's size exceeds its maxSize.
        assertFalse(batch.size > batch.maxSize);
    }
}
