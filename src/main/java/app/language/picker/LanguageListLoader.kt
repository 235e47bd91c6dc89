/*
 * Supplies the supported language list to a LiveData builder, loading it only when NavViewModel
 * has no cached copy.
 */
package app.language.picker

import android.app.Application
import androidx.lifecycle.LiveDataScope
import app.core2.SttConfig
import com.ts.lib.widget.language.NavViewModel
import com.ts.lib.widget.language.model.LanguageModel
import kotlinx.coroutines.sync.withLock

/**
 * 初始化支持的语言列表
 */
internal class LanguageListLoader(
    private val viewModel: NavViewModel
) {

    suspend fun load(collector: LiveDataScope<List<LanguageModel.Language>>) {
        val application = viewModel.getApplication<Application>()
        val supportedLanguages = NavViewModel.lanList ?: SttConfig.getSupportedLanguages(application).also {
            viewModel.mutex.withLock { NavViewModel.lanList = it }
        }
        // Emitting sets the LiveData value, so observers get the cached or freshly loaded list.
        collector.emit(supportedLanguages)
    }
}
