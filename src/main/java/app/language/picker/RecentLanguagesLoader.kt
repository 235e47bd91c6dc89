/*
 * Queries the shared database's language DAO for a scene's recently used languages, with 3 as the
 * second argument, as a mutable list.
 */
package app.language.picker

import android.content.Context
import com.ts.lib.repository.db.AppDatabase
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage

suspend fun loadRecentLanguages(context: Context, sceneId: Long): MutableList<RecentlyUsedLanguage> =
    AppDatabase.getInstance(context).languageDao().queryRecentlyUsedLanguage(sceneId, 3L)
        .toMutableList()
