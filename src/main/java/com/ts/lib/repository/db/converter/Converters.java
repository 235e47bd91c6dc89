/*
 * Room type converters storing a Date as epoch milliseconds.
 */
package com.ts.lib.repository.db.converter;

import androidx.annotation.Keep;
import androidx.room.TypeConverter;

import java.util.Date;

@Keep
public final class Converters {
    @TypeConverter
    public final long date2Long(Date date) {
        return date != null ? date.getTime() : -1;
    }

    @TypeConverter
    public final Date long2Date(long timeMillis) {
        // Values up to 0, such as the -1 stored for null, read back as null.
        return timeMillis <= 0L ? null : new Date(timeMillis);
    }
}
