/*
 * Speaks the view model's stored translation in its language, using the text shown in speechText
 * when the stored text is empty, and shows a toast if speaking fails; a null view model or result
 * does nothing.
 */
package com.transsion.translate.ui.converse

import android.widget.TextView
import com.collo.translateapp.R
import app.core2.AppUtilsKt

suspend fun ConverseActivity.speakTranslation(speechText: TextView) {
    viewModel?.readTranslateResult()?.let { result ->
        val text = if (result.first.isNullOrEmpty()) speechText.text.toString() else result.first
        val success = ttsHelper.speak(text, result.second)
        if (!success) {
            AppUtilsKt.showToast(this, R.string.tts_not_support_tip)
        }
    }
}
