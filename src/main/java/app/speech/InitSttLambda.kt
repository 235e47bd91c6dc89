/*
 * Starts speech recognition on a fresh session, taking the language code and tag from the
 * arguments or else from statusLive and textLive. Any existing session is released first.
 * SttSession is built only when both languages are supported, initialized is false and long speech
 * is supported; every other case builds GoogleRecognitionHelper. The session's callbacks post into
 * errorLive, resultLive and finalLive.
 */
package app.speech

import android.content.Context
import app.core2.DisplayMetricsHelper
import prefs.PreferencesProvider
import speech.TsLog
import speech.ValueHolder

/**
 * Initializes (or replaces) the speech recognition engine.
 */
internal class InitSttLambda(
    private val languageCode: String?,
    private val sttManager: SttViewModel,
    private val languageTag: String?,
    private val context: Context
) {
    suspend operator fun invoke() {
        // With languageCode null and statusLive empty the code becomes "en"; with languageTag null
        // and textLive empty the tag becomes "".
        var firstLanguageCode = languageCode
        if (firstLanguageCode == null) {
            firstLanguageCode = sttManager.statusLive.value ?: "en"
            TsLog.v("TS.stt", "firstLanguageCode:$firstLanguageCode")
        }
        var firstLanguageTag = languageTag
        if (firstLanguageTag == null) {
            firstLanguageTag = sttManager.textLive.value ?: ""
        }
        // The old session is released while its reference is still held, before the assignments
        // below overwrite it.
        if (sttManager.session != null) {
            sttManager.session!!.release()
            sttManager.session = null
        }
        TsLog.i(
            "TS.stt",
            "init stt, isDisableLongSpeech:" + sttManager.initialized
        )


        // If either value fails isLanguageSupported, GoogleRecognitionHelper is used whatever
        // initialized holds.
        if (PreferencesProvider.isLanguageSupported(firstLanguageCode) && PreferencesProvider.isLanguageSupported(firstLanguageTag)) {
            sttManager.session = if (!sttManager.initialized) {
                if (DisplayMetricsHelper.supportsLongSpeech()) SttSession(context) else GoogleRecognitionHelper(
                    context
                )
            } else {
                // Once initialized is true, long speech is never chosen, even on devices that
                // support it.
                GoogleRecognitionHelper(context)
            }
            TsLog.d(
                "TS.stt",
                "STT 使用--->" + if (sttManager.session is SttSession) "LongSpeechRecognition" else "GoogleRecognitionHelper"
            )
        } else {
            sttManager.session = GoogleRecognitionHelper(context)
        }


        // postValue lets the callbacks run on any thread; errors and the final result list are
        // wrapped in ValueHolder, the first result is posted as is.
        sttManager.session?.sendVoice(context,
            firstLanguageCode,
            firstLanguageTag,
            errorCallback = { it1 ->
                sttManager.errorLive.postValue(ValueHolder(it1))
            },
            finalResultCallback = { it2 ->
                sttManager.resultLive.postValue(ValueHolder(it2))
            },
            resultCallback = { it3 ->
                sttManager.finalLive.postValue(it3)
            })
    }
}
