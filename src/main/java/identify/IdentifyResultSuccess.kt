package identify

/**
 * A language identified in a text, as its language code.
 */
data class IdentifyResultSuccess(val language: String)
