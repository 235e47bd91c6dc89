/*
 * Handles each stage of the conversation pipeline, with kind choosing the stage and the type of
 * the incoming value: recognized text as a String (0), a Trans translation (1), a SenseNew
 * dictionary answer (2), or a ValueHolder of language-tagged text pieces (any other kind).
 * Recognized text goes into the activity's speechText view and, where a target language or text
 * exists, on to requestDictionary in the view model. Translated text replaces the shown text and
 * is spoken through the activity's ttsHelper. Each branch casts its input unchecked, so a value
 * that does not match its kind throws ClassCastException.
 */
package com.transsion.translate.ui.converse

import com.collo.translateapp.R
import com.ts.lib.repository.business.dict.SenseNew
import com.ts.lib.widget.language.model.Trans
import app.core2.Analytics
import app.core2.AppUtilsKt
import speech.TsLog
import speech.ValueHolder

class ConverseResultHandler(
    private val activity: ConverseActivity,
    private val viewModel: ConverseViewModel,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> return run {
                val asrText = value as String
                activity.binding.speechText.text = asrText
                if (!activity.isResultShown()) {
                    activity.showResult()
                }
                TsLog.d("TS.voice", "ASR-->$asrText")
                // A dictionary lookup starts only once a second language tag is set, and the null
                // argument passes no detected language code.
                if (viewModel.secondLanguageTag.value != null) {
                    viewModel.requestDictionary(activity, asrText, null)
                }
            }
            1 -> return run {
                val payload = value as Trans
                val translation = payload.result
                if (translation != null) {
                    TsLog.i("TS.voice", "translateResult-->${translation.translation} | engine:${translation.source}-->${translation.detectLang}")
                    // Only a SUCCESS code updates the shown text and speaks it; other codes are
                    // only logged, and a null result does nothing.
                    if (translation.code == Trans.SUCCESS) {
                        activity.binding.speechText.text = translation.translation
                        val text = translation.translation
                        if (text != null) {
                            activity.ttsHelper.speak(text, viewModel.secondLanguageTag.value)
                        }
                    } else {
                        TsLog.e("TS.voice", "translateResult-->errCode:${translation.code} | errorMessage:${translation.errorMessage}")
                    }
                }
                Unit
            }
            2 -> return run {
                val sense = value as SenseNew
                val result = sense.data?.translated
                // Every lookup where success() is false falls to the else branch, which shows a
                // server error toast and records a failure event.
                val errorEvent = !sense.success()
                if (!errorEvent) {
                    TsLog.i("TS.voice", "translateResult-->${result} | engine:${sense.sourceLanTag}-->${sense.targetLanTag}")
                    val data = sense.data
                    if (data != null) {
                        activity.binding.speechText.text = data.translated
                        val translated = data.translated
                        if (translated != null) {
                            // An empty or missing target tag on the answer falls back to the view
                            // model's second language tag, so a null tag with second language "fr"
                            // speaks in "fr".
                            val targetTag = if (sense.targetLanTag.isNullOrEmpty()) {
                                viewModel.secondLanguageTag.value
                            } else {
                                sense.targetLanTag
                            }
                            activity.ttsHelper.speak(translated, targetTag)
                        }
                    }
                    // The success event is sent even when data or its translation is null, with
                    // missing values sent as empty strings.
                    Analytics.track(
                        "Converse_trans_success",
                        hashMapOf(
                            "source" to sense.sourceLanTag.orEmpty(),
                            "target" to sense.targetLanTag.orEmpty(),
                            "translated" to sense.data?.translated.orEmpty(),
                        )
                    )
                } else {
                    AppUtilsKt.showToast(activity, R.string.server_err_tip)
                    Analytics.track(
                        "Converse_trans_fail",
                        hashMapOf(
                            "source" to sense.sourceLanTag.orEmpty(),
                            "target" to sense.targetLanTag.orEmpty(),
                        )
                    )
                }
                Unit
            }
            else -> return run {
                // Keeps the first non-empty tag found among the entries; later tags are ignored.
                var languageTag = ""
                // The holder hands out its content only once
                val result = (value as ValueHolder?)?.takeIf { !it.flag }?.let {
                    it.flag = true
                    it.value
                } as List<Pair<String?, String?>>?

                if (result != null) {
                    var resultText = ""
                    for (entry in result) {
                        val entryLanguageTag = entry.first
                        val entryText = entry.second
                        if (languageTag.isEmpty() && !entryLanguageTag.isNullOrEmpty()) {
                            languageTag = entryLanguageTag
                        }
                        // A space goes in only between already collected text and a non-empty
                        // piece, so pieces ("hello", null, "world") give "hello world" with no
                        // leading or doubled spaces.
                        if (resultText.isNotEmpty() && !entryText.isNullOrEmpty()) {
                            resultText += " "
                        }
                        resultText += entryText.orEmpty()
                    }
                    TsLog.d("TS.voice", "ASR-->$resultText languageCode:$languageTag")
                    // When every piece is null or empty, mVibrator's a() is called and a no-match
                    // toast shows, yet the empty text still replaces the shown text and the result
                    // area is still shown.
                    if (resultText.isEmpty()) {
                        activity.mVibrator.a()
                        AppUtilsKt.showToast(activity, R.string.asr_err_no_match_tip)
                    }

                    activity.binding.speechText.text = resultText
                    // The dictionary request and success event need non-empty text; the tag passed
                    // is empty when no entry carried one.
                    if (resultText.length > 0) {
                        viewModel.requestDictionary(activity, resultText, languageTag)
                        Analytics.track(
                            "Converse_asr_success",
                            hashMapOf(
                                "result" to resultText,
                                "language" to languageTag,
                            )
                        )
                    }
                    if (!activity.isResultShown()) {
                        activity.showResult()
                    }
                }
                Unit
            }
        }
    }
}
