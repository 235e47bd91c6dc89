// Stand-in for the part of Room's SupportSQLiteQuery that androidx.room.h0_2 implements (the
// served androidx.sqlite interface also asks for getArgCount, which h0_2 lacks).
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface BoundQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
