// Stand-in for the private state of androidx LocalBroadcastManager (served, but the fields that
// app.dispatch.MessageDispatcher type 0 reads while delivering pending broadcasts are private):
// its lock, its queue of pending broadcasts and its application context.
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class NetworkEventDispatcher {
    public final Object lock = new Object();
    public final ArrayList<BroadcastRecord> pendingBroadcasts = new ArrayList<>();
    public final Context appContext;

    public NetworkEventDispatcher(Context appContext) {
        this.appContext = appContext;
    }

    /** One pending broadcast: its intent and the receivers it goes to. */
    public static final class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
