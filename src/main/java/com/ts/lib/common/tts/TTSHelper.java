package com.ts.lib.common.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

import app.core.MultiTaskRunnable;
import speech.TsLog;

/**
 * The app's speech output over Android's TextToSpeech; MultiTaskRunnable creates the engine with
 * this helper as its init listener.
 */
public class TTSHelper implements TextToSpeech.OnInitListener {
    public final Context context;
    public TextToSpeech textToSpeech;
    /** The language spoken when speak is given none. */
    public final String language;
    /** Whether the engine reported a successful start. */
    public boolean initialized;

    public TTSHelper(Context context, String language) {
        this.context = context;
        this.language = language;
        // MultiTaskRunnable's default kind creates the engine, on the main thread.
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this, 5));
    }

    @Override
    public void onInit(int status) {
        initialized = status == TextToSpeech.SUCCESS;
        TsLog.i("TS.tts", "onInit:" + status);
    }

    /**
     * Speaks the text in the language tag, or in the helper's language when the tag is empty.
     * Returns false, and speaks nothing, when the engine is not ready or lacks the language.
     */
    public boolean speak(String text, String languageTag) {
        if (!initialized) {
            return false;
        }
        Locale locale = Locale.forLanguageTag(TextUtils.isEmpty(languageTag) ? language : languageTag);
        if (textToSpeech.setLanguage(locale) < TextToSpeech.LANG_AVAILABLE) {
            TsLog.e("TS.tts", "language not supported:" + locale);
            return false;
        }
        return textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "converse") == TextToSpeech.SUCCESS;
    }

    public void stop() {
        if (initialized) {
            textToSpeech.stop();
        }
    }
}
