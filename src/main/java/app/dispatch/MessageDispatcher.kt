/*
 * Routes every message arriving on one Handler to one of eight behaviours picked by the integer
 * type fixed at construction, casting target to the class that behaviour expects. The behaviours
 * are: delivering queued broadcasts, updating player counters and notifying listeners, feeding
 * packets to the object in gh1.a, forwarding to an HTTP worker, relaying a one-shot service reply
 * and then unbinding, collecting speech recognition results, and driving the record, stop and
 * timeout cycle of the conversation screen. Any other type goes to ConverseViewModel. A mismatch
 * between type and the target's real class fails with a ClassCastException on the first message,
 * so each constructor call must pair them correctly. Work runs on the looper passed in; the
 * OneIdServiceConnection constructor uses the calling thread's looper.
 */
package app.dispatch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.CombinedVibration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import app.core2.Analytics
import app.core2.LogUtils
import app.providers.SpeechServiceHolder
import app.speech.SttSession
import com.collo.translateapp.R
import com.google.android.gms.internal.ads.az
import com.google.android.gms.internal.ads.fh1
import com.google.android.gms.internal.ads.gc
import com.google.android.gms.internal.ads.gh1
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.l8_2
import com.google.android.gms.internal.ads.n8_2
import com.google.android.gms.internal.ads.p8_2
import com.google.android.gms.internal.ads.r8
import com.google.android.gms.internal.ads.u8_2
import com.google.android.gms.internal.ads.zzare
import com.fenrivio.text2speech.longrecognize.AudioToTextInfo
import com.fenrivio.text2speech.longrecognize.InfoAlternative
import com.fenrivio.text2speech.longrecognize.InfoResult
import com.transsion.http.impl.HttpWorker
import com.transsion.sdk.oneid.OneIdLog
import com.transsion.sdk.oneid.OneIdServiceConnection
import com.transsion.translate.ui.converse.ConverseActivity
import com.transsion.translate.ui.converse.ConverseCallbackHolder
import com.transsion.translate.ui.converse.ConverseViewModel
import ui.permission.PermissionDialog

/**
 * 消息分发器集合类
 */
class MessageDispatcher : Handler {
    /**
     * Object that handleMessage acts on; its required class depends on type, for example
     * SttSession for 5 and ConverseActivity for 6.
     */
    val target: Any
    /**
     * Selects the branch in handleMessage: 0 through 6 have their own branch, and any other value
     * falls through to ConverseViewModel.
     */
    val type: Int

    /**
     * Looper comes first here, while the next constructor takes the target first; both store the
     * same fields and differ only in argument order.
     */
    constructor(looper: Looper, target: Any, type: Int) : super(looper) {
        this.type = type
        this.target = target
    }

    constructor(target: Any, looper: Looper, type: Int) : super(looper) {
        this.type = type
        this.target = target
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so this must be
     * built on a thread that has one. Type 4 sends replies to OneIdServiceConnection.
     */
    constructor(target: OneIdServiceConnection) : super() {
        this.type = 4
        this.target = target
    }

    /**
     * Type 3 hands every message to HttpWorker.onMessage on the given looper.
     */
    constructor(target: HttpWorker, looper: Looper) : super(looper) {
        this.type = 3
        this.target = target
    }

    /**
     * Handles type 2. What 0 and 1 take a packet from msg.obj and queue it on target.a, what 2
     * calls target.e.k(), and any other what becomes an IllegalStateException. Failures are
     * recorded rather than thrown, and a consumed packet always goes back to the shared pool.
     */
    private fun handleCodecMessage(msg: Message) {
        val target = target as gh1
        val codec = target.a
        var packet: fh1? = null
        var error: RuntimeException? = null
        when (msg.what) {
            0 -> {
                // Plain queueing passes packet fields a, b, d and e, with a fixed offset of 0.
                packet = msg.obj as fh1
                try {
                    codec.queueInputBuffer(packet.a, 0, packet.b, packet.d, packet.e)
                } catch (e: RuntimeException) {
                    error = e
                }
            }

            1 -> {
                packet = msg.obj as fh1
                try {
                    // The secure call runs under the shared gh1.h lock and passes packet.c, not b,
                    // as its third argument.
                    synchronized(gh1.h) {
                        codec.queueSecureInputBuffer(
                            packet.a,
                            /* offset= */0,
                            packet.c,
                            packet.d,
                            packet.e
                        )
                    }
                } catch (e: RuntimeException) {
                    error = e
                }
            }

            // No packet is taken here, so the pool step below is skipped for this message.
            2 -> target.e.k()
            else -> {
                // An unknown what code is not thrown; it is stored as an error whose message is
                // the code, for example "7".
                error = IllegalStateException(msg.what.toString())
            }
        }
        if (error != null) {
            // compareAndSet keeps only the first error; later failures are dropped while one is
            // still stored.
            target.d.compareAndSet(null, error)
        }
        // The packet is returned even when queueing threw, so a failure never removes it from the
        // pool.
        if (packet != null) {
            val pool = gh1.g
            synchronized(pool) {
                pool.add(packet)
            }
        }
    }

    /**
     * Dispatches on type, not on message.what; each branch then reads what in its own way.
     */
    override fun handleMessage(message: Message) {
        when (type) {
            0 -> {
                // Only what 1 drains broadcasts; every other what reaches super.handleMessage. The
                // loop below leaves only through return, so for what 1 the superclass call is
                // skipped.
                if (message.what == 1) {
                    val dispatcher = target as NetworkEventDispatcher
                    while (true) {
                        val arr = synchronized(dispatcher.lock) {
                            // Taking the snapshot and clearing the list under the lock lets
                            // onReceive run without the lock held. Broadcasts queued during
                            // delivery are picked up on the next pass, and the loop ends once a
                            // pass finds the list empty.
                            if (dispatcher.pendingBroadcasts.size <= 0) return

                            val copy = dispatcher.pendingBroadcasts.toTypedArray()
                            dispatcher.pendingBroadcasts.clear()
                            copy
                        }
                        for (item in arr) {
                            val receivers = item.receivers as ArrayList<*>
                            for (i in 0 until receivers.size) {
                                val record = receivers[i] as ReceiverRecord
                                // Records flagged dead stay in the list but receive nothing.
                                if (record.dead) continue
                                record.receiver.onReceive(dispatcher.appContext, item.intent as Intent)
                            }
                        }
                    }
                }
                super.handleMessage(message)
            }

            1 -> {
                // Type 1 keeps two counters on the player. k gates timeline and playback-info
                // updates, and j gates position updates.
                val player = target as n8_2
                val listeners = player.d

                when (message.what) {
                    0 -> {
                        // Each what 0 lowers k by one; what 3 and 6 apply their data only once k
                        // is back to 0.
                        player.k--
                    }

                    1 -> {
                        // The new repeat mode is stored first, then passed to each listener's m
                        // callback through zzm, with null callbacks skipped.
                        player.i = message.arg1
                        for (eventListener in listeners) {
                            val repeatMode = player.i
                            val callback = (eventListener as az).m
                            callback?.zzm(repeatMode)
                        }
                    }

                    2 -> {
                        for (eventListener4 in listeners) eventListener4 as l8_2
                    }

                    3 -> {
                        // While k is above 0 the whole event is ignored; at 0 the player's g flag
                        // is set.
                        if (player.k == 0) {
                            val eventPair = message.obj as kc
                            player.g = true
                            val timeline = eventPair.a
                            val manifest = eventPair.c as gc
                            for (eventListener7 in listeners) eventListener7 as l8_2
                        }
                    }

                    4 -> {
                        // j is lowered before the check. With j at 2, the first what 4 leaves 1
                        // and changes nothing, and the second reaches 0 and stores msg.obj in o.
                        --player.j
                        if (player.j == 0) {
                            player.o = message.obj as p8_2
                            val positionDiscontinuityReason = message.arg1
                            if (positionDiscontinuityReason != 0) {
                                for (eventListener6 in listeners) {
                                    eventListener6 as l8_2
                                }
                            }
                        }
                    }

                    5 -> {
                        // Unlike what 4, this does not lower j; it only stores o when j is already
                        // 0.
                        if (player.j == 0) {
                            player.o = message.obj as p8_2
                            for (eventListener11 in listeners) eventListener11 as l8_2
                        }
                    }

                    6 -> {
                        val playbackInfoUpdate = message.obj as r8
                        // j falls by the update's d, for example from 3 to 1 when d is 2, even
                        // while k blocks the copy of a, b and c into l, m and o.
                        player.j -= playbackInfoUpdate.d
                        if (player.k == 0) {
                            player.l = playbackInfoUpdate.a
                            player.m = playbackInfoUpdate.b
                            player.o = playbackInfoUpdate.c
                            for (eventListener2 in listeners) eventListener2 as l8_2
                        }
                    }

                    7 -> {
                        val newPlaybackParameters = message.obj as u8_2
                        // The parameters are replaced only when they differ by equals, so a repeat
                        // of the current value is a no-op.
                        if (player.n != newPlaybackParameters) {
                            player.n = newPlaybackParameters
                            for (eventListener3 in listeners) eventListener3 as l8_2
                        }
                    }

                    8 -> {
                        val error = message.obj as zzare
                        for (eventListener3 in listeners) {
                            val callback = (eventListener3 as az).m
                            // Each listener's m callback gets the error under the name
                            // "onPlayerError"; listeners whose m is null are skipped.
                            callback?.zzk("onPlayerError", error)
                        }
                    }

                    else -> throw IllegalStateException()
                }
            }

            2 -> {
                handleCodecMessage(message)
            }

            3 -> {
                (target as HttpWorker).onMessage(message)
            }

            4 -> {
                // Type 4 handles one reply: it logs the what code, forwards the message to the
                // connection's callback, and then drops the binding.
                OneIdLog.logger.debug("ReplyMessenger msg.what = ${message.what}")
                val callBack = target as OneIdServiceConnection
                callBack.callback?.handleMessage(message)
                try {
                    // remoteService is cleared before unbindService, so a later reply finds it
                    // null and does not unbind again. Exceptions from unbinding are logged, not
                    // thrown.
                    if (callBack.remoteService != null) {
                        callBack.remoteService = null
                        callBack.context.unbindService(callBack)
                    }
                } catch (e: Exception) {
                    OneIdLog.logger.error(Log.getStackTraceString(e))
                }
            }

            5 -> {
                (target as SttSession).also { session ->
                    when (message.what) {
                        // What 10 carries a recognition response. The result that sorts first
                        // under stabilitySorter is chosen, then its alternative that sorts first
                        // under confidenceSorter. Only a final result with a non-null transcript
                        // is stored, paired with the result's language code.
                        10 -> {
                            val obj = message.obj
                            if (obj is AudioToTextInfo) {
                                val results = obj.results
                                val orderedResults =
                                    results?.sortedWith(session.stabilitySorter)
                                if (orderedResults != null) {
                                    // An empty results list returns here without touching
                                    // session.results.
                                    val result = orderedResults.firstOrNull() ?: return
                                    val languageCode = result.languageCode
                                    val alternatives = result.alternatives
                                    val orderedAlternatives =
                                        alternatives?.sortedWith(session.confidenceSorter)
                                    if (orderedAlternatives != null) {
                                        val alternative = orderedAlternatives.firstOrNull()
                                        // Interim results, where isFinal is false or null, stop
                                        // here, so only final transcripts are collected.
                                        if (alternative == null || result.isFinal != true) return
                                        val transcript = alternative.transcript
                                        if (transcript != null) {
                                            session.results.add(Pair(languageCode, transcript))
                                            // resultCallback fires once, when the list goes
                                            // from zero to one entry. Later finals only
                                            // accumulate.
                                            if (session.results.size == 1) {
                                                session.resultCallback?.invoke(session.results[0])
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        11 -> {
                            // What 11 completes the response stream of the current recognize call,
                            // if one exists; any exception is printed and not rethrown.
                            LogUtils.logWithTag(3, "TS.stt", "stopLongSpeechSafe")

                            try {
                                SpeechServiceHolder.instance.value.recognizeCall?.let {
                                    it.responseObserver?.onCompleted()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // What 12 reports an error with an empty list, and what 13 passes the
                        // accumulated results list itself. Both are silent once the session is
                        // marked released.
                        12 -> if (!session.released.get()) session.errorCallback?.invoke(arrayListOf<Any>())
                        13 -> if (!session.released.get()) session.errorCallback?.invoke(session.results)
                    }
                }
            }

            6 -> {
                (target as ConverseActivity).let { activity ->

                    when (message.what) {
                        10 -> {
                            // What 10 starts a recording turn. It marks recording, logs the click
                            // and stops any speech playback. With microphone permission it
                            // vibrates, hides the controls, shrinks the mic, starts recognition
                            // and arms a timeout. Without permission it asks for it instead.
                            activity.isRecording = true
                            Analytics.logEvent("Converse_speak_click", null)
                            val helper = activity.ttsHelper
                            if (helper.initialized && helper.textToSpeech.isSpeaking) {
                                if (helper.initialized) {
                                    helper.textToSpeech.stop()
                                }
                            }
                            // 检查是否已获得录音权限
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.RECORD_AUDIO
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val vibrator = activity.mVibrator
                                // The Lazy in f decides whether vibration is attempted at all;
                                // when it yields false only a log line is written.
                                if (!((vibrator.f as Lazy<*>).value as Boolean)) {
                                    LogUtils.log(5, "Sorry\uff0c\u8bbe\u5907\u65e0\u53ef\u7528 Vibrator")
                                } else {
                                    val sdkInt = vibrator.a
                                    val managerWrapper =
                                        if (sdkInt >= 31) vibrator.e as VibratorManager? else null
                                    // When a is 31 or more and e is present, a parallel 100 ms
                                    // one-shot at default amplitude goes through that manager.
                                    // Otherwise d receives a 100 ms pulse, using amplitude b when
                                    // a is 26 or more.
                                    if (managerWrapper != null) {
                                        managerWrapper.vibrate(
                                            CombinedVibration.createParallel(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
                                        )
                                    } else {
                                        val deviceVibrator = vibrator.d as Vibrator
                                        val amplitude = vibrator.b
                                        if (sdkInt >= 29) {
                                            deviceVibrator.vibrate(VibrationEffect.createOneShot(100L, amplitude))
                                        } else if (sdkInt >= 26) {
                                            deviceVibrator.vibrate(VibrationEffect.createOneShot(100L, amplitude))
                                        } else {
                                            deviceVibrator.vibrate(100L)
                                        }
                                    }
                                }
                                // The previous transcript is cleared and the settings, language,
                                // rotate and play controls are hidden while recording.
                                activity.binding.speechText.setText("")
                                ConverseActivity.changeVisibility(View.GONE, activity.binding.ivSettings)
                                ConverseActivity.changeVisibility(View.GONE, activity.binding.titleSettingsIconClick)
                                ConverseActivity.changeVisibility(View.GONE, activity.binding.languageGroup)
                                ConverseActivity.changeVisibility(View.GONE, activity.binding.rotateBtn)
                                ConverseActivity.changeVisibility(View.GONE, activity.binding.playBtn)
                                val showAnimation =
                                    ScaleAnimation(
                                        1.0f,
                                        .9f,
                                        1.0f,
                                        .9f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f
                                    )
                                showAnimation.duration = 200
                                // fillAfter keeps the mic and its background at 90% scale after
                                // the 200 ms shrink, until the stop branch scales them back.
                                showAnimation.fillAfter = true
                                val showAnimation2 =
                                    ScaleAnimation(
                                        1.0f,
                                        .9f,
                                        1.0f,
                                        .9f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f
                                    )
                                showAnimation2.duration = 200
                                showAnimation2.fillAfter = true
                                activity.binding.micButton.startAnimation(showAnimation)
                                activity.binding.micBackground.startAnimation(showAnimation2)
                                activity.binding.recordingIndicator.visibility = View.VISIBLE
                                activity.onRecordStart()
                                activity.handler.removeMessages(20)
                                // Recognition starts only when viewModel is non-null, using the
                                // current values of its two language tags, which may be null.
                                activity.viewModel?.run {
                                    activity.sttViewModel().init(
                                        activity,
                                        firstLanguageTag.value as String?,
                                        secondLanguageTag.value as String?
                                    )
                                }
                                activity.handler.removeMessages(20)
                                // Queues message 20 for 30000 ms later; the removeMessages call
                                // before it leaves at most one timeout pending.
                                activity.handler.sendEmptyMessageDelayed(20, 30000)
                            } else {
                                // The rationale check runs only on SDK 23 or later; on older
                                // versions this is false and the system request is launched
                                // directly.
                                val shouldShowRationale =
                                    if ((BuildCompat.isAtLeastT() || !TextUtils.equals(
                                            Manifest.permission.POST_NOTIFICATIONS,
                                            Manifest.permission.RECORD_AUDIO
                                        )) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ) {
                                        ActivityCompat.shouldShowRequestPermissionRationale(
                                            activity,
                                            Manifest.permission.RECORD_AUDIO
                                        )
                                    } else {
                                        false
                                    }

                                if (shouldShowRationale) {
                                    // 在这里显示一个解释对话框，说明为什么需要该权限
                                    LogUtils.logWithTag(5, "TS.voice", "shouldShowRequestPermissionRationale")
                                    val message = activity.getString(R.string.permission_mic_rationale_message)
                                    val dialog = PermissionDialog(activity, message)

                                    // Any dialog still showing is dismissed before the new one
                                    // replaces it. The new dialog cannot be cancelled, so the user
                                    // must answer through its popup holder.
                                    activity.permissionDialog?.dismiss()
                                    activity.permissionDialog = dialog
                                    dialog.setCancelable(false)
                                    dialog.popup = ConverseCallbackHolder(dialog, activity)
                                    dialog.show()
                                } else {
                                    LogUtils.logWithTag(5, "TS.voice", "permissionLauncher.launch")

                                    // Without a rationale to show, the request goes straight to
                                    // the activity's registered permission launcher.
                                    activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                }
                            }
                        }

                        // What 11 and 13 both end a recording turn. 11 clears isRecording, while
                        // 13 only logs how long the press lasted and leaves isRecording as it is.
                        11, 13 -> {
                            if (message.what == 13) {
                                LogUtils.logWithTag(
                                    4,
                                    "TS.voice",
                                    "----MSG_WHAT_STOP--->${SystemClock.elapsedRealtime() - activity.pressStartTime}"
                                )
                            } else {
                                activity.isRecording = false
                            }
                            // Volume level and press start time are reset to -1 as a sentinel for
                            // no active press.
                            activity.volumeLevel = -1f

                            activity.pressStartTime = -1L

                            // The scale-back from 90% to full size and the hiding of the indicator
                            // happen only when shouldAnimate allows. Both animations report to
                            // scaleAnimationListener.
                            if (activity.shouldAnimate()) {
                                val showAnimation =
                                    ScaleAnimation(
                                        .9f,
                                        1.0f,
                                        .9f,
                                        1.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f
                                    )
                                showAnimation.duration = 200
                                showAnimation.fillAfter = true
                                showAnimation.setAnimationListener(activity.scaleAnimationListener)
                                val showAnimation2 =
                                    ScaleAnimation(
                                        .9f,
                                        1.0f,
                                        .9f,
                                        1.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f,
                                        Animation.RELATIVE_TO_SELF,
                                        .5f
                                    )
                                showAnimation2.duration = 200
                                showAnimation2.fillAfter = true
                                showAnimation2.setAnimationListener(activity.scaleAnimationListener)
                                activity.binding.micButton.startAnimation(showAnimation)
                                activity.binding.micBackground.startAnimation(showAnimation2)
                                activity.binding.recordingIndicator.visibility = View.GONE
                            }
                            // Pending start and timeout messages are cancelled before recognition
                            // is released, so neither can fire after this stop.
                            activity.handler.removeMessages(10)
                            activity.handler.removeMessages(20)
                            activity.sttViewModel().release(activity)
                        }

                        20 -> {
                            // 录音超时：仍在录音时改发停止消息
                            if (!activity.isRecording) return
                            activity.handler.removeMessages(10)
                            activity.handler.sendEmptyMessage(11)
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                (target as ConverseViewModel).onHandleMessage(message)
            }
        }
    }
}
