package com.ts.lib.repository.business.language;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ts.lib.repository.db.entity.RecentlyUsedLanguage;

import java.util.List;

/**
 * The recently used languages of the pickers.
 */
@Dao
public interface LanguageDao {
    /**
     * A language already recorded for the same scene (same key) is replaced, so that it moves to
     * the top with its new time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentlyUsedLanguage(List<RecentlyUsedLanguage> languages);

    /**
     * The newest first, at most limit of them.
     */
    @Query("SELECT * FROM recently_used_language WHERE usedSceneType = :sceneId ORDER BY millis DESC LIMIT :limit")
    List<RecentlyUsedLanguage> queryRecentlyUsedLanguage(long sceneId, long limit);
}
