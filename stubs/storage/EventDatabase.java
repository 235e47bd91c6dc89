// Stand-in for datatransport's SQLite event store (its database access is private in
// transport-runtime): the database, the id-list format of its DELETE statements and the record of
// dropped events.
package storage;

import android.database.sqlite.SQLiteDatabase;

import events.DroppedEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventDatabase {
    private final SQLiteDatabase database;
    public final List<DroppedEvent> droppedEvents = new ArrayList<>();

    public EventDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** "(1, 2, 3)" for the ids 1, 2 and 3. */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append(')').toString();
    }

    public synchronized void recordDroppedEvent(DroppedEvent event) {
        droppedEvents.add(event);
    }
}
