package com.ts.lib.repository.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ts.lib.repository.business.language.LanguageDao;
import com.ts.lib.repository.db.converter.Converters;
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage;

/**
 * The app's database (Room): the recently used languages. One instance for the process.
 */
@Database(entities = {RecentlyUsedLanguage.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract LanguageDao languageDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The language picker reads its recent languages while it builds its list on
                    // the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
