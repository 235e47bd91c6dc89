/*
 * Holds one dictionary lookup result: the word, its translation, US and UK pronunciation and
 * audio, definitions, phrases, synonyms, interpretations and wiki data, with every field nullable
 * and null by default.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class Data(
    var word: String? = null,
    var pronunciation: String? = null,
    var translated: String? = null,
    var us_pron: String? = null,
    var uk_pron: String? = null,
    var us_audio: String? = null,
    var uk_audio: String? = null,
    var definitions: List<Definition>? = null,
    var phrases: List<Phrase>? = null,
    var synonyms: List<String>? = null,
    var interpretations: List<Interpretation>? = null,
    var wiki: Wiki? = null,
    var Engine: String? = null
)
