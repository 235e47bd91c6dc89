/*
 * Holds one batch of events with its id, the range of event ids it covers, its size and maximum
 * size, and a completeness flag; identity is the batch id alone.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final long batchId;
    public final List events;
    public final boolean complete;
    public final long startId;
    public final long endId;
    public final int size;
    public final int maxSize;

    public EventBatch(long batchId,ArrayList events,long startId,long endId,int size,int maxSize,boolean complete) {
        this.batchId = batchId;
        this.events = events;
        this.startId = startId;
        this.endId = endId;
        this.size = size;
        this.maxSize=maxSize;
        this.complete = complete;

    }

    /**
     * Counts events.size(), which can differ from the size field.
     */
    public final String toString() {
        return "tid = " + batchId + ",eventStartId = " + startId + ",eventCount = " + events.size();
    }
    /**
     * Compares batchId only, so batches with the same id but different events are equal, matching
     * hashCode.
     */
    public final boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (object instanceof EventBatch) {
            if (this.batchId != ((EventBatch) object).batchId) {
                z = false;
            }
            return z;
        }
        return false;

    }

    public final int hashCode() {
        // Folds the 64-bit id into 32 bits: batchId 0x100000002 gives 1 ^ 2 = 3.
        return (int) (batchId ^ (batchId >>> 32));
    }
}
