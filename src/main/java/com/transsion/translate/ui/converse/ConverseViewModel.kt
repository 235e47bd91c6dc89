/*
 * Runs a conversational speech-to-text session and the dictionary lookups built on it. `onStart`
 * opens the streaming recognition call and starts a recorder whose callback feeds audio through
 * `sendVoice` as MultiRequest messages, and `onStop` releases the recorder and completes the
 * stream. Messages reaching `onHandleMessage` on the receiver thread pick the most stable result
 * and its most confident alternative. That text is merged into a running transcript and posted to
 * `recordTextFinalResult`. The two language tags are held in LiveData, loaded at `init` and used
 * both for recognition and for ordering the dictionary language pair.
 */
package com.transsion.translate.ui.converse

import android.app.Application
import android.content.Context
import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.speech.VoiceCallback
import com.google.protobuf.ByteString
import com.fenrivio.text2speech.longrecognize.AudioToTextInfo
import com.fenrivio.text2speech.longrecognize.InfoAlternative
import com.fenrivio.text2speech.longrecognize.InfoResult
import com.transsion.translate.stt.`LongSpeechRecognition$mSortWithConfidence$1`
import com.transsion.translate.stt.`LongSpeechRecognition$mSortWithStability$1`
import com.transsion.translate.language.identifyLanguage
import com.transsion.translate.ui.voice.ICallback
import com.transsion.translate.ui.voice.VoiceRecorder
import com.ts.lib.repository.business.dict.DictionaryRepo
import com.ts.lib.repository.business.dict.SenseNew
import app.core2.AppUtils.startSpeechStream
import app.core2.AppUtilsKt.getGlobalServerAppKey
import app.dispatch.MessageDispatcher
import identify.IdentifyResultSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import request.Speech2Text
import app.providers.SpeechServiceHolder
import speech.TsLog.d as LOG_D
import speech.TsLog.i as LOG_I
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class ConverseViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "TS.voice"

        /**
         * These are the values `grpcStatus` can take; `initHttp` sets INIT when a stream is
         * opened.
         */
        private const val GRPC_STATUS_NONE = 0
        private const val GRPC_STATUS_INIT = 1
        private const val GRPC_STATUS_ING = 2
        private const val GRPC_STATUS_ERROR = 3
        private const val GRPC_STATUS_COMPLETED = 4

        /**
         * These are the `Message.what` codes that `onHandleMessage` dispatches on; any other code
         * is ignored.
         */
        private const val MSG_WHAT_RECEIVER = 10
        private const val MSG_WHAT_STOP = 11
        private const val MSG_WHAT_ERROR = 12
        private const val MSG_WHAT_COMPLETED = 13
    }

    @JvmField
    internal var grpcStatus: Int = GRPC_STATUS_NONE

    /**
     * Created lazily by `initReceiverHandler` on its own HandlerThread, and its looper is quit in
     * `onCleared`.
     */
    @JvmField
    var mReceiverHandler: Handler? = null
    private var mVoiceRecorder: VoiceRecorder? = null

    internal val repo = DictionaryRepo(application)

    private val _firstLanguageTag = MutableLiveData<String>()
    val firstLanguageTag: LiveData<String> = _firstLanguageTag

    private val _secondLanguageTag = MutableLiveData<String>()
    val secondLanguageTag: LiveData<String> = _secondLanguageTag

    private val _recordTextFinalResult = MutableLiveData<String>()
    val recordTextFinalResult: LiveData<String> = _recordTextFinalResult

    private val _translateResult = MutableLiveData<String>()
    val translateResult: LiveData<String> = _translateResult

    internal val _dictResult = MutableLiveData<SenseNew>()
    val dictResult: LiveData<SenseNew> = _dictResult

    /**
     * Final transcripts in arrival order; every posted transcript starts with all of them.
     */
    @JvmField
    val recordFinalResult = ArrayList<String>()
    @JvmField
    var recordInterimResult = ""

    /**
     * True from `onStart` until `onStop`; compareAndSet makes a repeated start or stop a no-op.
     */
    private val sttStatus = AtomicBoolean(false)

    /**
     * The most recent start or stop job; each new job joins the previous one so that they run in
     * call order.
     */
    private var sttJob: Job? = null

    private val mVoiceCallback: ICallback = VoiceCallback(this, 1)

    /**
     * Stays empty until `init` gets a context, and while it is empty `sendVoice` fails its
     * parameter check and sends nothing.
     */
    private var appKey: String = ""

    /** The same orders as the speech session's: most stable result, most confident alternative first. */
    private val mSortWithStability = `LongSpeechRecognition$mSortWithStability$1`()

    private val mSortWithConfidence = `LongSpeechRecognition$mSortWithConfidence$1`()

    private val mReceiveStream = ConverseRecognitionCallback(this)

    /**
     * Runs on the IO dispatcher, so it must use postValue, and the tags become visible only after
     * the main thread handles the post.
     */
    private fun initLanguageTag(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val languageTags = getApplication<Application>().loadLanguageTags()
            _firstLanguageTag.postValue(languageTags.first)
            _secondLanguageTag.postValue(languageTags.second)
        }
    }

    /**
     * Falls back to "en" until the first tag is loaded or set.
     */
    private fun firstLanguageCode(): String {
        return _firstLanguageTag.value ?: "en"
    }

    /**
     * Is true only while a recorder exists and its AudioRecord is actively recording.
     */
    internal fun isRecordAudio(): Boolean {
        return mVoiceRecorder?.audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING
    }

    internal fun initHttp() {
        grpcStatus = GRPC_STATUS_INIT
        startSpeechStream(mReceiveStream)
    }

    /**
     * Completes the request stream of the current call; exceptions, such as a missing holder
     * value, are printed and swallowed.
     */
    internal fun stopLongSpeechSafe() {
        try {
            SpeechServiceHolder.instance.value.recognizeCall?.responseObserver?.onCompleted()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first `size` bytes are sent: a 3200-byte buffer with size 1600 sends 1600 bytes,
     * since the buffer may hold stale data past `size`.
     */
    fun sendVoice(bytes: ByteArray, size: Int) {
        try {
            val clientToken: String = appKey
            val encoding: String =
                if (null != mVoiceRecorder) {
                    // The format is not used (as in VoiceCallback): any recorder sends LINEAR16.
                    mVoiceRecorder?.getAudioFormat()
                    "LINEAR16"
                } else {
                    "AMR"
                }
            // Uses the recorder's rate, 0 when the recorder has no AudioRecord, and 8000 when
            // there is no recorder.
            val sampleRateHertz: Int = mVoiceRecorder?.let { it.audioRecord?.sampleRate ?: 0 } ?: 8000
            val languageCode: String = firstLanguageCode()
            val audioContent: ByteString = ByteString.copyFrom(Arrays.copyOf(bytes, size))
            // The alternatives list repeats the first language and adds the second, or "" if the
            // second is not yet loaded.
            val alternativeLanguageCodes = arrayListOf(firstLanguageCode(), secondLanguageTag.value ?: "")

            val client = SpeechServiceHolder.instance.value.recognizeCall
            // With no open call the chunk is dropped without a log.
            if (client != null) {
                if (client.responseObserver == null) {
                    Log.e("Speed2TextImpl", "send, Error:send failed.")
                } else if (clientToken.isEmpty() || encoding.isEmpty() || languageCode.isEmpty()) {
                    Log.e("Speed2TextImpl", "send, Error:checkParam failed.")
                } else {
                    val builder = Speech2Text.MultiRequest.newBuilder()
                        .setAppkey(clientToken)
                        .setEncoding(encoding)
                        .setSampleRateHertz(sampleRateHertz)
                        .setLanguageCode(languageCode)
                        .setEnableWordTimeOffsets(true)
                        .setAudioContent(audioContent)
                        .setInterimResults(false)
                    builder.addAllAlternativeLanguageCodes(alternativeLanguageCodes)
                    // Each chunk goes out as its own MultiRequest with interim results off.
                    client.responseObserver?.onNext(builder.build())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun startVoiceRecorder(context: Context) {
        // The old recorder is released first so that two recorders never hold the microphone at
        // once.
        mVoiceRecorder?.release()
        mVoiceRecorder = VoiceRecorder(mVoiceCallback)
        mVoiceRecorder?.start(context)
    }

    internal fun stopVoiceRecorder() {
        LOG_I(TAG, "onVoiceEnd:::111")
        mVoiceRecorder?.release()
        mVoiceRecorder = null
    }

    /**
     * Quitting the looper ends the "stt_receiver" thread, and clearing the field lets
     * `initReceiverHandler` create a new one later.
     */
    private fun stopReceiverHandler() {
        mReceiverHandler?.looper?.quit()
        mReceiverHandler = null
    }

    fun initReceiverHandler() {
        // Calling this again while a handler exists keeps the existing thread.
        if (null == mReceiverHandler) {
            val handlerThread = HandlerThread("stt_receiver").apply {
                start()
            }
            handlerThread.looper?.let { looper ->
                mReceiverHandler = MessageDispatcher(looper, this@ConverseViewModel, 7)
            }
        }
    }

    fun onHandleMessage(msg: Message) {
        when (msg.what) {
            MSG_WHAT_RECEIVER -> {
                (msg.obj as? AudioToTextInfo)?.let { audioToTextInfo ->
                    showResultToUI(audioToTextInfo)
                }
            }

            MSG_WHAT_COMPLETED, MSG_WHAT_ERROR -> {
                sttStatus.get()
            }

            MSG_WHAT_STOP -> {
                LOG_I(TAG, "stopLongSpeechSafe")
                stopLongSpeechSafe()
            }

            else -> {
            }
        }
    }

    /**
     * Null or empty result or alternative lists leave the transcript unchanged.
     */
    private fun showResultToUI(audioToTextInfo: AudioToTextInfo) {
        audioToTextInfo.results
            ?.sortedWith(mSortWithStability)
            ?.firstOrNull()
            ?.let { infoResult ->
                infoResult.alternatives
                    ?.sortedWith(mSortWithConfidence)
                    ?.firstOrNull()
                    ?.let { showSttInfoToUI(infoResult, it) }
            }
    }

    private fun showSttInfoToUI(
        infoResult: InfoResult,
        infoAlternative: InfoAlternative
    ) {
        // `isFinal` is nullable, and null is treated as an interim result.
        if (infoResult.isFinal == true) {
            showFinalResult(infoAlternative)
        } else {
            showInterimResult(infoAlternative)
        }
    }

    /**
     * Example: finals ["hello"] plus "world" post "hello world " with a trailing space, and the
     * interim text is cleared.
     */
    private fun showFinalResult(infoAlternative: InfoAlternative) {
        infoAlternative.transcript?.let { transcript ->
            recordInterimResult = ""
            recordFinalResult.add(transcript)
            StringBuilder().run {
                recordFinalResult.forEach { recordTextFinal ->
                    append(recordTextFinal).append(" ")
                }
                _recordTextFinalResult.postValue(toString())
            }
        }
    }

    /**
     * The interim text is appended after all finals without being stored: finals ["hello"] and
     * interim "wor" post "hello wor".
     */
    private fun showInterimResult(infoAlternative: InfoAlternative) {
        infoAlternative.transcript?.let { transcript ->
            recordInterimResult = transcript
            StringBuilder().run {
                recordFinalResult.forEach { recordTextFinal ->
                    append(recordTextFinal).append(" ")
                }
                append(transcript)
                _recordTextFinalResult.postValue(toString())
            }
        }
    }

    /**
     * Orders the pair by the text's language, taken from `language` or identified from the text.
     * With from "en" and to "fr": "FR" gives ("fr","en"), "en" gives ("en","fr"), "de" gives
     * ("de","fr"), and a failed identification gives ("en","fr").
     */
    internal suspend fun translateLanguagePair(
        fromLanguageCode: String,
        toLanguageCode: String,
        text: String,
        language: String? = null
    ): Pair<String, String> {
        var identifyCode = language
        if (language == null || language.isEmpty()) {
            when (val identifyResult = identifyLanguage(getApplication<Application>(), text)) {
                is IdentifyResultSuccess -> {
                    identifyCode = identifyResult.language
                    LOG_D(TAG, "identifyLanguage: $identifyCode | $text")
                }

                else -> {
                    identifyCode = null
                }
            }
        }

        return if (identifyCode == null) {
            Pair(fromLanguageCode, toLanguageCode)
        } else if (identifyCode.equals(toLanguageCode, ignoreCase = true)) {
            Pair(toLanguageCode, fromLanguageCode)
        } else if (identifyCode.equals(fromLanguageCode, ignoreCase = true)) {
            Pair(fromLanguageCode, toLanguageCode)
        } else {
            Pair(identifyCode, toLanguageCode)
        }
    }

    /**
     * Returns null when there is no result, the result is unsuccessful or there is no translation;
     * an empty or null target tag falls back to the second language.
     */
    fun readTranslateResult(): Pair<String, String?>? {
        val senseNew = _dictResult.value ?: return null
        if (senseNew.success() != true) return null
        return senseNew.data?.translated?.run {
            Pair(this, senseNew.targetLanTag?.ifEmpty { null }?.toString() ?: _secondLanguageTag.value)
        }
    }

    /**
     * Both codes are read when this is called, so a language change during the lookup does not
     * affect it.
     */
    fun requestDictionary(context: Context, text: String, language: String? = null, times: Int = 3) {
        val fromLanguageCode = firstLanguageCode()
        val toLanguageCode = secondLanguageTag.value ?: "en"
        viewModelScope.launch {
            // The pair follows the text's language; the lookup is tried up to `times` times, and
            // SenseNew(-1000) is published when none answered (viewModelScope runs on the main thread).
            DictionaryRequestCoroutine(this@ConverseViewModel, text, fromLanguageCode, toLanguageCode, language.orEmpty(), times, context)()
        }
    }

    /**
     * The stream is completed and the receiver thread stopped; `viewModelScope` jobs are cancelled
     * by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        stopLongSpeechSafe()
        stopReceiverHandler()
    }

    fun onStart(context: Context) {
        if (sttStatus.compareAndSet(false, true).not()) return

        val previous = sttJob
        sttJob = viewModelScope.launch(Dispatchers.IO) {
            // A start right after a stop waits for that stop's teardown before opening a new
            // stream.
            previous?.join()
            initHttp()
            startVoiceRecorder(context)
        }
    }

    fun onStop() {
        if (sttStatus.compareAndSet(true, false).not()) return

        LOG_D(TAG, "onStop. grpcStatus:$grpcStatus")
        val previous = sttJob
        sttJob = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            stopVoiceRecorder()
            stopLongSpeechSafe()
        }
    }

    /**
     * A null context leaves the app key empty and the tags unloaded.
     */
    fun init(context: Context?) {
        if (context == null) return
        this.appKey = getGlobalServerAppKey(context)
        initLanguageTag(context)
    }

    /**
     * This uses setValue, so it must be called on the main thread, unlike the background posts in
     * `initLanguageTag`.
     */
    fun setSourceLanguage(language: String) {
        _firstLanguageTag.value = language
    }

    fun setTargetLanguage(language: String) {
        _secondLanguageTag.value = language
    }

}
