package com.transsion.translate.ui.converse

import app.core2.AppUtils

suspend  fun ConverseViewModel.loadLanguageTags() {
    // The first tag takes the source language and the second takes the target language.
    _firstLanguageTag.j(AppUtils.getSourceLanguage())
    _secondLanguageTag.j(AppUtils.getTargetLanguage())
}
