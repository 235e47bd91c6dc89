/*
 * Gives the mediation tests one way to run ads as an app would: build an activity, start
 * AdSdkManager, describe sources as Network entries, and record callbacks as words. Everything
 * runs on Robolectric's main looper, and both waiting and passing time idle it, so callbacks the
 * SDKs post to it run on the test thread. Views are found by their visible text, and a full-screen
 * ad is recognised by a Button labelled Close in the activity's window. The Recorder keeps
 * callbacks in arrival order, and tests compare that list against exact expected lists.
 */
package com.tornetra.mediation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.mediation.manager.AdSdkManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the mediation as the app would: an activity, the sources started, and a listener that keeps what it heard. */
final class MediationRun {
    static final String ADMOB_UNIT = "ca-app-pub-1234567890123456/1234567890";

    private MediationRun() {
    }

    /** An activity, with the mediation's sources started (and the Audience Network bidder token fetched). */
    static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getInstance().init(activity, new AdSourceConfig());
        // start returns only once the Audience Network bidder token is non-empty, so bidding tests
        // begin with a token.
        await(() -> !ComConstants.fbBidToken.isEmpty());
        return activity;
    }

    static Network admob(String adUnit, double price) {
        // AdMob entries get an empty second field.
        return new Network(AdSdkManager.SOURCE_ADMOB, "", adUnit, price);
    }

    static Network fan(String placement, double price) {
        // The second field is the part of the placement before the first underscore, so
        // "1111_3333" gives "1111"; an id with no underscore is used whole.
        return new Network(AdSdkManager.SOURCE_FACEBOOK, placement.split("_")[0], placement, price);
    }

    /** Runs the main looper (letting background work finish) until done, for at most 5 s. */
    static void await(BooleanSupplier done) {
        // The deadline is 5000 ms of wall-clock time. Each round idles the looper, then sleeps 10
        // ms so that work on other threads can post its results.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so one that became true in the last
        // round still passes, and a real timeout fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    static void passTime(Duration duration) {
        // idleFor moves the looper clock forward by the duration and runs every task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The close button of the full-screen ad over the activity, or null. */
    static View fullScreenAd(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        // Only the first match counts, and it must be a Button, so any other view showing that
        // text gives null.
        return found.isEmpty() || !(found.get(0) instanceof Button) ? null : found.get(0);
    }

    /** Taps the full-screen ad's close button. */
    static void closeFullScreenAd(Activity activity) {
        View close = fullScreenAd(activity);
        assertTrue("no full-screen ad", close != null);
        close.performClick();
        // Idling after the click runs the close callbacks before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Fails the test instead of returning null when no view shows the text.
        assertTrue("no view shows " + text, !found.isEmpty());
        return found.get(0);
    }

    static void savePng(Activity activity, String file) throws IOException {
        // Idles first so that pending layout runs; the bitmap takes the decor view's size, which
        // must be non-zero for createBitmap.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Keeps each callback as a word ("load", "show", "click", "close", "reward", "error <code> <message>", ...). */
    static final class Recorder implements TAdListener {
        /**
         * A CopyOnWriteArrayList, because callbacks may add words from SDK threads while await
         * reads the list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * Null until onNativeLoad runs, which is what loadAndBind waits for.
         */
        volatile List<TAdNativeInfo> natives;

        /**
         * Matches a whole word exactly, so an "error ..." entry has to be given with its full
         * text.
         */
        boolean heard(String event) {
            return events.contains(event);
        }

        @Override
        public void onLoad() {
            events.add("load");
        }

        @Override
        public void onNativeLoad(List<TAdNativeInfo> loaded) {
            // Adds no word; for native ads the "load" word comes from onLoad.
            natives = loaded;
        }

        @Override
        public void onError(TAdErrorCode errorCode) {
            events.add("error " + errorCode.getErrorCode() + " " + errorCode.getErrorMessage());
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClicked() {
            events.add("click");
        }

        @Override
        public void onClosed() {
            events.add("close");
        }

        @Override
        public void onRewarded() {
            events.add("reward");
        }

        @Override
        public void onShowError(TAdErrorCode errorCode) {
            events.add("show error " + errorCode.getErrorCode() + " " + errorCode.getErrorMessage());
        }
    }
}
