/*
 * Saves a batch of recently used languages to the app database. The class is itself a suspend
 * function of a CoroutineScope, so it can be passed where such a block is expected.
 */
package app.language.picker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ts.lib.repository.business.language.LanguageDao
import com.ts.lib.repository.db.AppDatabase
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage
import kotlinx.coroutines.CoroutineScope

/**
 * 持久化最近选择的语言到 DB
 */
internal class RecentLanguageSaver(
    private val viewModel: LanguageSelectViewModel,
    private val recentLanguages: ArrayList<RecentlyUsedLanguage>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored, and invoking only runs save.
     */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // Throws ClassCastException if the view model is not an AndroidViewModel.
        val application = (viewModel as AndroidViewModel).getApplication<Application>()
        val languageDao: LanguageDao = AppDatabase.getInstance(application).languageDao()
        languageDao.insertRecentlyUsedLanguage(recentLanguages)
    }
}
