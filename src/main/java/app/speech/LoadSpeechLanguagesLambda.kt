/*
 * Keeps SttConfig.saveLanguage filled with speech-to-text language codes, first from the
 * preference cache and then, when needed, from a remote list. The network request is skipped when
 * codes are already known and the last stored request time is 259200000 ms (72 hours) old or less.
 * A response with code 1000 and a non-empty list is sorted and reduced to a set of codes. That set
 * is saved together with the current time and also becomes saveLanguage.
 */
package app.speech

import android.content.Context
import app.core2.AppContextHolder
import app.core2.LanguageListParser
import com.fenrivio.translate.HiLanguage
import com.transsion.translate.stt.`SttManagerKt$saveSpeechLanguage$sortList$1`
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import prefs.PreferencesProvider
import speech.TsLog

/**
 * Fetches STT capable language codes from the remote API and saves them.
 */
internal class LoadSpeechLanguagesLambda(
    private val context: Context,
    private val sttConfig: SttConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Load previously cached language list
        val cachedLangs = PreferencesProvider.getPreferences()
            ?.getStringSet("_key_speech_languages", null)?.toList()
        // A missing or empty cached set leaves the current saveLanguage unchanged.
        SttConfig.saveLanguage = cachedLangs?.takeIf { it.isNotEmpty() } ?: SttConfig.saveLanguage

        // 判断上次请求时间
        val sp = PreferencesProvider.getPreferences()
        // limit is true when there are no preferences or the stored time is over 72 hours old. A
        // missing timestamp reads as 0, so the elapsed time equals the current time and limit is
        // true.
        val limit =
            sp?.getLong("_key_speech_request_data", 0)
                ?.let { System.currentTimeMillis() - it > 259200000 } ?: true

        TsLog.d(
            "SttManager",
            "init, limit=$limit, saveLanguage=${SttConfig.saveLanguage}"
        )

        // Fetching happens only when no codes are known or the cache is stale.
        if (SttConfig.saveLanguage.isNotEmpty() && !limit) {
            return
        }


        val type = HiLanguage.Type.SPEECH2TEXT
        val languageListBean = try {
            // The system property languages.host points the service at another base URL.
            val connection = URL(System.getProperty("languages.host", "https://api.languages.example") + "/v1/language_list?type=" + type.index)
                .openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("content-type", "application/json")
            connection.connectTimeout = 6000
            connection.readTimeout = 8000
            connection.defaultUseCaches = true
            connection.doOutput = false
            try {
                // The inner finally disconnects even when parsing throws; the outer catch then
                // handles that error.
                connection.inputStream.use { inputStream -> LanguageListParser.parse(inputStream) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure becomes a bean with code -2, which fails the 1000 check, so the cached
            // codes and timestamp stay as they were.
            HiLanguage.HiLanguageListBean(-2, e.message)
        }

        // Build and save the new language list
        if (languageListBean.code == 1000) {
            val list = languageListBean.list
            if (!list.isNullOrEmpty()) {
                // Duplicate codes collapse into one entry, and the set keeps the sorted order for
                // saveLanguage.
                val codes = list.sortedWith(`SttManagerKt$saveSpeechLanguage$sortList$1`())
                    .map { it.code }.toSet()
                AppContextHolder.appContext = context.applicationContext
                // The timestamp is written only after a usable response, so a failed or empty
                // fetch is tried again on the next call.
                PreferencesProvider.getPreferences()?.edit()
                    ?.putStringSet("_key_speech_languages", codes)
                    ?.putLong("_key_speech_request_data", System.currentTimeMillis())
                    ?.apply()
                SttConfig.saveLanguage = codes.toList()
            }
        }
    }
}
