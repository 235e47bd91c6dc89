/*
 * Checks the speech-language fetch that the app's start runs, against a LanguageListServer started
 * once for the class and published through the languages.host system property. afterStartFetch
 * polls the preferences until the start's fetch has stored its request time. The tests then check
 * the stored language set and its time, and count the server requests made by running
 * LoadSpeechLanguagesLambda again under runBlocking. The counts show that a stored list younger
 * than 72 hours is reused, while an older one is fetched again.
 */
package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import prefs.PreferencesProvider;
import server.LanguageListServer;

/** The speech-language list that the app fetches at start (MultiTaskRunnable kind 18). */
@RunWith(RobolectricTestRunner.class)
public class SpeechLanguagesTest {
    private static final long HOUR = 3600_000L;
    private static LanguageListServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LanguageListServer();
        // The property is set before any test runs, so the fetch that starts with each test's
        // application goes to this server.
        System.setProperty("languages.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("languages.host");
        server.stop();
    }

    /** Waits for the fetch that the app's start launched on the IO dispatcher. */
    private static SharedPreferences afterStartFetch() throws InterruptedException {
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        // Up to 500 polls of 20 ms give the background fetch about ten seconds before the
        // assertion below fails.
        for (int i = 0; i < 500 && !preferences.contains("_key_speech_request_data"); i++) {
            Thread.sleep(20);
        }
        assertTrue("the start fetched no list", preferences.contains("_key_speech_request_data"));
        return preferences;
    }

    private static int fetchesOfAnotherStart() throws InterruptedException {
        // The server counts requests across the whole class, so the difference between before and
        // after isolates this run's fetches.
        int before = server.requests.get();
        LoadSpeechLanguagesLambda load = new LoadSpeechLanguagesLambda(RuntimeEnvironment.getApplication(),
                SttConfig.lazyInstance.getValue());
        // runBlocking returns only after the lambda's coroutine finishes, so any fetch it started
        // has already been counted.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, load);
        return server.requests.get() - before;
    }

    @Test
    public void startFetchesTheSpeechLanguagesAndKeepsThemWithTheirTime() throws Exception {
        long started = System.currentTimeMillis();
        SharedPreferences preferences = afterStartFetch();
        HashSet<String> speech = new HashSet<>(Arrays.asList("ar", "de", "en", "es", "fr", "hi", "ja", "pt", "ru", "yue", "zh"));
        assertEquals(speech, preferences.getStringSet("_key_speech_languages", null));
        // The fetch ran during the app's start, before started was read, so the stored time is
        // allowed a minute of slack.
        assertTrue(preferences.getLong("_key_speech_request_data", 0) >= started - 60_000);
        // The languages SttConfig returns are compared as a set, so their order does not matter.
        assertEquals(speech, new HashSet<>(SttConfig.getSaveLanguage()));
    }

    @Test
    public void listIsFetchedAgainOnlyAfter72Hours() throws Exception {
        SharedPreferences preferences = afterStartFetch();
        assertEquals(0, fetchesOfAnotherStart());

        // At 71 hours the list is still fresh and no request is made; at 73 hours it is stale,
        // exactly one request is made, and the stored time moves up to now.
        preferences.edit().putLong("_key_speech_request_data", System.currentTimeMillis() - 71 * HOUR).commit();
        assertEquals(0, fetchesOfAnotherStart());

        preferences.edit().putLong("_key_speech_request_data", System.currentTimeMillis() - 73 * HOUR).commit();
        assertEquals(1, fetchesOfAnotherStart());
        assertTrue(preferences.getLong("_key_speech_request_data", 0) > System.currentTimeMillis() - HOUR);
    }
}
