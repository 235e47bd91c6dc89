package language

import com.google.mlkit.nl.languageid.LanguageIdentifier
import identify.IdentifyResultSuccess

/**
 * What identifying a text's language gave: IdentifyResultSuccess with the language's code, or
 * Undetermined when ML Kit could name none.
 */
interface IdentifiedLanguage {
    /** No language was identified (ML Kit's "und"). */
    object Undetermined : IdentifiedLanguage
}

/** The result for the language code ML Kit answered. */
fun IdentifiedLanguage(languageCode: String): IdentifiedLanguage =
    if (languageCode == LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG) {
        IdentifiedLanguage.Undetermined
    } else {
        IdentifyResultSuccess(languageCode)
    }
