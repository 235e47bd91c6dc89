/*
 * Process-wide static state: a copy-on-write listener list and a counter.
 */
package app.event;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventRegistry {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static int count;
}
