/*
 * Reads the stored source and target language settings and returns them paired, source first.
 */
package com.transsion.translate.ui.converse

import android.app.Application
import app.core2.AppUtils

suspend fun Application.loadLanguageTags(): Pair<String, String> {
    return Pair(AppUtils.getSourceLanguage(), AppUtils.getTargetLanguage())
}
