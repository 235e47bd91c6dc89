package com.transsion.translate.ui.voice;

/**
 * What a VoiceRecorder reports: capture began, a chunk of 16-bit PCM audio, capture ended.
 */
public interface ICallback {
    void onVoiceStart();

    void onVoice(byte[] data, int size);

    void onVoiceEnd();
}
