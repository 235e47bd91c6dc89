/*
 * Drives speech input on the conversation screen end to end against local language-list, speech
 * and dictionary servers, then checks how ConverseViewModel and SttSession handle messages on
 * their own. The class setup starts the three servers once and publishes their addresses as system
 * properties that the app reads, so these are set before any screen opens and cleared after all
 * tests. Each screen test goes through open(), which grants the microphone, stores the app key and
 * waits for the language list. The later tests feed hand-built recognition messages straight to
 * the handlers and compare what they post or report.
 */
package com.transsion.translate.ui.converse;

import static com.transsion.translate.ui.converse.ConverseActivityTest.await;
import static com.transsion.translate.ui.converse.ConverseActivityTest.openFromStart;
import static com.transsion.translate.ui.converse.ConverseActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;

import com.collo.translateapp.R;
import com.fenrivio.text2speech.longrecognize.AudioToTextInfo;
import com.fenrivio.text2speech.longrecognize.InfoAlternative;
import com.fenrivio.text2speech.longrecognize.InfoResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.dispatch.MessageDispatcher;
import app.providers.SpeechServiceHolder;
import app.speech.SttSession;
import io.grpc.stub.StreamObserver;
import kotlin.Unit;
import prefs.PreferencesProvider;
import request.Speech2Text;
import server.DictionaryServer;
import server.LanguageListServer;
import server.SpeechServer;
import speech.stream.RecognizeCall;
import testutil.Microphone;

/**
 * Speech recognition on the conversation screen: the voice streamed to the speech server (its
 * stand-in here, which hands it to pocketsphinx) and what it answers shown as text, then looked up
 * in the dictionary (its stand-in), or the system recognizer where the stream can't run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeechRecognitionTest {
    /**
     * The key the speech server is built with; open() writes it into the preferences so streams
     * are accepted, while another key or none ends in the no-match tip.
     */
    private static final String KEY = "test-app-key";
    /** What the microphone hears, spoken by flite, and the stand-in dictionary's Spanish for it. */
    private static final String WORDS = "where is the train station";
    private static final String SPANISH = "dónde es el tren estación";

    private static LanguageListServer languages;
    private static SpeechServer speech;
    private static DictionaryServer dictionary;
    /**
     * Replaced by each open() and openHearingWords(); unplug() after each test releases the last
     * one plugged.
     */
    private Microphone microphone;

    @BeforeClass
    public static void startServers() throws IOException {
        languages = new LanguageListServer();
        speech = new SpeechServer(KEY);
        dictionary = new DictionaryServer();
        // The app resolves its hosts from these properties, so they point it at the servers
        // started above; they must be set before the first screen opens.
        System.setProperty("languages.host", languages.baseUrl());
        System.setProperty("speech.host", speech.target());
        System.setProperty("dictionary.host", dictionary.baseUrl());
    }

    @AfterClass
    public static void stopServers() {
        // Cleared so later test classes in the same JVM do not inherit addresses whose servers are
        // stopped next.
        System.clearProperty("languages.host");
        System.clearProperty("speech.host");
        System.clearProperty("dictionary.host");
        languages.stop();
        speech.stop();
        dictionary.stop();
    }

    @After
    public void unplug() {
        if (microphone != null) {
            microphone.unplug();
        }
    }

    /**
     * The screen from the app's start, with the microphone allowed, the app key (null: none) in the
     * preferences the key chain reads first, and the speech languages fetched.
     */
    private ConverseActivity open(String appKey) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, since the recording paths need RECORD_AUDIO.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        if (appKey != null) {
            // commit() writes synchronously, so the key is stored before openFromStart() starts
            // the app; with a null key nothing is written.
            app.getSharedPreferences("hi-Preferences", Context.MODE_PRIVATE).edit()
                    .putString("key_global_server_app_key", appKey).commit();
        }
        ConverseActivity activity = openFromStart();
        // The speech languages come from the language server; waiting until German is supported
        // ensures that fetch finished before a test presses the mic.
        await(() -> PreferencesProvider.isLanguageSupported("de"));
        // A tone microphone by default; openHearingWords() swaps it for one that speaks WORDS.
        microphone = Microphone.plugTone(1000);
        return activity;
    }

    /**
     * The current text of the speech text view, the value the screen tests poll.
     */
    private static String shown(ConverseActivity activity) {
        return activity.binding.speechText.getText().toString();
    }

    /**
     * The screen as open() gives it, English to Spanish, with the microphone hearing WORDS and each
     * text the speech text shows from now on added to the list.
     */
    private ConverseActivity openHearingWords(List<String> shown) throws IOException, InterruptedException {
        ConverseActivity activity = open(KEY);
        // English as the source language, matching the spoken WORDS.
        activity.getViewModel().setSourceLanguage("en");
        microphone = Microphone.plugSpeech(WORDS);
        // Records every text along the way, since the screen replaces the recognised words with
        // their translation and the final text alone would hide them.
        activity.binding.speechText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return activity;
    }

    @Test
    public void holdingTheMicStreamsTheVoiceShowsTheWordsThenSpeaksTheirTranslation() throws Exception {
        List<String> texts = new ArrayList<>();
        ConverseActivity activity = openHearingWords(texts);
        // Spanish must be available in the TTS shadow, and onInit is invoked by hand with SUCCESS
        // so the helper treats the engine as ready before the translation is spoken.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        await(() -> activity.getTtsHelper().textToSpeech != null);
        shadowOf(activity.getTtsHelper().textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // Press, wait until the microphone has been read, then release: a hold of the mic button,
        // with the release ending the recording.
        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        await(microphone::heard);
        touch(activity.binding.micButton, MotionEvent.ACTION_UP);
        // The screen ends on the Spanish text, so the English WORDS can only be found in the
        // recorded history.
        await(() -> shown(activity).equals(SPANISH));
        assertTrue(texts.toString(), texts.contains(WORDS));
        assertEquals(SPANISH, shadowOf(activity.getTtsHelper().textToSpeech).getLastSpokenText());
        activity.binding.clGuideGesture.performClick();
        ConverseActivityTest.png(activity.getWindow().getDecorView(), "speech-text.png");
        // The session used is an SttSession, and once the stream finished its RecognizeCall holds
        // no client call.
        assertTrue(activity.sttViewModel().session instanceof SttSession);
        RecognizeCall call = SpeechServiceHolder.instance.getValue().recognizeCall;
        assertNull("the finished stream's channel is shut down", call.clientCall);
    }

    @Test
    public void theViewModelsOwnStreamShowsTheWords() throws Exception {
        List<String> texts = new ArrayList<>();
        ConverseActivity activity = openHearingWords(texts);
        ConverseViewModel model = activity.getViewModel();

        // onStart and onStop drive the view model's stream directly, without the mic button.
        model.onStart(activity);
        await(microphone::heard);
        model.onStop();
        // A final result is shown with a trailing space, as the interim test below traces.
        await(() -> texts.contains(WORDS + " "));
        // Waits until the view model's grpcStatus becomes 4 after the stream ends.
        await(() -> model.grpcStatus == 4);
    }

    @Test
    public void offlineTheSystemRecognizerHearsTheVoice() {
        ConverseActivity activity = open(KEY);
        // Removing the active network makes the mic button use the system SpeechRecognizer rather
        // than the stream.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The recognizer intent carries the language tag de.
        assertEquals("de", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The test plays the recognizer's part: ready is triggered before the release, results
        // after it.
        recognizer.triggerOnReadyForSpeech(new Bundle());
        touch(activity.binding.micButton, MotionEvent.ACTION_UP);
        Bundle results = new Bundle();
        // One hypothesis with one confidence score, in the bundle keys SpeechRecognizer defines.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hallo welt")));
        results.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.93f});
        recognizer.triggerOnResults(results);
        await(() -> shown(activity).equals("hallo welt"));
    }

    @Test
    public void aStreamTheServerRefusesEndsInTheNoMatchTip() {
        // The speech server was built with KEY, so this different key gets the stream refused.
        ConverseActivity activity = open("another-app-key");

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        String noMatch = activity.getString(R.string.asr_err_no_match_tip);
        // The tip appears while the button is still held, and no text reaches the speech text
        // view.
        await(() -> noMatch.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", shown(activity));
        touch(activity.binding.micButton, MotionEvent.ACTION_UP);
    }

    @Test
    public void withoutAnAppKeyNoVoiceIsSent() {
        // No key is stored, so the request counter read before the press must be unchanged after
        // it.
        ConverseActivity activity = open(null);
        int before = speech.requests.get();

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        await(microphone::heard);
        touch(activity.binding.micButton, MotionEvent.ACTION_UP);
        String noMatch = activity.getString(R.string.asr_err_no_match_tip);
        await(() -> noMatch.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, speech.requests.get());
    }

    /**
     * Builds a message with what 10 carrying one German InfoResult whose alternatives are the
     * given transcripts, each at confidence 0.9; with no transcripts the result has no
     * alternatives.
     */
    private static Message result(boolean isFinal, String... transcripts) {
        List<InfoAlternative> alternatives = new ArrayList<>();
        for (String transcript : transcripts) {
            alternatives.add(new InfoAlternative(transcript, 0.9f, null));
        }
        InfoResult result = new InfoResult(alternatives, isFinal, 0f, null, 0, "de");
        return Message.obtain(null, 10, new AudioToTextInfo("", null, new ArrayList<>(Arrays.asList(result))));
    }

    @Test
    public void interimTextIsReplacedFinalsAddUpAndEmptyResultsShowNothing() {
        ConverseViewModel model = new ConverseViewModel(RuntimeEnvironment.getApplication());
        List<String> posted = new ArrayList<>();
        model.getRecordTextFinalResult().observeForever(posted::add);

        // Trace: interim how shows how; final hello replaces it and gains a space, giving "hello
        // "; interim wor and world follow the finals, giving hello wor then hello world; final
        // world fixes "hello world "; a message with no results and a final with no alternatives
        // post nothing.
        for (Message message : Arrays.asList(result(false, "how"), result(true, "hello"), result(false, "wor"),
                result(false, "world"), result(true, "world"),
                Message.obtain(null, 10, new AudioToTextInfo("", null, new ArrayList<>())), result(true))) {
            model.onHandleMessage(message);
            // Idling after each message delivers the posted value before the next one, since
            // LiveData keeps only the last value posted before the main looper runs.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("how", "hello ", "hello wor", "hello world", "hello world "), posted);
    }

    @Test
    public void theMostConfidentAlternativeIsTheOneKept() {
        // The right words come second but score 0.8 against 0.4, so the order in the list does not
        // decide.
        List<InfoAlternative> alternatives = Arrays.asList(new InfoAlternative("where is the rain station", 0.4f, null),
                new InfoAlternative(WORDS, 0.8f, null));
        InfoResult result = new InfoResult(new ArrayList<>(alternatives), true, 0f, null, 0, "en");
        Message message = Message.obtain(null, 10, new AudioToTextInfo("", null, new ArrayList<>(Arrays.asList(result))));

        SttSession session = new SttSession(RuntimeEnvironment.getApplication());
        // handleMessage is called directly, so the session handles the message synchronously; it
        // keeps the result's language tag with the chosen transcript.
        new MessageDispatcher(Looper.getMainLooper(), session, 5).handleMessage(message);
        assertEquals(Arrays.asList(new kotlin.Pair<>("en", WORDS)), session.results);

        ConverseViewModel model = new ConverseViewModel(RuntimeEnvironment.getApplication());
        List<String> posted = new ArrayList<>();
        model.getRecordTextFinalResult().observeForever(posted::add);
        // The view model picks the same alternative and, as a final, posts it with a trailing
        // space.
        model.onHandleMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(WORDS + " "), posted);
    }

    @Test
    public void theSessionKeepsFinalsOnlyAndOnceReleasedClosesItsStreamAndReportsNoMore() {
        SttSession session = new SttSession(RuntimeEnvironment.getApplication());
        List<Object> first = new ArrayList<>();
        List<Object> reported = new ArrayList<>();
        // first records what resultCallback receives; reported copies each list errorCallback
        // receives, so later changes to that list do not alter the record.
        session.resultCallback = pair -> {
            first.add(pair);
            return Unit.INSTANCE;
        };
        session.errorCallback = list -> {
            reported.add(new ArrayList<>((List<?>) list));
            return Unit.INSTANCE;
        };
        // The dispatcher is bound to a started thread's looper, but the test calls handleMessage
        // itself, so each message is handled on the test thread.
        HandlerThread thread = new HandlerThread("stt_receiver");
        thread.start();
        session.handler = new MessageDispatcher(thread.getLooper(), session, 5);
        List<String> requestSide = new ArrayList<>();
        // Its request observer records completion; it is installed in SpeechServiceHolder so that
        // release() finds and closes it.
        RecognizeCall call = new RecognizeCall();
        call.responseObserver = new StreamObserver<Speech2Text.MultiRequest>() {
            @Override
            public void onNext(Speech2Text.MultiRequest value) {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                requestSide.add("completed");
            }
        };
        SpeechServiceHolder.instance.getValue().recognizeCall = call;

        // After these five messages resultCallback has seen only the first final, and
        // errorCallback has reported twice, an empty list then both finals in order; the interim
        // hal appears in neither.
        session.handler.handleMessage(result(false, "hal"));
        session.handler.handleMessage(result(true, "hallo"));
        session.handler.handleMessage(result(true, "welt"));
        session.handler.handleMessage(Message.obtain(null, 12));
        session.handler.handleMessage(Message.obtain(null, 13));
        assertEquals(Arrays.asList(new kotlin.Pair<>("de", "hallo")), first);
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(new kotlin.Pair<>("de", "hallo"), new kotlin.Pair<>("de", "welt"))), reported);

        // The handler is kept before release() so a message can still be handed to the released
        // session.
        MessageDispatcher handler = session.handler;
        session.release();
        handler.handleMessage(Message.obtain(null, 13));
        // release() completed the request stream, and the 13 handled afterwards added no report.
        assertEquals(Arrays.asList("completed"), requestSide);
        assertEquals("nothing is reported after release", 2, reported.size());
    }
}
