/*
 * Checks what the conversation screen does with recognition results: it shows the recognized text,
 * shows the dictionary translation, speaks it through text-to-speech, and shows a toast when the
 * target language cannot be spoken. A local DictionaryServer is started once for the class, and
 * its URL is set as the dictionary.host system property before any screen opens. Results enter
 * either as message 10 carrying AudioToTextInfo to the view model, or as a value posted to the
 * speech view model's resultLive. Tests then poll with await.
 */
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

import org.junit.BeforeClass;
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

import kotlin.Pair;
import server.DictionaryServer;
import speech.ValueHolder;

/**
 * Recognized text, its dictionary result and speech output on the conversation screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConverseResultTest {
    /** The dictionary service: the stand-in on this machine, through the dictionary.host setting. */
    @BeforeClass
    public static void dictionaryService() throws IOException {
        // Set once before any test opens a screen, so lookups from every test go to this local
        // server.
        System.setProperty("dictionary.host", new DictionaryServer().baseUrl());
    }

    /** The screen with its speech output started and able to speak Spanish. */
    private static ConverseActivity open() {
        ConverseActivity activity = openFromStart();
        // Only Spanish is made available, so a French target later has no speech output.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        await(() -> activity.getTtsHelper().textToSpeech != null);
        // Calling onInit with SUCCESS by hand marks the engine ready for the speaking assertions
        // that follow.
        shadowOf(activity.getTtsHelper().textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    /** Hands the screen the final results of a recognition, as the recognizer's session does. */
    private static void recognized(ConverseActivity activity, String language, String text) {
        // One (language, text) pair forms the whole list of final results.
        List<Pair<String, String>> results = Collections.singletonList(new Pair<>(language, text));
        // postValue hands the value over through the main looper, so the idle below delivers it to
        // the screen's observers.
        activity.sttViewModel().resultLive.postValue(new ValueHolder(results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recognizedTextShowsAndIsLookedUp() {
        ConverseActivity activity = open();
        // A single alternative "hallo" with confidence 0.9, flagged final, with language "de".
        InfoResult result = new InfoResult(new ArrayList<>(Collections.singletonList(new InfoAlternative("hallo", 0.9f, null))),
                true, 0.9f, null, 0, "de");
        AudioToTextInfo info = new AudioToTextInfo(null, null, new ArrayList<>(Collections.singletonList(result)));

        activity.getViewModel().onHandleMessage(Message.obtain(null, 10, info));
        // The expected text ends with a space, as the screen shows a final result.
        await(() -> activity.binding.speechText.getText().toString().equals("hallo "));
        assertTrue(activity.isResultShown());
    }

    @Test
    public void dictionaryResultShowsTheTranslationAndSpeaksIt() throws IOException {
        ConverseActivity activity = open();

        recognized(activity, "en", "hello");
        await(() -> activity.binding.speechText.getText().toString().equals("hola"));
        ShadowTextToSpeech tts = shadowOf(activity.getTtsHelper().textToSpeech);
        assertEquals("hola", tts.getLastSpokenText());
        assertEquals(View.VISIBLE, activity.binding.playBtn.getVisibility());
        activity.binding.clGuideGesture.performClick();
        ConverseActivityTest.png(activity.getWindow().getDecorView(), "converse-result.png");

        // Moving the clock one second keeps this tap away in time from the earlier guide click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tts.clearLastSpokenText();
        activity.binding.playBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the speak control speaks it again", "hola", tts.getLastSpokenText());
    }

    @Test
    public void aLanguageSpeechOutputLacksIsNotSpokenAndTheSpeakControlSaysSo() {
        ConverseActivity activity = open();
        // French is missing from the available languages, so the translation must not be spoken.
        activity.getViewModel().setTargetLanguage("fr");

        recognized(activity, "en", "hello");
        await(() -> activity.getViewModel().getDictResult().getValue() != null);
        // The lookup still runs and its result carries the French target.
        assertEquals("fr", activity.getViewModel().getDictResult().getValue().getTargetLanTag());
        ShadowTextToSpeech tts = shadowOf(activity.getTtsHelper().textToSpeech);
        assertEquals(null, tts.getLastSpokenText());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.binding.playBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the speak control for an unsupported language only shows this toast.
        assertEquals(activity.getString(R.string.tts_not_support_tip), ShadowToast.getTextOfLatestToast());
    }
}
