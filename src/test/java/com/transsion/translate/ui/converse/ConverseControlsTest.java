/*
 * Exercises the conversation screen's back, settings and guide controls, its language pickers, the
 * rotate button and the double-tap full-screen mode, all opened through openFromStart. Timing
 * rules are tested by moving the clock with ShadowSystemClock, so debounce and double-tap windows
 * depend on the advanced milliseconds rather than real time. Language choices arrive as local
 * broadcasts carrying EXTRA_LANGUAGE_TAG. Full-screen state is read from the view_fullscreen tag
 * on the speech text view.
 */
package com.transsion.translate.ui.converse;

import static com.transsion.translate.ui.converse.ConverseActivityTest.openFromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.collo.translateapp.R;
import com.transsion.translate.ui.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import prefs.PreferencesProvider;

/**
 * The conversation screen's controls (ConverseClickHandler types) and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverseControlsTest {

    /**
     * Moves SystemClock forward without running the looper, so time checks in click handlers see
     * the jump while posted work stays pending.
     */
    private static void later(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    /**
     * The one-second idle lets work posted by the click finish before rotation is read, and it
     * also moves the clock one second forward.
     */
    private static void flip(ConverseActivity activity) {
        activity.binding.rotateBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A missing tag counts as not full screen.
     */
    private static boolean fullScreen(ConverseActivity activity) {
        Object tag = activity.binding.speechText.getTag(R.id.view_fullscreen);
        return tag != null && (boolean) tag;
    }

    @Test
    public void backSettingsAndTheGuide() {
        ConverseActivity activity = openFromStart();

        // The guide shows on first open. A click hides it and stores the key
        // "perf.guide_show_already", which is the key read back here.
        assertEquals(View.VISIBLE, activity.binding.clGuideGesture.getVisibility());
        activity.binding.clGuideGesture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.clGuideGesture.getVisibility());
        assertTrue(PreferencesProvider.getPreferences().getBoolean("perf.guide_show_already", false));

        activity.binding.titleSettingsIconClick.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageButtonsAndThePickersAnswer() {
        ConverseActivity activity = openFromStart();
        activity.binding.tvFirstLanguage.performClick();
        activity.binding.tvSecondLanguage.performClick();

        // These broadcasts carry picked tags back to the screen. The idle delivers them, and "fr"
        // must also reach the view model's first language tag.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(ConverseActivity.ACTION_CONVERSE_SOURCE).putExtra("EXTRA_LANGUAGE_TAG", "fr"));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(ConverseActivity.ACTION_CONVERSE_TARGET).putExtra("EXTRA_LANGUAGE_TAG", "it"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("French", activity.binding.tvFirstLanguage.getText().toString());
        assertEquals("Italian", activity.binding.tvSecondLanguage.getText().toString());
        assertEquals("fr", activity.getViewModel().getFirstLanguageTag().getValue());
    }

    @Test
    public void flipTurnsTheTextByHalfATurnOncePerHalfSecond() {
        ConverseActivity activity = openFromStart();
        // Starting 1000 ms later keeps the first tap clear of any earlier click time.
        later(1000);

        // Trace: this tap at t turns the text 0 → 180. The tap in flip comes at t+300, inside 500
        // ms, and is ignored. flip's idle moves time to t+1300, so the next flip turns it to 360.
        activity.binding.rotateBtn.performClick();
        later(300);
        flip(activity);
        assertEquals("a second tap within 500 ms is ignored", 180f, activity.binding.speechText.getRotation(), 0.1f);
        flip(activity);
        assertEquals(360f, activity.binding.speechText.getRotation(), 0.1f);
    }

    @Test
    public void doubleTapShowsTheTextFullScreenUprightAndBack() {
        ConverseActivity activity = openFromStart();
        later(1000);
        // Flipping first lets the test show that full screen resets rotation to 0 and that leaving
        // it brings 180 back.
        flip(activity);
        View text = activity.binding.speechText;

        later(1000);
        // Two taps 100 ms apart form a double tap and enter full screen, anchored below
        // anchorView.
        text.performClick();
        later(100);
        text.performClick();
        assertTrue(fullScreen(activity));
        assertEquals("full screen reads upright", 0f, text.getRotation(), 0.1f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) text.getLayoutParams();
        assertEquals(activity.binding.anchorView.getId(), params.topToBottom);

        // The pair above was consumed, so this tap only starts a new pair and the mode stays on.
        // The fourth tap completes that pair and leaves full screen.
        later(100);
        text.performClick();
        assertTrue("a third quick tap starts a new pair", fullScreen(activity));
        later(100);
        text.performClick();
        assertFalse(fullScreen(activity));
        assertEquals("the flip comes back", 180f, text.getRotation(), 0.1f);

        later(1000);
        text.performClick();
        // 600 ms lies outside the double-tap window, so full screen stays off.
        later(600);
        text.performClick();
        assertFalse("taps 600 ms apart are no double tap", fullScreen(activity));
    }
}
