/*
 * Checks HiTranslator's translate and multiTranslate calls against a TranslateServer that knows
 * one key and secret. Before each test the "translate.host" system property is pointed at the
 * server's URL, and after each test it is cleared. Calls go either through a HaveFun instance
 * built from the key and secret, or directly with the key, the secret and a context. The tests
 * cover a single translation, a batch translation, the server's sign error when the secret does
 * not match, and an HTTP 404 surfacing as an exception.
 */
package com.fenrivio.translate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.fenrivio.core.HaveFun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileNotFoundException;

import server.TranslateServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiTranslatorTest {
    private TranslateServer server;

    @Before
    public void startTheStandIn() throws Exception {
        server = new TranslateServer("app-key", "app-secret");
        System.setProperty("translate.host", server.baseUrl());
    }

    @After
    public void stopTheStandIn() {
        // System properties last for the whole JVM, so the host is cleared here rather than left
        // in place for whatever runs next.
        System.clearProperty("translate.host");
        server.stop();
    }

    @Test
    public void translatesOneTextAndSeveral() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HaveFun haveFun = HaveFun.Companion.initialization(context, "app-key", "app-secret");

        HiTranslator.TranslateResult one = HiTranslatorBuilderKt.translate(haveFun, "en", "es", "Hello, world!");
        // With a null source language, the result still reports a source, which reads "en".
        HiTranslator.TranslateResult several = HiTranslatorBuilderKt.multiTranslate(haveFun, null, "es", new String[]{"good night", "the blue train"});

        assertTrue(one.isSuccess());
        // The expected Translation carries the text, a null second field and the source language.
        assertEquals(new HiTranslator.Translation("Hola, mundo!", null, "en"), one.getResult());
        assertTrue(several.isSuccess());
        // The translated texts come back one per input, in the order they were sent.
        assertArrayEquals(new String[]{"bueno noche", "el azul tren"}, several.getResult().getTexts());
        assertEquals("en", several.getResult().getSource());
    }

    @Test
    public void aWrongSecretGivesTheServersErrorAndNoResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // The two calls differ only in the secret, so the second answer shows how the server
        // reports a signature mismatch.
        HiTranslator.TranslateResult signed = HiTranslatorBuilderKt.translate("app-key", "app-secret", context, null, "en", "gato");
        HiTranslator.TranslateResult wrong = HiTranslatorBuilderKt.translate("app-key", "other-secret", context, null, "en", "gato");

        assertEquals("cat", signed.getResult().getText());
        assertEquals("es", signed.getResult().getSource());
        assertFalse(wrong.isSuccess());
        assertEquals(TranslateServer.SIGN_ERROR, wrong.getCode$translateapp());
        // A failed call carries the server's code but no result object.
        assertNull(wrong.getResult());
    }

    @Test
    public void anHttpErrorStatusIsThrown() throws Exception {
        // Appending /missing to the host makes the request path /missing/v2/translate, and the
        // resulting 404 surfaces as a FileNotFoundException whose message ends in that path.
        System.setProperty("translate.host", server.baseUrl() + "/missing");
        try {
            HiTranslatorBuilderKt.translate("app-key", "app-secret", RuntimeEnvironment.getApplication(), "en", "es", "hello");
            fail("a 404 gave a result");
        } catch (FileNotFoundException expected) {
            assertTrue(expected.getMessage().endsWith("/missing/v2/translate"));
        }
    }
}
