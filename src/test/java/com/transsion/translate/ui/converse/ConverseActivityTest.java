/*
 * Helpers shared by the conversation-screen tests, plus tests of that screen itself. openFromStart
 * stores a same-day close of the subscription screen and a German-to-Spanish pair. startAgain then
 * launches the app, follows the gate's intent into ConverseActivity and pumps the main looper
 * until the second language label is filled. await is the polling loop the other test classes
 * reuse, png draws a view into a file under target, and touch sends one touch event at (1, 1) and
 * drains the looper. The tests cover the labels, the mic button's press, release and 30-second
 * timeout, and both permission paths.
 */
package com.transsion.translate.ui.converse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.collo.translateapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import prefs.PreferencesProvider;
import ui.permission.PermissionDialog;
import testutil.AppRun;

/**
 * The conversation screen, opened as the app opens it: the gate skips the paywall closed today.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConverseActivityTest {

    /**
     * The close keys make the gate open the conversation screen directly. The tags "de" and "es"
     * must show as "German" and "Spanish" in the first test.
     */
    public static ConverseActivity openFromStart() {
        PreferencesProvider.getPreferences().edit()
                .putBoolean("pref.subscribe_close", true)
                .putLong("pref.subscribe_close_time", System.currentTimeMillis())
                .putString("key_converse_source_language_tag", "de")
                .putString("key_converse_target_language_tag", "es")
                .commit();
        return startAgain();
    }

    /** A new start of the app, with what it has kept, up to the conversation screen. */
    public static ConverseActivity startAgain() {
        Activity welcome = AppRun.launch();
        ShadowActivity.IntentForResult next = AppRun.awaitStarted(welcome, 10_000);
        assertNotNull("the gate opened no screen", next);
        // The activity is built from the gate's own intent, so its extras reach the conversation
        // screen. The cast fails if the gate opened any other screen.
        ConverseActivity activity = (ConverseActivity) AppRun.start(next.intent);
        // The second label is filled asynchronously; returning earlier would let text assertions
        // read empty labels.
        await(() -> activity.binding.tvSecondLanguage.getText().length() > 0);
        return activity;
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time. Idling runs main-looper work, but background threads
        // run in real time, hence the short real sleep on each pass.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrowing as AssertionError keeps checked exceptions out of the signature, so
                // tests and lambdas call await directly.
                throw new AssertionError(e);
            }
        }
    }

    public static void png(View view, String name) throws IOException {
        // The view must already be laid out: createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in a target directory under the working
        // directory, and that directory must exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void touch(View view, int action) {
        // Down time equals event time. The point (1, 1) lies inside the view, and meta state is 0.
        // Idling afterwards runs whatever the press posted before the caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheTwoLanguagesAndTheHint() throws IOException {
        ConverseActivity activity = openFromStart();

        assertEquals("German", activity.binding.tvFirstLanguage.getText().toString());
        assertEquals("Spanish", activity.binding.tvSecondLanguage.getText().toString());
        assertEquals(activity.getString(R.string.recognition_hint), activity.binding.speechText.getText().toString());
        png(activity.getWindow().getDecorView(), "converse-screen.png");
    }

    @Test
    public void micPressRecordsReleaseStopsAndThirtySecondsTimeOut() {
        Application app = RuntimeEnvironment.getApplication();
        // With RECORD_AUDIO granted, a press starts recording instead of taking a permission path.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConverseActivity activity = openFromStart();

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        assertTrue(activity.isRecording());
        assertEquals(View.VISIBLE, activity.binding.recordingIndicator.getVisibility());
        assertEquals(View.GONE, activity.binding.languageGroup.getVisibility());
        assertNotNull("recognition started", activity.sttViewModel().session);
        // A press schedules message 20 on the screen's handler, and release must remove it, as
        // checked after ACTION_UP.
        assertTrue(activity.getHandler().hasMessages(20));

        touch(activity.binding.micButton, MotionEvent.ACTION_UP);
        assertFalse(activity.isRecording());
        assertEquals(View.GONE, activity.binding.recordingIndicator.getVisibility());
        assertFalse(activity.getHandler().hasMessages(20));

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        // idleFor moves the looper clock 30 s ahead and runs every delayed message due by then, so
        // the message posted by this press ends the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse("the timeout stops the recording", activity.isRecording());
    }

    @Test
    public void withoutPermissionTheRationaleDialogOpensSettingsOrCancels() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // With a rationale requested, a press must show PermissionDialog rather than ask the
        // system.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // The settings activity and its filter give the application-details intent something to
        // resolve to in the package manager.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppInfo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("android.settings.APPLICATION_DETAILS_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        ConverseActivity activity = openFromStart();

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());
        // Without the permission no recognition session may start.
        assertFalse("no recording without the permission", activity.sttViewModel().session != null);
        png(dialog.getWindow().getDecorView(), "converse-permission-dialog.png");

        ((PermissionDialog) dialog).okButton.performClick();
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());

        // Releasing first makes the next press a new gesture, and that press must build a new
        // dialog rather than reuse the dismissed one.
        touch(activity.binding.micButton, MotionEvent.ACTION_UP);
        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        PermissionDialog second = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != dialog && second.isShowing());
        second.cancelButton.performClick();
        assertFalse(second.isShowing());
        // Cancelling the dialog starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionAndNoRationaleTheSystemIsAsked() {
        // The permission is neither granted nor given a rationale here, so a press must ask the
        // system, and the shadow records that request.
        ConverseActivity activity = openFromStart();

        touch(activity.binding.micButton, MotionEvent.ACTION_DOWN);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
