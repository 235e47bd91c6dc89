/*
 * Restarts audio capture for an SttSession: it sets grpcStatus to 1, starts the speech stream with
 * the session's responseObserver, stops and drops any existing recorder, then starts a new
 * VoiceRecorder that feeds voiceCallback. Both arguments are ignored.
 */
package app.speech

import android.content.Context
import android.util.Log
import app.core2.AppUtils
import app.core2.LogUtils.logWithTag as showLog
import com.transsion.translate.ui.voice.VoiceRecorder

class StartVoiceRecorderLambda(
    private val owner: SttSession,
    private val context: Context,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        t1: Any?,
        t2: Any?,
    ) {
        owner.grpcStatus = 1
        AppUtils.startSpeechStream(owner.responseObserver)
        if (owner.recorder != null) {
            showLog(Log.DEBUG, "TS.stt", "stopVoiceRecorder:::111")
            owner.recorder?.run {
                this.stop()
            }
            owner.recorder = null
        }

        val voiceRecorder = VoiceRecorder(owner.voiceCallback)
        owner.recorder = voiceRecorder
        voiceRecorder.start(context)
    }
}
