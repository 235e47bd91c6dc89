/*
 * Detects the language of a text with ML Kit language identification and turns its callback-based
 * Task into a suspend call. identifyLanguage first makes sure an ML Kit context exists,
 * initialising one from the given context when getInstance throws. detectLanguage then gets the
 * shared identifier on the main dispatcher and suspends until a listener resumes it.
 */
@file:JvmName("LanguageIdentifyKt")

package com.transsion.translate.language

import android.content.Context
import androidx.annotation.Keep
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.mlkit.common.sdkinternal.MlKitContext
import language.IdentifiedLanguage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The identifier is created on first use and reused by every later call.
 */
private val languageIdentifierLazy: Lazy<LanguageIdentifier> = lazy { LanguageIdentification.getClient() }

private suspend fun detectLanguage(content: String): IdentifiedLanguage {
    // the identifier is created on the main thread
    val languageIdentifier = withContext(context = Dispatchers.Main) { languageIdentifierLazy.value }
    // On success, the language code is wrapped in IdentifiedLanguage; on failure, the task's
    // exception is rethrown to the caller.
    return suspendCoroutine { continuation ->
        languageIdentifier.identifyLanguage(content)
            .addOnSuccessListener { languageCode ->
                continuation.resume(IdentifiedLanguage(languageCode))
            }.addOnFailureListener { ex ->
                continuation.resumeWithException(ex)
            }
    }
}

@Keep
suspend fun identifyLanguage(context: Context, content: String): IdentifiedLanguage {
    try {
        MlKitContext.getInstance()
    } catch (e: Exception) {
        MlKitContext.initializeIfNeeded(context)
    }
    return detectLanguage(content)
}
