package app.speech;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l0_2;

public final class SttViewModel extends ViewModel {
    public boolean initialized;
    public final l0_2 errorLive = new l0_2();
    public VoiceSession session;
    public final l0_2 statusLive = new l0_2();
    public final l0_2 textLive = new l0_2();
    public final l0_2 resultLive = new l0_2();
    /**
     * Each alias refers to the same holder as its original, so posting through either updates
     * both.
     */
    public final l0_2 resultLiveAlias = resultLive;
    public final l0_2 finalLive = new l0_2();
    public final l0_2 finalLiveAlias = finalLive;

    @Override
    public final void onCleared() {
        super.onCleared();
        VoiceSession voiceSession = this.session;
        if (voiceSession != null) {
            voiceSession.release();
        }
    }
}
