/*
 * Runs dictionary lookups end to end against a local DictionaryServer. A final recognition result
 * goes through the view model, its language is identified, the server translates it, and the
 * screen shows and speaks the translation. One server serves the whole class; its outages and
 * requests counters let tests force failures and count tries, and @After resets the outage count
 * and the host property. Tests cover the language-pair rules, a URL change listener registered on
 * DomainHolder, retries after server errors, and the fallback when no answer comes, including a
 * host that refuses connections.
 */
package com.transsion.translate.ui.converse;

import static com.transsion.translate.ui.converse.ConverseActivityTest.await;
import static com.transsion.translate.ui.converse.ConverseActivityTest.openFromStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import com.collo.translateapp.R;
import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;
import com.fenrivio.text2speech.longrecognize.InfoAlternative;
import com.fenrivio.text2speech.longrecognize.InfoResult;
import com.ts.lib.repository.business.dict.SenseNew;
import com.ts.lib.repository.init.StorageInitializer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.domain.DomainConfig;
import app.domain.DomainHolder;
import app.speech.VoiceCallback;
import okhttp3.HttpUrl;
import server.DictionaryServer;

/**
 * The recognized text's dictionary lookup, from the app's start: its language is identified, the
 * stand-in dictionary service (on this machine, through the dictionary.host setting) translates it,
 * and the screen shows and speaks the translation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DictionaryLookupTest {
    /**
     * Shared by every test, so its request counter keeps growing; tests compare differences, never
     * absolute counts.
     */
    private static DictionaryServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new DictionaryServer();
        System.setProperty("dictionary.host", server.baseUrl());
    }

    @After
    public void serverBackToNormal() {
        // Clears forced failures and restores the host, which the last test points at a stopped
        // server.
        server.outages.set(0);
        System.setProperty("dictionary.host", server.baseUrl());
    }

    /** The screen from the start, English to Spanish, with speech output able to speak both. */
    private static ConverseActivity open() {
        ConverseActivity activity = openFromStart();
        // English replaces the stored German as the source, so plain lookups read en>es.
        activity.getViewModel().setSourceLanguage("en");
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        await(() -> activity.getTtsHelper().textToSpeech != null);
        // Calling onInit with SUCCESS by hand marks speech output ready, so results can be spoken
        // from the start.
        shadowOf(activity.getTtsHelper().textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    /** An utterance: the voice starts, then the speech stream's final result for the text comes. */
    private static void recognized(ConverseActivity activity, String text) {
        // Signals the voice start before the final result, following the order of an utterance.
        new VoiceCallback(activity.getViewModel(), 1).onVoiceStart();
        InfoResult result = new InfoResult(new ArrayList<>(Collections.singletonList(new InfoAlternative(text, 0.9f, null))),
                true, 0.9f, null, 0, null);
        AudioToTextInfo info = new AudioToTextInfo(null, null, new ArrayList<>(Collections.singletonList(result)));
        activity.getViewModel().onHandleMessage(Message.obtain(null, 10, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next dictionary result the screen gets. */
    private static SenseNew lookup(ConverseActivity activity, String text) {
        // await compares by identity, so it waits for a new result object; a repeated lookup would
        // otherwise pass at once on the previous value.
        SenseNew before = activity.getViewModel().getDictResult().getValue();
        recognized(activity, text);
        await(() -> activity.getViewModel().getDictResult().getValue() != before);
        return activity.getViewModel().getDictResult().getValue();
    }

    @Test
    public void recognizedTextIsTranslatedShownAndSpoken() throws IOException {
        ConverseActivity activity = open();

        recognized(activity, "Where is the train station");
        // The expected text is the server's word-by-word answer, ending with a space.
        await(() -> activity.binding.speechText.getText().toString().equals("Dónde es el tren estación "));
        ShadowTextToSpeech tts = shadowOf(activity.getTtsHelper().textToSpeech);
        assertEquals("Dónde es el tren estación ", tts.getLastSpokenText());
        assertEquals("es", tts.getCurrentLanguage().getLanguage());
        activity.binding.clGuideGesture.performClick();
        ConverseActivityTest.png(activity.getWindow().getDecorView(), "dictionary-translation.png");
    }

    @Test
    public void thePairFollowsTheIdentifiedLanguage() {
        ConverseActivity activity = open();

        // Spanish input matches the target, so the pair swaps to es>en and speech switches to
        // English.
        SenseNew sense = lookup(activity, "el perro y el gato");
        assertEquals("the target language swaps the pair", "es>en", sense.getSourceLanTag() + ">" + sense.getTargetLanTag());
        assertEquals("the dog and the cat ", activity.binding.speechText.getText().toString());
        assertEquals("en", shadowOf(activity.getTtsHelper().textToSpeech).getCurrentLanguage().getLanguage());

        // English input gives en>es.
        sense = lookup(activity, "the cat and the dog");
        assertEquals("the source language keeps it", "en>es", sense.getSourceLanTag() + ">" + sense.getTargetLanTag());

        // German is in neither side of the pair; it becomes the source and Spanish stays the
        // target.
        sense = lookup(activity, "Guten Morgen mein Freund");
        assertEquals("another language becomes the source", "de>es", sense.getSourceLanTag() + ">" + sense.getTargetLanTag());

        // Digits identify no language, so the pair stays en>es.
        sense = lookup(activity, "1234 5678");
        assertEquals("no language identified keeps the pair", "en>es", sense.getSourceLanTag() + ">" + sense.getTargetLanTag());
    }

    @Test
    public void aUrlListenerHearsTheLookupThatGoesThrough() {
        ConverseActivity activity = open();
        List<String> heard = new ArrayList<>();
        DomainConfig.UrlChangeListener listener = new DomainConfig.UrlChangeListener() {
            @Override
            public void onUrlChangeBefore(HttpUrl oldUrl, String domainName) {
                heard.add("before " + oldUrl.encodedPath());
            }

            @Override
            public void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl) {
                heard.add("after " + newUrl.encodedPath());
            }
        };
        // The listener list and globalDomain belong to a shared singleton. The finally block
        // undoes both, so other tests see neither.
        DomainHolder.instance.domains.add(listener);
        DomainHolder.instance.globalDomain = HttpUrl.get(server.baseUrl());
        try {
            recognized(activity, "where is the book");
            await(() -> activity.binding.speechText.getText().toString().equals("dónde es el libro "));
            // The listener must hear the path /v5/dictionary both before and after the change.
            assertEquals(List.of("before /v5/dictionary", "after /v5/dictionary"), heard);
        } finally {
            DomainHolder.instance.domains.remove(listener);
            DomainHolder.instance.globalDomain = null;
        }
    }

    @Test
    public void aServerErrorIsRetriedUntilTheServiceAnswers() {
        ConverseActivity activity = open();
        // Two failing answers, then success: three requests in all.
        server.outages.set(2);
        int before = server.requests.get();

        recognized(activity, "where is the book");
        await(() -> activity.binding.speechText.getText().toString().equals("dónde es el libro "));
        assertEquals("two failures, then the answer", 3, server.requests.get() - before);
    }

    @Test
    public void withoutAnAnswerTheScreenKeepsTheRecognizedText() throws IOException {
        ConverseActivity activity = open();
        // Three failures use up every try. The result carries code -1000, the recognized text
        // stays on screen, and the server error toast shows.
        server.outages.set(3);
        int before = server.requests.get();

        SenseNew sense = lookup(activity, "thank you my friend");
        assertEquals(-1000, sense.getCode());
        assertEquals("three tries", 3, server.requests.get() - before);
        assertEquals("thank you my friend ", activity.binding.speechText.getText().toString());
        assertEquals(activity.getString(R.string.server_err_tip), ShadowToast.getTextOfLatestToast());

        // No network: a host that takes no connections.
        DictionaryServer gone = new DictionaryServer();
        // Once stopped, the server's address takes no connections.
        gone.stop();
        System.setProperty("dictionary.host", gone.baseUrl());
        // Re-initialising the network layer makes it pick up the new host before the next lookup.
        new StorageInitializer().initNetwork(RuntimeEnvironment.getApplication());
        sense = lookup(activity, "good morning");
        assertEquals(-1000, sense.getCode());
        assertEquals("good morning ", activity.binding.speechText.getText().toString());
    }
}
