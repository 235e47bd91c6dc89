/*
 * Handles one kind of callback result from the conversation screen, chosen by `type`. Type 0 only
 * logs speech-recognition events. Types 2 and above pass a language tag to `handleResult`. Type 2
 * shows that tag as the first language. Any other type shows it as the second language, requests a
 * dictionary lookup of the current transcript and stops text-to-speech if it is playing.
 */
package com.transsion.translate.ui.converse

import com.collo.translateapp.R
import com.google.android.gms.internal.ads.ta1
import app.core2.AppUtilsKt
import speech.AsrEndOfSpeechEvent
import speech.AsrEvent
import speech.ErrorState
import speech.TsLog.d as LOG_D
import speech.TsLog.i as LOG_I
import java.util.Locale

/**
 * `type` is fixed at construction, so each instance always takes the same branch of `invoke`.
 */
internal class ConverseLambda(val activity: ConverseActivity, val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null event matches neither `is` branch and falls to `else`, so it is ignored.
                when (val event = p1 as AsrEvent?) {
                    is ErrorState -> {
                        LOG_D(ConverseViewModel.TAG, "ASR.OnReadyForSpeech--->null")
                    }

                    is AsrEndOfSpeechEvent -> {
                        LOG_I(
                            ConverseViewModel.TAG,
                            "ASR.OnEndOfSpeech--->" + event::class.simpleName
                        )
                    }

                    else -> {
                    }
                }
            }

            1 -> {
                ta1.l(p1)
                throw NullPointerException()
            }

            2 -> {
                // The tag is cast unchecked, so a non-String argument throws ClassCastException
                // here.
                handleResult(p1 as String)
            }

            else -> {
                handleResult(p1 as String)
            }
        }
    }

    fun handleResult(languageTag: String) {
        if (type == 2) {
            activity.binding.tvFirstLanguage.setText(AppUtilsKt.getLocaleDisplayName(Locale.forLanguageTag(languageTag), activity.resources))
            activity.updateLanguageViews()
        } else {
            LOG_I(ConverseViewModel.TAG, "secondLanguageTag-->$languageTag")
            activity.binding.tvSecondLanguage.setText(AppUtilsKt.getLocaleDisplayName(Locale.forLanguageTag(languageTag), activity.resources))

            // The lookup is skipped while the speech text still shows the recognition hint, that
            // is, before anything was recognised.
            if (activity.binding.speechText.getText().toString() != activity.getString(R.string.recognition_hint)) {
                (activity.sttViewModel().resultLive.value?.value as List<Pair<String?, String?>>?)?.let { result ->
                    var sourceLanguageTag = ""
                    val stringBuilder = StringBuilder()
                    result.forEach {
                        val resultLanguageTag = it.first
                        val text = it.second
                        // The first non-empty tag in the list becomes the source language, and
                        // later tags are ignored.
                        if (sourceLanguageTag.isEmpty() && !resultLanguageTag.isNullOrEmpty()) {
                            sourceLanguageTag = resultLanguageTag
                        }
                        // A separator is added only before non-empty text after earlier output.
                        // For example, [("en","hi"), (null,""), ("fr","there")] gives "hi there"
                        // with source "en".
                        if (stringBuilder.isNotEmpty() && !text.isNullOrEmpty()) {
                            stringBuilder.append(" ")
                        }
                        stringBuilder.append(text.orEmpty())
                    }

                    Pair(stringBuilder.toString(), sourceLanguageTag)
                }?.let { (text, sourceLanguageTag) ->
                    if (text.isNotEmpty()) {
                        // Nothing is requested when every piece was null or empty.
                        activity.viewModel?.requestDictionary(activity, text, sourceLanguageTag)
                    }
                }
            }

            val tts = activity.ttsHelper
            // `initialized` is checked first so that `textToSpeech` is only queried once the
            // helper is set up.
            if (tts.initialized && tts.textToSpeech.isSpeaking()) {
                activity.ttsHelper.stop()
            }
        }
    }
}
