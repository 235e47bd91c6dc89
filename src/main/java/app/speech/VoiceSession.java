package app.speech;

import android.content.Context;

import coroutines.Continuation;

/**
 * Start, stop and teardown of one speech-to-text session. Start and stop may suspend the caller.
 */
public interface VoiceSession {
        Object sendVoice(Context context, String languageCode, String secondaryLanguage, SttCallback resultCallback, SttCallback errorCallback, SttCallback statusCallback, Continuation continuation);
        Object stopVoice(Context context, Continuation continuation);
        void release();
    }
