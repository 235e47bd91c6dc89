/*
 * Stops the active capture: with grpcStatus 3 or 4 it first sends message 13 to the receiver
 * handler, then stops the voice recorder if audio is recording, or else stops long speech when
 * grpcStatus is 2.
 */
package com.transsion.translate.ui.converse

import com.transsion.translate.HiApplication

suspend  fun ConverseViewModel.stopRecording() {
    if (grpcStatus == 4 || grpcStatus == 3) {
        mReceiverHandler?.let { handler ->
            handler.sendMessage(handler.obtainMessage(13))
        }
    }
    if (isRecordAudio()) {
        stopVoiceRecorder()
        (getApplication<HiApplication>() as? HiApplication)?.let {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            }
        }
    } else if (grpcStatus == 2) {
        stopLongSpeechSafe()
    }
}
