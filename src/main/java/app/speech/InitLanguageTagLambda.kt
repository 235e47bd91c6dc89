package app.speech

import app.core2.AppUtils
import speech.TsLog

/**
 * Loads saved source language from AppUtils, pushes it to statusLive,
 * then loads saved target language and pushes to textLive.
 */
internal class InitLanguageTagLambda(
    private val sttManager: SttViewModel
) {
    suspend operator fun invoke() {
        val sourceLangCodeList = AppUtils.getSourceLanguage()
        TsLog.v("TS.stt", "initLanguageTag:first:$sourceLangCodeList")

        // InitSttLambda falls back to statusLive for the language code and textLive for the tag.
        sttManager.statusLive.value = sourceLangCodeList


        val targetLangCodeList = AppUtils.getTargetLanguage()
        TsLog.v("TS.stt", "initLanguageTag:second:$targetLangCodeList")
        sttManager.textLive.value = targetLangCodeList

    }
}
