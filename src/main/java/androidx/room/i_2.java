/*
 * Declares one method, getDelegate, which returns a SupportSQLiteOpenHelper.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface i_2 {
    SupportSQLiteOpenHelper getDelegate();
}
