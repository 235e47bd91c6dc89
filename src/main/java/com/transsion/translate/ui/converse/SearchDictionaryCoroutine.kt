/*
 * Looks up text in the view model's dictionary repository after mapping the languages through
 * translateLanguagePair, retrying on exceptions and handing the answer back through result. The
 * first attempt that does not throw ends the loop, and a non-null answer is tagged with the mapped
 * source and target.
 */
package com.transsion.translate.ui.converse

import android.content.Context
import com.ts.lib.repository.business.dict.SenseNew
import kotlin.jvm.internal.Ref
import speech.TsLog

suspend fun ConverseViewModel.searchDictionary(
    fromLang: String,
    toLang: String,
    text: String,
    languageCode: String?,
    times: Int,
    result: Ref.ObjectRef<SenseNew?>,
    context: Context
) {
    val languagePair = translateLanguagePair(fromLang, toLang, text, languageCode)
    TsLog.d("TS.voice", "translate: ${languagePair.first} --> ${languagePair.second}")
    // With times zero or less no attempt runs and result keeps its earlier value; a thrown attempt
    // also leaves it unchanged.
    for (i in 0 until times) {
        try {
            result.element = repo.search(text, languagePair.first, languagePair.second, context)
            result.element?.let { value ->
                value.sourceLanTag = languagePair.first
                value.targetLanTag = languagePair.second
            }
            break
        } catch (error: Exception) {
            // Only the last failure logs an error; with times 3, retries 1 and 2 are logged, then
            // the error.
            if (i == times - 1) {
                TsLog.e("TS.voice", "network error", error)
            } else {
                TsLog.i("TS.voice", "requestDictionary-->retry: ${i + 1}")
            }
        }
    }
}
