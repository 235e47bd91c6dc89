package com.ts.lib.common.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * The app's speech output over Android's TextToSpeech; MultiTaskRunnable creates the engine with
 * this helper as its init listener.
 */
public class TTSHelper implements TextToSpeech.OnInitListener {
    public final Context context;
    public TextToSpeech textToSpeech;

    public TTSHelper(Context context) {
        this.context = context;
    }

    @Override
    public void onInit(int status) {
    }
}
