package app.language.picker

import android.app.Application
import com.ts.lib.repository.business.language.LanguageDao
import com.ts.lib.repository.db.AppDatabase
import com.ts.lib.widget.language.model.LanguageModel

/**
 * 持久化最近选择的语言到 DB
 */
internal class RecentLanguageSaver(
    private val viewModel: LanguageSelectViewModel,
    private val recentLanguages: ArrayList<LanguageModel.Language>
) {

    /**
     * Stores the whole recent list with one insert, using the database looked up from the
     * application.
     */
    suspend fun save() {
        val application = viewModel.getApplication<Application>()
        val languageDao: LanguageDao = AppDatabase.getInstance(application).languageDao()
        languageDao.insertRecentlyUsedLanguage(recentLanguages)
    }
}
