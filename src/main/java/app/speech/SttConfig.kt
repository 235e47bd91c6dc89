package app.speech

/**
 * Speech-to-text language configuration: one shared instance, and the language codes kept from
 * the last speech-language list.
 */
class SttConfig {
    companion object {
        @JvmField
        val lazyInstance: Lazy<SttConfig> = lazy { SttConfig() }

        @JvmStatic
        var saveLanguage: List<String> = emptyList()

        /** The speech languages used while no list has been saved yet. */
        @JvmStatic
        val defaultLanguages: List<String> = listOf("en", "zh", "es", "fr", "de", "ar", "hi", "pt", "ru", "ja")
    }
}
