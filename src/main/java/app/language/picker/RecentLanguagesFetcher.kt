/*
 * Reads the recently used languages for a scene from the app database, passing 3 as the query's
 * second argument, and returns a mutable copy.
 */
package app.language.picker

import android.content.Context
import com.ts.lib.repository.db.AppDatabase
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage

suspend fun fetchRecentLanguages(context: Context, sceneId: Long): MutableList<RecentlyUsedLanguage> {
    return AppDatabase.getInstance(context).languageDao()
        .queryRecentlyUsedLanguage(sceneId, 3L)
        .toMutableList()
}
