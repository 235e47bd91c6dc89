// Stand-in for datatransport's Uploader (its event and client-health stores are private in
// transport-runtime): the two stores that androidx.room.c_2 works on.
package events;

public class EventRecorder {
    public Object eventStore;
    public Object metricsStore;
}
