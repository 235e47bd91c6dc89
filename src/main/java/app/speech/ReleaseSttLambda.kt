package app.speech

import android.content.Context

/**
 * Stops voice recognition on the current speech recognition session.
 */
internal class ReleaseSttLambda(
    private val sttManager: SttViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Does nothing without a session; the session itself is kept.
        sttManager.session?.stopVoice(context)
    }
}
