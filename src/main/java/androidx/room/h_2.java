/*
 * Keeps the constructor's arguments in final fields, with l fixed to false and f and g set to
 * empty lists. One method answers whether a version change may proceed, using two of the stored
 * flags.
 */
package androidx.room;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class h_2 {
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    public final RoomDatabase.MigrationContainer d;
    public final List e;
    public final boolean h;
    public final RoomDatabase.JournalMode i;
    public final Executor j;
    public final Executor k;
    public final boolean l;
    public final boolean m;
    public final boolean n;
    public final List f;
    public final List g;

    public h_2(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer responseTools, ArrayList entries, boolean flag, RoomDatabase.JournalMode journalMode, Executor executor, Executor executor2, boolean migrationAllowed, boolean downgradeBlocked) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.d = responseTools;
        this.e = entries;
        this.h = flag;
        this.i = journalMode;
        this.j = executor;
        this.k = executor2;
        this.l = false;
        this.m = migrationAllowed;
        this.n = downgradeBlocked;
        this.f = Collections.emptyList();
        this.g = Collections.emptyList();
    }

    /**
     * A downgrade gives false when n is set; every other case returns m. With n true, a(3, 2) is
     * false, while a(2, 3) returns m.
     */
    public boolean a(int startVersion, int endVersion) {
        if (startVersion > endVersion && this.n) {
            return false;
        }
        return this.m;
    }
}
