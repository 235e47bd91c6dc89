/*
 * Collects an event name, tracking id and parameter Bundle; submit writes them as one text line to
 * Athena.log.
 */
package tracking;

import android.os.Bundle;

import athena.Athena;

/** One tracking event of the vuid module (name, tracking id, parameters), handed to Athena. */
public final class VuidRequest {
    public final String eventName;
    public final int tid;
    public Bundle data = new Bundle();

    public VuidRequest(String eventName, int tid) {
        this.eventName = eventName;
        this.tid = tid;
    }

    public VuidRequest setData(Bundle data) {
        this.data = data;
        return this;
    }

    public void submit() {
        // Builds the line as the name, then tid, then each key=value in keySet order, e.g. token
        // tid=5 code=0.
        StringBuilder line = new StringBuilder(eventName).append(" tid=").append(tid);
        for (String key : data.keySet()) {
            line.append(' ').append(key).append('=').append(data.get(key));
        }
        Athena.log(line.toString());
    }
}
