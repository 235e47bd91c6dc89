/*
 * Serializable data types for languages: a kind enum with numeric indexes, a language entry (code
 * and display name), and a list response holding a status code, message and optional entries.
 */
package com.fenrivio.translate

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
class HiLanguage {

    enum class Type(val index: Int) {
        TEXT(1),
        SPEECH2TEXT(2),
        TEXT2SPEECH(3),
        OCR(4),
    }

    @Keep
    @Serializable
    data class HiLanguageBean(
        var code: String,
        var name: String?
    ) : java.io.Serializable {
        /**
         * Renders as name(code), for example "English(en)", or "null(en)" when name is null.
         */
        override fun toString(): String {
            return "$name($code)"
        }
    }

    @Keep
    @Serializable
    data class HiLanguageListBean(
        val code: Int,
        val message: String? = null,
        val list: List<HiLanguageBean>? = null
    ) : java.io.Serializable
}
