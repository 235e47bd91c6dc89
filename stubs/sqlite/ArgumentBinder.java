// Stand-in for the part of Room's SupportSQLiteProgram that androidx.room.h0_2 implements (the
// served androidx.sqlite interface also asks for bindDouble and clearBindings, which h0_2 lacks).
package sqlite;

import java.io.Closeable;

public interface ArgumentBinder extends Closeable {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    @Override
    void close();
}
