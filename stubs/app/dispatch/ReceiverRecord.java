// Stand-in for the private receiver record of androidx LocalBroadcastManager (see
// NetworkEventDispatcher): a registered receiver, and whether it was unregistered.
package app.dispatch;

import android.content.BroadcastReceiver;

public final class ReceiverRecord {
    public final BroadcastReceiver receiver;
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
