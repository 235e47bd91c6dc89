/*
 * Static holder for the shared Tracker; get returns null until it is set.
 */
package app.provider;

import athena.Tracker;

public final class TrackerHolder {
    /** Set by TrackerFactory.init(). */
    public static volatile Tracker tracker;

    private TrackerHolder() {
    }

    public static Tracker get() {
        return tracker;
    }
}
