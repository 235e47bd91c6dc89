// Stand-in for one dropped-events record of datatransport's event store: log source, count, reason.
package events;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEvent {
    public final String logSource;
    public final long count;
    public final LogEventDropped.Reason reason;

    public DroppedEvent(String logSource, long count, LogEventDropped.Reason reason) {
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }
}
