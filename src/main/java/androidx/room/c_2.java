/*
 * Serves as one callback object for several unrelated jobs: field a selects the job, and fields b
 * and c hold its two inputs, cast to whatever that job expects. As a critical section it deletes
 * stored events by id or records dropped-event counts. As a continuation it may re-dispatch a
 * messaging intent, removes a key from a tracker, or records a remote-config fetch outcome. As a
 * completion listener it passes an intent to its service. A selector paired with objects of the
 * wrong types fails with ClassCastException at the cast.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import config.FetchStatusStore;
import config.RemoteConfigFetcher;
import continuations.ResultMapper;
import events.DroppedEvent;
import events.EventRecorder;
import storage.EventDatabase;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class c_2 implements SynchronizationGuard.CriticalSection, OnCompleteListener, Continuation {
    /**
     * Chooses the branch in execute and then; onComplete does not read it.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Callers must pass b and c in the order the chosen branch casts them.
     */
    public c_2(int i, Object obj, Object value) {
        this.a = i;
        this.b = obj;
        this.c = value;
    }

    /**
     * Records how a fetch ended. When task.isSuccessful() holds, status -1 and the date are written under the
     * store's lock in one edit. Otherwise only an exception is recorded, as throttled or failed,
     * and a task with no exception leaves the store untouched.
     */
    private void a(Task task) {
        RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) this.b;
        Date date = (Date) this.c;
        int[] intervals = RemoteConfigFetcher.intervals;
        remoteConfigFetcher.getClass();
        if (task.isSuccessful()) {
            FetchStatusStore fetchStatusStore = remoteConfigFetcher.statusStore;
            synchronized (fetchStatusStore.lock) {
                SharedPreferences.Editor edit = fetchStatusStore.preferences.edit();
                edit.putInt("last_fetch_status", -1);
                edit.putLong("last_fetch_time_in_millis", date.getTime());
                edit.apply();
            }
            return;
        }
        Exception exception = task.getException();
        if (exception != null) {
            FetchStatusStore fetchStatusStore2 = remoteConfigFetcher.statusStore;
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                fetchStatusStore2.markThrottled();
            } else {
                fetchStatusStore2.markFailed();
            }
        }
    }

    @Override
    public Object execute() {
        switch (this.a) {
            case 2:
                EventRecorder eventRecorder = (EventRecorder) this.b;
                Iterable iterable = (Iterable) this.c;
                EventDatabase eventDatabase = (EventDatabase) eventRecorder.eventStore;
                eventDatabase.getClass();
                // An empty id collection runs no statement, so the table is left as is.
                if (iterable.iterator().hasNext()) {
                    eventDatabase.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventDatabase.toIdList(iterable)).execute();
                }
                return null;
            default:
                EventRecorder eventRecorder2 = (EventRecorder) this.b;
                Map map = (Map) this.c;
                eventRecorder2.getClass();
                // Each entry becomes one dropped-event record: the key names it, and its Integer
                // value, widened to long, is the count, tagged INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventDatabase) eventRecorder2.metricsStore).recordDroppedEvent(new DroppedEvent(key, count, reason));
                }
                return null;
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task's result and any failure are ignored; only the stored intent is passed to the
        // service.
        EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.b;
        Intent intent = (Intent) this.c;
        int flags = EnhancedIntentService.f;
        enhancedIntentService.a(intent);
    }

    @Override
    public Object then(Task task) {
        switch (this.a) {
            case 5:
                Context context = (Context) this.b;
                Intent intent = (Intent) this.c;
                // The body returns on its first pass, so the loop runs once.
                while (true) {
                    Object lock = com.google.firebase.messaging.i_2.c;
                    if (PlatformVersion.isAtLeastO()) {
                        // Only on Android O or newer, and only when the task's Integer result
                        // equals 402, is the intent dispatched again; otherwise the original task
                        // is returned unchanged.
                        if (((Integer) task.getResult()).intValue() == 402) {
                            return com.google.firebase.messaging.i_2.a(context, intent).continueWith(new com.google.firebase.messaging.g_2(2), new ResultMapper(3));
                        }
                    }
                    return task;
                }
            case 6:
                com.google.firebase.messaging.t_2 tracker = (com.google.firebase.messaging.t_2) this.c;
                String key = (String) this.b;
                // The map is edited under the tracker's own monitor, and the task passes through
                // unchanged.
                synchronized (tracker) {
                    tracker.b.remove(key);
                }
                return task;
            default:
                // Any other selector records the remote-config fetch result before passing the
                // task on.
                a(task);
                return task;
        }
    }

    /**
     * Fixes the selector at 6 and stores the key in b and the tracker in c, the reverse of the
     * argument order, to match the casts in then.
     */
    public c_2(com.google.firebase.messaging.t_2 tracker, String key) {
        this.a = 6;
        this.c = tracker;
        this.b = key;
    }
}
