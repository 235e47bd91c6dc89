/*
 * A speech session contract: sendVoice hands each result to callbacks as string pairs and each
 * error as an Int code.
 */
package app.speech

import android.content.Context

interface VoiceSession {
        suspend fun sendVoice(context: Context, languageCode: String, secondaryLanguage: String, resultCallback: (Pair<String, String>) -> Unit, finalResultCallback: (ArrayList<Pair<String, String>>) -> Unit, errorCallback: (Int) -> Unit)
        suspend fun stopVoice(context: Context)
        fun release()
    }
