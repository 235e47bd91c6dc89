/*
 * Abstract type joining SupportSQLiteOpenHelper with getDelegate, adding no members.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class d_2 implements SupportSQLiteOpenHelper, i_2 {
}
