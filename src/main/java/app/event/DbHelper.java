/*
 * Keeps SDK configs, app infos and tracked events in one SQLite database. Configs and app infos
 * share an app's APPID_CONFIG row, and upsert writes each to its own column. Events are appended
 * with insertEvent, read back in size-limited batches with readBatches and removed with
 * deleteEvents. Every database error comes out as StorageException.
 */
package app.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.callback.PreferencesProvider;
import app.tracking.RemoteConfig;

import com.transsion.athena.data.TrackData.Table;
import com.transsion.ga.StorageException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The SDK's database: the app configs and app infos (APPID_CONFIG, one row per app) and the
 * tracked events (EVENTS) waiting to be batched.
 */
public final class DbHelper {
    static final String NAME = "athena.db";
    public final OpenHelper openHelper;

    public DbHelper(Context context) {
        openHelper = new OpenHelper(context);
    }

    /** Stores the config under its type; without override, a stored one is kept. */
    public void saveConfig(Table table, RemoteConfig config, boolean override) throws StorageException {
        ContentValues values = new ContentValues();
        values.put("config", config.toJson());
        // Only the config column is set, so an update leaves the row's app_info as it was, and a
        // new row starts with app_info null.
        upsert(table, config.type, values, override);
    }

    /** Stores the app info under its code. */
    public void updateAppInfo(Table table, AppInfo info) throws StorageException {
        ContentValues values = new ContentValues();
        values.put("app_info", info.json);
        upsert(table, info.code, values, true);
    }

    private void upsert(Table table, long appId, ContentValues values, boolean override) throws StorageException {
        try {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            String[] args = {String.valueOf(appId)};
            // With override, an existing row is updated and the method stops; when no row matched,
            // or without override, it falls through to the insert.
            if (override && db.update(table.name(), values, "appid = ?", args) > 0) {
                return;
            }
            // appid is added only for the insert; because it is the primary key, CONFLICT_IGNORE
            // makes the insert do nothing when the row exists, so without override the stored
            // value is kept.
            values.put("appid", appId);
            db.insertWithOnConflict(table.name(), null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (RuntimeException e) {
            throw new StorageException(e);
        }
    }

    /** Deletes the rows of the given app ids (Long values). */
    public void deleteEvents(Table table, ArrayList appIds, PreferencesProvider listener) throws StorageException {
        // An empty list returns early because "appid IN ()" is not valid SQL.
        if (appIds.isEmpty()) {
            return;
        }
        StringBuilder where = new StringBuilder("appid IN (");
        String[] args = new String[appIds.size()];
        // One placeholder per id: for example, ids [3, 7] give "appid IN (?,?)" with args {"3",
        // "7"}.
        for (int i = 0; i < args.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(appIds.get(i));
        }
        try {
            openHelper.getWritableDatabase().delete(table.name(), where.append(')').toString(), args);
        } catch (RuntimeException e) {
            throw new StorageException(e);
        }
    }

    public void insertEvent(long appId, long tid, JSONObject event) throws StorageException {
        ContentValues values = new ContentValues();
        values.put("appid", appId);
        values.put("tid", tid);
        values.put("event", event.toString());
        try {
            openHelper.getWritableDatabase().insertOrThrow(Table.EVENTS.name(), null, values);
        } catch (RuntimeException e) {
            throw new StorageException(e);
        }
    }

    /**
     * The app's stored events in batches: per event id in the order tracked, each batch holding
     * events of at most maxSize bytes (at least one event); complete marks the last batch of an
     * id.
     */
    public ArrayList<EventBatch> readBatches(long appId, int maxSize) throws StorageException {
        ArrayList<EventBatch> batches = new ArrayList<>();
        try (Cursor cursor = openHelper.getReadableDatabase().query(Table.EVENTS.name(),
                new String[]{"_id", "tid", "event"}, "appid = ?", new String[]{String.valueOf(appId)},
                null, null, "tid, _id")) {
            ArrayList<EventRecord> events = new ArrayList<>();
            long startId = 0;
            long endId = 0;
            int size = 0;
            while (cursor.moveToNext()) {
                EventRecord record = new EventRecord();
                record.tid = cursor.getLong(1);
                record.event = new JSONObject(cursor.getString(2));
                // Sizes are counted in UTF-8 bytes of the stored JSON text.
                int length = cursor.getString(2).getBytes(StandardCharsets.UTF_8).length;
                boolean sameTid = !events.isEmpty() && events.get(0).tid == record.tid;
                // A batch closes when the event id changes (complete true) or when the next event
                // would push it past maxSize (complete false). With maxSize 100, tid 1 sizes 60
                // and 50, then one tid 2 event, the batches are [60] incomplete, [50] complete,
                // then tid 2's batch.
                if (!events.isEmpty() && (!sameTid || size + length > maxSize)) {
                    batches.add(new EventBatch(events.get(0).tid, events, startId, endId, size, maxSize, !sameTid));
                    events = new ArrayList<>();
                    size = 0;
                }
                // An event larger than maxSize still goes alone into an empty batch, so a batch
                // can exceed maxSize.
                if (events.isEmpty()) {
                    startId = cursor.getLong(0);
                }
                events.add(record);
                endId = cursor.getLong(0);
                size += length;
            }
            // The last batch always ends its event id, so it is marked complete.
            if (!events.isEmpty()) {
                batches.add(new EventBatch(events.get(0).tid, events, startId, endId, size, maxSize, true));
            }
        } catch (Exception e) {
            throw new StorageException(e);
        }
        return batches;
    }

    public static final class OpenHelper extends SQLiteOpenHelper {
        /** The database file. */
        public final File b;

        OpenHelper(Context context) {
            super(context, NAME, null, 1);
            b = context.getDatabasePath(NAME);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // appid as primary key gives one row per app, which the conflict-ignoring insert in
            // upsert depends on.
            db.execSQL("CREATE TABLE " + Table.APPID_CONFIG.name() + " (appid INTEGER PRIMARY KEY, config TEXT, app_info TEXT)");
            db.execSQL("CREATE TABLE " + Table.EVENTS.name() + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, appid INTEGER, tid INTEGER, event TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
