/*
 * Sets the view model's default source and target language tags. It first makes sure the
 * supported-language list is cached on NavViewModel, then derives the source tag from whether the
 * device language is English and the target tag from the device language.
 */
package app.language.picker

import android.app.Application
import app.core2.AppUtils
import app.core2.SttConfig
import com.ts.lib.widget.language.NavViewModel
import com.ts.lib.widget.language.model.LanguageModel
import kotlinx.coroutines.sync.withLock
import java.util.Locale

/**
 * 初始化默认源语言和目标语言
 */
internal class LanguageInitializer(private val viewModel: NavViewModel) {

    suspend fun initialize() {
        val application = viewModel.getApplication<Application>()
        // Reuses the shared cached list when it is set; otherwise loads it and caches it, with
        // only the write done under the view model's mutex.
        val supportedLanguages = NavViewModel.lanList ?: SttConfig.getSupportedLanguages(application).also {
            viewModel.mutex.withLock { NavViewModel.lanList = it }
        }
        var matchedLanguage: LanguageModel.Language? = null
        val systemLocaleTag = Locale.getDefault().language
        for (supportedLan in supportedLanguages) {
            if (Locale.getDefault().language == "fil") {
                matchedLanguage = LanguageModel.Language("tl")
            } else if (systemLocaleTag == supportedLan.languageTag) {
                matchedLanguage = supportedLan
            }
            if (matchedLanguage != null) {
                break
            }
        }
        // 影响默认源语言
        val initialSourceTag = AppUtils.getOverlayTextLanguage(
            if (Locale.getDefault().language == Locale.ENGLISH.language)
                "hi" else Locale.ENGLISH.language
        )
        // 影响默认目标语言
        val initialTargetTag = AppUtils.getOverlayEditTextLanguage(systemLocaleTag)
        // On an English device the source tag comes from "hi", and on a German device it comes
        // from "en"; a null tag throws here.
        viewModel.sourceLanguageTag.value = initialSourceTag!!
        viewModel.targetLanguageTag.value = initialTargetTag!!
    }
}
