package app.providers

import speech.stream.RecognizeCall

/**
 * Holds the one streaming recognition call that is open, shared by everything that sends voice.
 */
class SpeechServiceHolder {
    @JvmField
    var recognizeCall: RecognizeCall? = null

    companion object {
        @JvmField
        val instance: Lazy<SpeechServiceHolder> = lazy { SpeechServiceHolder() }
    }
}
