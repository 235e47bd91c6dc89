/*
 * Describes a language entry as a tag that resolves to a Locale, with the tag AUTO mapped to a
 * fixed sentinel locale instead of being parsed. Data groups a resource string with a list of such
 * entries.
 */
package com.ts.lib.widget.language.model

import android.content.res.Resources
import androidx.annotation.Keep
import app.core2.AppUtilsKt.createSynchronizedLazy
import app.core2.AppUtilsKt.getLocaleDisplayName
import app.core2.AppUtilsKt.isAutoLocale
import java.util.Locale

@Keep
class LanguageModel : Model<LanguageModel.Data>() {

    @Keep
    data class Data(
        var resource: String,
        var languages: List<Language>
    )

    @Keep
    data class Language(var languageTag: String = "") {

        /**
         * For example, "pt-BR" gives Locale pt_BR, while AUTO gives the sentinel, whose language
         * Java lowercases to "auto".
         */
        val locale: Locale by createSynchronizedLazy {
            if (languageTag != AUTO) {
                Locale.forLanguageTag(languageTag)
            } else {
                autoLocale
            }
        }

        fun localeDisplayName(resources: Resources): String? {
            return getLocaleDisplayName(locale, resources)
        }

        /**
         * For a parsed tag this is the language name in the device's default locale, so "de" reads
         * "German" on an English device.
         */
        override fun toString(): String {
            return if (isAutoLocale(locale)) {
                AUTO
            } else {
                locale.displayLanguage
            }
        }

        companion object {

            const val AUTO = "AUTO"
            private val autoLocale = Locale(AUTO, AUTO)
        }
    }
}
