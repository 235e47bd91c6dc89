package identify

import language.IdentifiedLanguage

/**
 * A language identified in a text, as its language code.
 */
data class IdentifyResultSuccess(val language: String) : IdentifiedLanguage
