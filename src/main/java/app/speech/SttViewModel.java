/*
 * Exposes speech-to-text state to the UI through LiveData: error, status, text, result and final
 * values. init and release each launch a coroutine in viewModelScope that runs InitSttLambda or
 * ReleaseSttLambda, so both return at once and their work is cancelled when the view model is
 * cleared. onCleared then releases the current session directly, so the recognize stream and
 * receiver thread are shut down even if release was never called.
 */
package app.speech;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import speech.ValueHolder;

public final class SttViewModel extends ViewModel {
    public boolean initialized;
    public final MutableLiveData<ValueHolder> errorLive = new MutableLiveData<>();
    /**
     * May be null; onCleared only releases a session that is present.
     */
    public VoiceSession session;
    public final MutableLiveData<String> statusLive = new MutableLiveData<>();
    public final MutableLiveData<String> textLive = new MutableLiveData<>();
    public final MutableLiveData<ValueHolder> resultLive = new MutableLiveData<>();
    /**
     * The alias fields are the very same objects as resultLive and finalLive, so a value posted
     * through either name reaches observers of both.
     */
    public final MutableLiveData<ValueHolder> resultLiveAlias = resultLive;
    public final MutableLiveData<Object> finalLive = new MutableLiveData<>();
    public final MutableLiveData<Object> finalLiveAlias = finalLive;

    /**
     * Starts recognizing speech in the language code, with the language tag as the second one
     * (InitSttLambda).
     */
    public final void init(Context context, String languageCode, String languageTag) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new InitSttLambda(languageCode, this, languageTag, context).invoke(continuation));
    }

    /**
     * Stops recognizing; the session reports its final results (ReleaseSttLambda).
     */
    public final void release(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ReleaseSttLambda(this, context).invoke(continuation));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        VoiceSession voiceSession = this.session;
        if (voiceSession != null) {
            voiceSession.release();
        }
    }
}
