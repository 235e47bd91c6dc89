package com.transsion.translate.ui.converse

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dispatch.MessageDispatcher
import app.language.picker.LanguageSelectViewModel
import app.speech.SttViewModel
import app.vibration.VibratorHelper
import base.BaseActivity
import com.collo.translateapp.R
import com.google.android.gms.internal.ads.ClickGuard
import com.ts.lib.common.tts.TTSHelper
import com.ts.lib.widget.language.LanguageActivity
import com.ts.lib.widget.language.`LanguageViewModel$UseSceneType`
import databinding.ActivityConverseBinding
import prefs.PreferencesProvider
import speech.TsLog
import ui.permission.PermissionDialog

/**
 * The conversation screen: hold the mic to speak, the recognized text and its translation show in
 * the speech text and are spoken.
 */
class ConverseActivity : BaseActivity() {

    lateinit var binding: ActivityConverseBinding

    var viewModel: ConverseViewModel? = null

    @Suppress("UNCHECKED_CAST")
    val ttsHelper: TTSHelper by lazy(ConverseFactoryLambda(this, 1) as () -> TTSHelper)

    val mVibrator: VibratorHelper by lazy { VibratorHelper(this) }

    /** The last accepted click of the flip and speak controls. */
    @JvmField
    val clickGuard = ClickGuard()

    /** The speech text's rotation, kept while it is shown full screen. */
    @JvmField
    var speechTextRotation = 0f

    /** Mic press, release and the 30 s recording timeout (MessageDispatcher type 6). */
    val handler = MessageDispatcher(Looper.getMainLooper(), this, 6)

    var isRecording = false

    /** When the mic was pressed (elapsed realtime), -1 when not pressed. */
    var pressStartTime = -1L

    /** The input level while recording, -1 when not recording. */
    var volumeLevel = -1f

    var permissionDialog: PermissionDialog? = null

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            TsLog.i(ConverseViewModel.TAG, "RECORD_AUDIO granted:$granted")
        }

    /** Once the mic has scaled back, the controls that a press hid come back. */
    val scaleAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            changeVisibility(View.VISIBLE, binding.ivSettings)
            changeVisibility(View.VISIBLE, binding.titleSettingsIconClick)
            changeVisibility(View.VISIBLE, binding.languageGroup)
            if (isResultShown()) {
                showResult()
            }
        }
    }

    /**
     * The language picker's choice for this screen (LanguageItemHolder's converse broadcasts): it is
     * shown, kept for the next start and saved as the scene's recent language for the picker.
     */
    private val languageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val tag = intent.getStringExtra("EXTRA_LANGUAGE_TAG") ?: return
            val scene: `LanguageViewModel$UseSceneType`
            val key: String
            when (intent.action) {
                ACTION_CONVERSE_SOURCE -> {
                    viewModel?.setSourceLanguage(tag)
                    scene = `LanguageViewModel$UseSceneType`.SCENE_TYPE_CONVERSE_SOURCE
                    key = "key_converse_source_language_tag"
                }
                ACTION_CONVERSE_TARGET -> {
                    viewModel?.setTargetLanguage(tag)
                    scene = `LanguageViewModel$UseSceneType`.SCENE_TYPE_CONVERSE_TARGET
                    key = "key_converse_target_language_tag"
                }
                else -> return
            }
            PreferencesProvider.getPreferences()?.edit()?.putString(key, tag)?.apply()
            ViewModelProvider(this@ConverseActivity)[LanguageSelectViewModel::class.java]
                .saveRecentLanguages(Pair(tag, scene))
        }
    }

    private var resultShown = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConverseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val factory = ConverseFactoryLambda(this, 0).invoke() as ViewModelProvider.Factory
        val model = ViewModelProvider(this, factory)[ConverseViewModel::class.java]
        viewModel = model
        model.firstLanguageTag.observe(this, Observer(ConverseLambda(this, 2)))
        model.secondLanguageTag.observe(this, Observer(ConverseLambda(this, 3)))
        val onRecognized = ConverseResultHandler(this, model, 0)
        model.recordTextFinalResult.observe(this, Observer { onRecognized(it) })
        val onDictionary = ConverseResultHandler(this, model, 2)
        model.dictResult.observe(this, Observer { onDictionary(it) })
        val onResults = ConverseResultHandler(this, model, 3)
        sttViewModel().resultLive.observe(this, Observer { onResults(it) })
        model.init(this)

        binding.ivBack.setOnClickListener(ConverseClickHandler(this, 0))
        binding.tvFirstLanguage.setOnClickListener(ConverseClickHandler(this, 1))
        binding.tvSecondLanguage.setOnClickListener(ConverseClickHandler(this, 2))
        binding.rotateBtn.setOnClickListener(ConverseClickHandler(this, 3))
        binding.playBtn.setOnClickListener(ConverseClickHandler(this, 4))
        binding.speechText.setOnClickListener(ConverseClickHandler(this, 5))
        binding.titleSettingsIconClick.setOnClickListener(ConverseClickHandler(this, 6))
        binding.clGuideGesture.setOnClickListener(ConverseClickHandler(this, 7))
        binding.micButton.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> handler.sendEmptyMessage(10)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.sendEmptyMessage(11)
            }
            true
        }

        val guideShown = PreferencesProvider.getPreferences()?.getBoolean("perf.guide_show_already", false) ?: false
        binding.clGuideGesture.visibility = if (guideShown) View.GONE else View.VISIBLE

        LocalBroadcastManager.getInstance(this).registerReceiver(
            languageReceiver,
            IntentFilter(ACTION_CONVERSE_SOURCE).apply { addAction(ACTION_CONVERSE_TARGET) }
        )
        // The engine starts now, so that it is ready by the first result.
        ttsHelper
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageReceiver)
        handler.removeCallbacksAndMessages(null)
        permissionDialog?.dismiss()
        if (ttsHelper.initialized) {
            ttsHelper.textToSpeech.shutdown()
        }
        super.onDestroy()
    }

    /** The speech recognizer of this screen; its results list is what the screen shows. */
    fun sttViewModel(): SttViewModel = ViewModelProvider(this)[SttViewModel::class.java]

    /**
     * Opens the language picker for the scene (the converse source or target language); the pick
     * comes back as a converse broadcast.
     */
    fun selectLanguage(sceneType: `LanguageViewModel$UseSceneType`) {
        TsLog.i(ConverseViewModel.TAG, "selectLanguage:$sceneType")
        LanguageActivity.start(
            this,
            `LanguageViewModel$UseSceneType`.SCENE_TYPE_CONVERSE_SOURCE,
            `LanguageViewModel$UseSceneType`.SCENE_TYPE_CONVERSE_TARGET,
            sceneType
        )
    }

    /** Whether the speech text shows a result rather than the hint. */
    fun isResultShown(): Boolean = resultShown

    /** The speech text shows a result: it takes the result's colour, and flip and speak appear. */
    fun showResult() {
        resultShown = true
        binding.speechText.setTextColor(ContextCompat.getColor(this, R.color.converse_text))
        if (!isRecording) {
            changeVisibility(View.VISIBLE, binding.rotateBtn)
            changeVisibility(View.VISIBLE, binding.playBtn)
        }
    }

    /** After a language change: until a result arrives, the speech text keeps the hint. */
    fun updateLanguageViews() {
        if (!isResultShown()) {
            binding.speechText.setText(R.string.recognition_hint)
        }
    }

    fun onRecordStart() {
        pressStartTime = SystemClock.elapsedRealtime()
        volumeLevel = 0f
    }

    /** Whether the mic is shown pressed, so that a stop scales it back. */
    fun shouldAnimate(): Boolean = binding.recordingIndicator.visibility == View.VISIBLE

    companion object {
        const val ACTION_CONVERSE_SOURCE = "BROAD_ACTION_SCENE_CONVERSE_TYPE_SOURCE"
        const val ACTION_CONVERSE_TARGET = "BROAD_ACTION_SCENE_CONVERSE_TYPE_TARGET"

        @JvmStatic
        fun changeVisibility(visibility: Int, view: View) {
            if (view.visibility != visibility) {
                view.visibility = visibility
            }
        }
    }
}
