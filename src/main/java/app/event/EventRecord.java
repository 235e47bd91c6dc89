/*
 * Mutable holder for one tracked event and its metadata; toString throws NullPointerException
 * until event is set.
 */
package app.event;

import org.json.JSONObject;

public final class EventRecord {
    public String type;
    public long duration;
    public long timestamp;
    public String extra;
    public JSONObject event;
    public int flags;
    public long tid;

    public final String toString() {
        return "tid = " + tid + ",event = " + event.toString();
    }
}
