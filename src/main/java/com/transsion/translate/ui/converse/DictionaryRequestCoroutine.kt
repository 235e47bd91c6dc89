/*
 * The search runs on the IO dispatcher and the view model writes its answer into a shared
 * reference instead of returning it. Once withContext returns, the reference is read back on the
 * caller's context, and the result is stored there.
 */
package com.transsion.translate.ui.converse

import android.content.Context
import android.util.Log
import com.ts.lib.repository.business.dict.SenseNew
import app.core2.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up a dictionary entry on the IO dispatcher and publishes it to the view model,
 * or an error entry with code -1000 when nothing was found.
 */
class DictionaryRequestCoroutine(
    private val viewModel: ConverseViewModel,
    private val queryText: String,
    private val sourceLanguage: String,
    private val targetLanguage: String,
    private val languageCode: String,
    private val times: Int,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // This is an out-parameter for searchDictionary. It starts null and stays null unless the
        // search assigns an entry.
        val senseRef = Ref.ObjectRef<SenseNew?>()
        withContext(Dispatchers.IO){
            viewModel.searchDictionary(
                fromLang = sourceLanguage,
                toLang = targetLanguage,
                text = queryText,
                languageCode = languageCode,
                times = times,
                result = senseRef,
                context = context,
            )
        }

        // A null reference means the search produced nothing. SenseNew(-1000) is stored instead,
        // so observers of _dictResult always get a value.
        if (senseRef.element == null) {
            LogUtils.logWithTag(Log.WARN, "TS.voice", "requestDictionary-->翻译请求 fail")
            viewModel._dictResult.value = SenseNew(-1000)
        } else {
            viewModel._dictResult.value = senseRef.element!!
        }
    }
}
