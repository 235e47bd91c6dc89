/*
 * Holds the SDK logger and builds the process-wide Tracker in TrackerHolder on first need.
 */
package athena;

import app.provider.TrackerHolder;

public final class TrackerFactory {
    public static final Athena.Logger logger = Athena.logger;

    private TrackerFactory() {
    }

    /** Creates the process's tracker once. */
    public static synchronized void init() {
        // The class lock keeps concurrent first calls from building two Trackers.
        if (TrackerHolder.tracker == null) {
            TrackerHolder.tracker = new Tracker();
        }
    }
}
