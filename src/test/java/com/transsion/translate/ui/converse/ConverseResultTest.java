package com.transsion.translate.ui.converse;

import static com.transsion.translate.ui.converse.ConverseActivityTest.await;
import static com.transsion.translate.ui.converse.ConverseActivityTest.openFromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.collo.translateapp.R;
import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;
import com.fenrivio.text2speech.longrecognize.InfoAlternative;
import com.fenrivio.text2speech.longrecognize.InfoResult;
import com.ts.lib.repository.business.dict.Data;
import com.ts.lib.repository.business.dict.SenseNew;
import com.ts.lib.repository.net.ApiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import network.NetworkHolder;
import speech.ValueHolder;

/**
 * Recognized text, its dictionary result and speech output on the conversation screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConverseResultTest {
    /** What the dictionary service answers next; the requests it got. */
    private SenseNew answer;
    private final List<Map<String, String>> requests = new ArrayList<>();

    @Before
    public void dictionaryService() {
        NetworkHolder.apiService = new ApiService() {
            @Override
            public Object requestDictionary(String apiKey, String packageName, String packageSign, String appKey,
                    Map<String, String> requestBody, Continuation<? super SenseNew> continuation) {
                requests.add(requestBody);
                return answer;
            }
        };
    }

    private static SenseNew sense(String translated, String targetTag) {
        SenseNew sense = new SenseNew();
        sense.setCode(1000);
        Data data = new Data();
        data.setTranslated(translated);
        sense.setData(data);
        sense.setTargetLanTag(targetTag);
        return sense;
    }

    /** The screen with its speech output started and able to speak Spanish. */
    private static ConverseActivity open() {
        ConverseActivity activity = openFromStart();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        await(() -> activity.getTtsHelper().textToSpeech != null);
        shadowOf(activity.getTtsHelper().textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    /** Hands the screen the final results of a recognition, as the recognizer's session does. */
    private static void recognized(ConverseActivity activity, String language, String text) {
        List<Pair<String, String>> results = Collections.singletonList(new Pair<>(language, text));
        activity.sttViewModel().resultLive.postValue(new ValueHolder(results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recognizedTextShowsAndIsLookedUp() {
        ConverseActivity activity = open();
        InfoResult result = new InfoResult(new ArrayList<>(Collections.singletonList(new InfoAlternative("hallo", 0.9f, null))),
                true, 0.9f, null, 0, "de");
        AudioToTextInfo info = new AudioToTextInfo(null, null, new ArrayList<>(Collections.singletonList(result)));

        activity.getViewModel().onHandleMessage(Message.obtain(null, 10, info));
        await(() -> activity.binding.speechText.getText().toString().equals("hallo "));
        assertTrue(activity.isResultShown());
    }

    @Test
    public void dictionaryResultShowsTheTranslationAndSpeaksIt() throws IOException {
        ConverseActivity activity = open();
        answer = sense("hola", "es");

        recognized(activity, "de", "hallo");
        await(() -> activity.binding.speechText.getText().toString().equals("hola"));
        assertEquals("hallo", requests.get(0).get("text"));
        assertEquals("de", requests.get(0).get("from"));
        assertEquals("es", requests.get(0).get("to"));
        ShadowTextToSpeech tts = shadowOf(activity.getTtsHelper().textToSpeech);
        assertEquals("hola", tts.getLastSpokenText());
        assertEquals(View.VISIBLE, activity.binding.playBtn.getVisibility());
        activity.binding.clGuideGesture.performClick();
        ConverseActivityTest.png(activity.getWindow().getDecorView(), "converse-result.png");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tts.clearLastSpokenText();
        activity.binding.playBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the speak control speaks it again", "hola", tts.getLastSpokenText());
    }

    @Test
    public void anEmptyTargetTagSpeaksInTheSecondLanguage() {
        ConverseActivity activity = open();
        answer = sense("hola", "");

        recognized(activity, "de", "hallo");
        await(() -> activity.binding.speechText.getText().toString().equals("hola"));
        ShadowTextToSpeech tts = shadowOf(activity.getTtsHelper().textToSpeech);
        assertEquals("hola", tts.getLastSpokenText());
        assertEquals("es", tts.getCurrentLanguage().getLanguage());
    }

    @Test
    public void aLanguageSpeechOutputLacksIsNotSpokenAndTheSpeakControlSaysSo() {
        ConverseActivity activity = open();
        answer = sense("bonjour", "fr");

        recognized(activity, "de", "hallo");
        await(() -> activity.binding.speechText.getText().toString().equals("bonjour"));
        ShadowTextToSpeech tts = shadowOf(activity.getTtsHelper().textToSpeech);
        assertEquals(null, tts.getLastSpokenText());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.binding.playBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.tts_not_support_tip), ShadowToast.getTextOfLatestToast());
    }
}
