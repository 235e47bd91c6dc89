/*
 * Stops an SttSession's input. When grpcStatus is 4 or 3, message 13 is sent to the session
 * handler. A recorder that is actively recording is stopped and dropped. Otherwise, when
 * grpcStatus is 2, the shared recognize call's response observer is completed and any exception is
 * only printed.
 */
package app.speech

import android.content.Context
import android.media.AudioRecord
import app.providers.SpeechServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speech.TsLog

/**
 * Stops audio recording and sends end-stream signal (for LongSpeechRecognition).
 */
internal class StopRecorderLambda(
    private val recognizer: SttSession,
    private val context: Context?
) {
    suspend operator fun invoke() {
        if (recognizer.grpcStatus == 4 ||
            recognizer.grpcStatus == 3) {
            recognizer.handler?.let { it.sendMessage(it.obtainMessage(13)) }
        }
        // A null recorder or audioRecord makes this false, which leads to the else branch.
        val isRecording = recognizer.recorder?.audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING
        if (isRecording) {
            TsLog.d("TS.stt", "stopVoiceRecorder:::111")
            recognizer.recorder?.stop()
            // Clearing the recorder means a later call finds no recording and goes to the
            // grpcStatus 2 path.
            recognizer.recorder = null
            if (context != null) {
                // Switches to the main thread; nothing else is done there.
                withContext(Dispatchers.Main) {
                }
            }
        } else {
            if (recognizer.grpcStatus == 2)
                try {
                    SpeechServiceHolder.instance.value.recognizeCall?.responseObserver?.onCompleted()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }
}
