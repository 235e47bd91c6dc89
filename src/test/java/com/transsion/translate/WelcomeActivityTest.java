/*
 * Drives the app's launch screen under Robolectric and checks which screen it opens next. With
 * nothing stored it opens the subscription screen for a result. A stored close flag with a close
 * time from the same day sends it to the conversation screen instead. Each test launches through
 * AppRun, waits for the started intent, and checks its component class, its request code and
 * whether the launch screen finishes. The last test feeds results back with receiveResult to check
 * what follows the subscription screen.
 */
package com.transsion.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.transsion.translate.ui.converse.ConverseActivity;
import com.ts.lib.billing.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import prefs.PreferencesProvider;
import testutil.AppRun;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Waits up to 10 000 ms for the launch screen to start another activity and fails the test
     * when none is started, so callers can read the intent without a null check.
     */
    private static ShadowActivity.IntentForResult gate(Activity welcome) {
        ShadowActivity.IntentForResult next = AppRun.awaitStarted(welcome, 10_000);
        assertNotNull("the gate opened no screen", next);
        return next;
    }

    @Test
    public void unpaidUserIsSentToThePaywallForResult() {
        Activity welcome = AppRun.launch();
        assertTrue(welcome instanceof WelcomeActivity);

        ShadowActivity.IntentForResult next = gate(welcome);
        assertEquals(SubscribeActivity.class.getName(), next.intent.getComponent().getClassName());
        // The launch screen must start the subscription screen with request code 1001.
        // receiveResult in the last test answers this same started intent.
        assertEquals(1001, next.requestCode);
    }

    @Test
    public void paywallClosedTodaySkipsToTheConversation() {
        // commit writes synchronously, so both values are stored before the launch below reads
        // them.
        PreferencesProvider.getPreferences().edit()
                .putBoolean("pref.subscribe_close", true)
                .putLong("pref.subscribe_close_time", System.currentTimeMillis())
                .commit();
        Activity welcome = AppRun.launch();

        ShadowActivity.IntentForResult next = gate(welcome);
        assertEquals(ConverseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void paywallClosedOnAnotherDayShowsItAgain() {
        // Two days back is 2 × 24 × 3 600 000 = 172 800 000 ms, which lands on another calendar
        // day whatever the current hour, so the close flag alone must not skip the subscription
        // screen.
        PreferencesProvider.getPreferences().edit()
                .putBoolean("pref.subscribe_close", true)
                .putLong("pref.subscribe_close_time", System.currentTimeMillis() - 2 * 24 * 3600_000L)
                .commit();

        ShadowActivity.IntentForResult next = gate(AppRun.launch());
        assertEquals(SubscribeActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void paywallResultsOkAndClosedOpenTheConversationOthersFinish() {
        // RESULT_OK (-1) and the code -100 must both lead to the conversation screen. Each pass
        // launches a fresh screen, so intents started in one pass cannot satisfy the next.
        for (int result : new int[] {Activity.RESULT_OK, -100}) {
            Activity welcome = AppRun.launch();
            Intent paywall = gate(welcome).intent;
            shadowOf(welcome).receiveResult(paywall, result, null);
            Intent converse = shadowOf(welcome).getNextStartedActivity();
            assertNotNull("result " + result, converse);
            assertEquals(ConverseActivity.class.getName(), converse.getComponent().getClassName());
            assertTrue(welcome.isFinishing());
        }

        Activity welcome = AppRun.launch();
        Intent paywall = gate(welcome).intent;
        // RESULT_CANCELED (0) must start nothing, yet the launch screen still finishes.
        shadowOf(welcome).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        Intent after = shadowOf(welcome).getNextStartedActivity();
        assertNull(String.valueOf(after), after);
        assertTrue(welcome.isFinishing());
    }
}
