/*
 * Emits, through the given LiveData scope, one list of language models built from the saved
 * language codes, or from the default codes when none are saved, keeping their order and dropping
 * "yue".
 */
package app.languages

import app.speech.SttConfig
import androidx.lifecycle.LiveDataScope
import com.ts.lib.widget.language.model.LanguageModel

suspend fun loadLanguages(
    collector: LiveDataScope<List<LanguageModel.Language>>
) {
    val config = SttConfig.lazyInstance.value
    val names: Iterable<String> =
        if (SttConfig.saveLanguage.isEmpty()) SttConfig.defaultLanguages else SttConfig.saveLanguage
    val list = ArrayList<String>()
    val iter = names.iterator()
    while (iter.hasNext()) {
        val lang = iter.next()
        // Cantonese is left out of the list
        if (lang != "yue") {
            list.add(lang)
        }
    }
    val out = ArrayList<LanguageModel.Language>(list.size)
    val iter2 = list.iterator()
    while (iter2.hasNext()) {
        val code = iter2.next() as String
        val model = LanguageModel.Language(code)
        out.add(model)
    }
    // There is a single emit, so observers get the whole list at once; an empty source gives an
    // empty list.
    collector.emit(out)
}
