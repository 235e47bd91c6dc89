/*
 * Wraps an Android SpeechRecognizer as a VoiceSession that keeps listening until stopped.
 * sendVoice tears down any previous recognizer, picks a recognition service, stores the languages
 * and callbacks, and then calls retry(), which builds the recognize intent and starts listening.
 * The class is its own RecognitionListener, so onResults, onError and onEndOfSpeech update status
 * and either restart through retry() or hand allFinalResultMap to onFinalResults. stopVoice clears
 * listening and stops the recognizer. The final list is delivered there, or by the next onResults
 * or onError once status is 4 or 5.
 */
package app.speech

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import app.core2.LogUtils.logWithTag as showLog
import identify.IdentifyResultSuccess
import com.transsion.translate.language.identifyLanguage
import speech.SpeechErrorNames
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleRecognitionHelper(context: Context) : VoiceSession, RecognitionListener {
    private val mContext = context.applicationContext
    /**
     * Each recognized phrase paired with its language, kept across restarts; only sendVoice clears
     * it, and the same list object is passed to onFinalResults.
     */
    private val allFinalResultMap = ArrayList<Pair<String, String>>()
    // 0 released, 1 ready for speech, 2 retrying, 3 error, 4 speech ended after stop, 5 stopped
    private var status = 0
    private var onResultCallback: ((Pair<String, String>) -> Unit)? = null
    private var onFinalResults: ((ArrayList<Pair<String, String>>) -> Unit)? = null
    private var onErrorCallback: ((Int) -> Unit)? = null
    /**
     * Language tagged onto results in the matching-size path of onResults; retry() resets it to
     * the requested language, and detectLanguage falls back to it.
     */
    private var resultLanguage = ""
    private var language = ""
    /**
     * Null until sendVoice; retry() substitutes "en" while it is null.
     */
    private var fallbackLanguage: String? = null
    /**
     * Reset to false by sendVoice and sent as EXTRA_PARTIAL_RESULTS on each start.
     */
    private var partialResults = false
    private var packageName: String = "com.example.translateapp"
    private var recognizer: SpeechRecognizer? = null
    /**
     * Main-looper handler, used here only to post the delayed ERROR_CLIENT retry.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val retryRunnable = Runnable { retry() }
    /**
     * Set by retry() and cleared by onReadyForSpeech, so onError can tell a failed restart from an
     * error during normal listening.
     */
    @JvmField var retrying = false ;
    /**
     * True from sendVoice until stopVoice or release; callbacks restart listening only while it is
     * set, and the compareAndSet in stopVoice makes a second stop do nothing.
     */
    private val listening = AtomicBoolean(false)
    /**
     * Clears listening before destroying the recognizer so that no late callback restarts it, then
     * returns status to 0.
     */
    override fun release() {
        showLog(Log.INFO, "GoogleRecognitionHelper", "RecognitionListener#release")
        listening.set(false)
        try {
            recognizer?.destroy()
            recognizer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        status = 0
    }

    override suspend fun sendVoice(
        context: Context,
        language: String,
        fallbackLanguage: String,
        onResultCallback: (Pair<String, String>) -> Unit,
        onFinalResults: (ArrayList<Pair<String, String>>) -> Unit,
        onErrorCallback: (Int) -> Unit,
    ) {

        // Shuts down any earlier recognizer so that only one instance is live and its callbacks
        // stop arriving.
        try {
            recognizer?.stopListening()
            recognizer?.cancel()
            recognizer?.destroy()
            recognizer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        allFinalResultMap.clear()
        // The system's chosen recognition service, stored as a flattened component name; a null or
        // unparsable value leads to the search below.
        val setting = Settings.Secure.getString(
            context.contentResolver,
            "voice_recognition_service"
        )
        var componentName: ComponentName? = setting?.let {
            ComponentName.unflattenFromString(it)
        }
        // Fallback search: the first installed RecognitionService whose class name contains "tts",
        // else the first containing "google", both case-insensitive; if neither matches, null is
        // passed on and the platform default service is used.
        if (componentName == null) {
            val intent = Intent(RecognitionService.SERVICE_INTERFACE)
            val packageManager = context.packageManager
            val list = packageManager.queryIntentServices(intent, 0)
            for (info in list) {
                if (info.serviceInfo != null && info.serviceInfo.name.contains(
                        "tts",
                        ignoreCase = true
                    )
                ) {
                    componentName = ComponentName(info.serviceInfo.packageName, info.serviceInfo.name)
                    break
                }
            }
            if (componentName == null) {
                for (info in list) {
                    if (info.serviceInfo != null && info.serviceInfo.name.contains(
                            "google",
                            ignoreCase = true
                        )
                    ) {
                        componentName =
                            ComponentName(info.serviceInfo.packageName, info.serviceInfo.name)
                        break
                    }
                }
            }
        }
        // If no recognizer is created, the method returns with listening still false and no
        // callbacks stored.
        val recognizer = SpeechRecognizer.createSpeechRecognizer(context, componentName) ?: return
        this.recognizer = recognizer
        // Languages and callbacks are stored and listening starts on the new recognizer.
        listening.set(true)
        this.language = language
        this.fallbackLanguage = fallbackLanguage
        partialResults = false
        this.onResultCallback = onResultCallback
        this.onFinalResults = onFinalResults
        this.onErrorCallback = onErrorCallback
        packageName = context.packageName
        // retry() does the actual startListening, the same path used for every later restart.
        retry()
    }

    override suspend fun stopVoice(context: Context) {
        if (listening.compareAndSet(true, false)) {
            val curStatus = status
            val results = this@GoogleRecognitionHelper.allFinalResultMap
            showLog(
                Log.INFO,
                "GoogleRecognitionHelper",
                "stopSpeech:$curStatus, size:${results.size}"
            )
            try {
                recognizer?.stopListening()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Status 3 or 4 means the recognizer has already errored or finished after a stop, so
            // no further callback will deliver results and they are sent here; otherwise status 5
            // lets onResults or onError deliver them.
            if (status == 3 || status == 4) {
                showLog(
                    Log.DEBUG,
                    "GoogleRecognitionHelper",
                    "stopSpeech:return:" + results.size
                )
                onFinalResults?.invoke(results)
            }
            status = 5
        }
    }

    /**
     * Identifies the language of the text and falls back to resultLanguage when identification
     * does not succeed.
     */
    private suspend fun detectLanguage(text: String): String {
        val result = identifyLanguage(mContext, text)
        return if (result is IdentifyResultSuccess) result.language else resultLanguage
    }

    /**
     * Returns false only when there is no recognizer; an exception while starting is printed and
     * true is still returned, so callers treat it as a restart. For example, language "fr" with a
     * null fallbackLanguage sends the additional languages "fr" and "en".
     */
    private fun retry(): Boolean {
        val recognizer = recognizer ?: return false
        showLog(
            Log.VERBOSE,
            "GoogleRecognitionHelper",
            "retry, " + language + ", " + fallbackLanguage + ", " + partialResults
        )
        status = 2
        retrying = true ;
        try {
            // The listener is set again on every start so that callbacks keep reaching this
            // instance.
            recognizer.setRecognitionListener(this)
            val packageName = packageName
            val language = language
            val fallbackLanguage = if (fallbackLanguage == null) "en" else fallbackLanguage!!
            val partialResults = partialResults
            resultLanguage = language
            showLog(
                Log.INFO,
                "GoogleRecognitionHelper",
                "start intent:$language, $fallbackLanguage"
            )
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults)
            intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", arrayOf(language, fallbackLanguage))
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, language)
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            recognizer.startListening(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onBeginningOfSpeech() {
        showLog(Log.DEBUG, "GoogleRecognitionHelper", "RecognitionListener#onBeginningOfSpeech")
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        showLog(Log.DEBUG, "GoogleRecognitionHelper", "RecognitionListener#onBufferReceived")
    }

    override fun onEndOfSpeech() {
        showLog(
            Log.DEBUG,
            "GoogleRecognitionHelper",
            "RecognitionListener#onEndOfSpeech, " + listening.get()
        )
        // Speech that ends after stopVoice sets status 4, so the following onResults or onError
        // delivers the final list; while still listening, status is left for onResults to restart.
        if (!listening.get()) {
            status = 4
        }
    }

    override fun onError(error: Int) {
        showLog(
            Log.ERROR,
            "GoogleRecognitionHelper",
            "RecognitionListener#onError  error=" + error + "::" +
                    SpeechErrorNames.describeError(error) + " GOOGLE_STATUS::" + status + ", sttStatus:" + listening.get()
        )

        // The error callback fires for every error, including those retried below.
        onErrorCallback?.invoke(error)
        // On API 31+ ERROR_CLIENT during a restart is retried after 500 ms; removing first keeps
        // at most one retry pending.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (error == SpeechRecognizer.ERROR_CLIENT) && retrying){
            handler.removeCallbacks(retryRunnable)
            handler.postDelayed(retryRunnable,500)
            return;
        }
        // Status 4 or 5 means the user has stopped, so accumulated results are delivered instead
        // of restarting.
        if (status == 4 || status == 5) {
            val results = allFinalResultMap
            showLog(
                Log.DEBUG,
                "GoogleRecognitionHelper",
                "onError:return:" + results.size
            )
            onFinalResults?.invoke(results)
        } else if (error != SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS && error != 10 && listening.get()) {
            try {
                recognizer?.stopListening()
                recognizer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (retry()) {
                return
            }
            showLog(Log.ERROR, "GoogleRecognitionHelper", "retry failed.")
        }
        // Reached when results were delivered, listening is off, a non-retried code arrived, or no
        // recognizer exists; status 3 lets a later stopVoice deliver results.
        status = 3
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        showLog(Log.DEBUG, "GoogleRecognitionHelper", "RecognitionListener#onEvent")
    }

    override fun onPartialResults(bundle: Bundle?) {
        val partial: String =
            bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: ""
        showLog(
            Log.VERBOSE,
            "GoogleRecognitionHelper",
            "onPartialResults:$partial"
        )
    }

    override fun onReadyForSpeech(bundle: Bundle?) {
        showLog(Log.DEBUG, "GoogleRecognitionHelper", "RecognitionListener#onReadyForSpeech")
        // Clearing retrying here sends later ERROR_CLIENT errors down the normal path instead of
        // the delayed retry.
        retrying = false
        status = 1
    }

    override fun onResults(bundle: Bundle?) {
        // A coroutine is launched because detectLanguage suspends; a new MainScope is created on
        // each call.
        MainScope().launch {
            val scores =
                bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            val confidences =
                bundle?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
            // Hypotheses and confidence scores count as valid when their sizes match, including
            // when both are null; for example, 2 hypotheses and 2 scores take this branch.
            var validResults = scores?.size == confidences?.size
            showLog(
                Log.INFO,
                "GoogleRecognitionHelper",
                "onResults:$validResults, $status"
            )
            val results = allFinalResultMap
            if (validResults) {
                var length = 0
                for (result in scores ?: emptyList()) {
                    if (result.isNotEmpty()) {
                        showLog(
                            Log.DEBUG,
                            "GoogleRecognitionHelper",
                            "onResults:$result, " + confidences?.get(length)
                        )
                        results.add(Pair(
                            resultLanguage,
                            result
                        ))
                        // The size reaches 1 only on the first pair since the last sendVoice, so
                        // onResultCallback fires once per session.
                        if (results.size == 1) {
                            onResultCallback?.invoke(results[0])
                        }
                    }
                    // Counts empty hypotheses too, so length stays aligned with the confidences
                    // array.
                    ++length
                }
                // After a stop, the results from the last utterance complete the session.
                if (status == 5 || status == 4) {
                    showLog(
                        Log.DEBUG,
                        "GoogleRecognitionHelper",
                        "onResults 1:return:" + results.size
                    )
                    onFinalResults?.invoke(results)
                    return@launch
                }
                // Still listening: cancel and restart, so recognition continues across utterances.
                if (listening.get()) {
                    try {
                        val stopRecognizer = recognizer
                        stopRecognizer?.stopListening()
                        recognizer?.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (retry()) {
                        return@launch
                    }
                }
            } else {
                // On a size mismatch, only the first hypothesis is kept, tagged with the detected
                // language rather than the requested one.
                val oneResult = scores?.firstOrNull() ?: ""
                val language = detectLanguage(oneResult)
                results.add(Pair(
                    language,
                    oneResult
                ))
                if (results.size == 1) {
                    onResultCallback?.invoke(
                        results[0]
                    )
                }
            }
            // Delivers only if the session has ended: not listening, restart impossible, or the
            // mismatch path reached after a stop or an error.
            if (status == 3 || status == 5 || status == 4) {
                withContext(Dispatchers.Main) {
                    showLog(
                        Log.DEBUG,
                        "GoogleRecognitionHelper",
                        "onResults 2 :return:" + results.size
                    )
                    onFinalResults?.invoke(results)
                }

            }

        }
    }

    override fun onRmsChanged(rmsdB: Float) {
    }
}
