/*
 * Runs one small task chosen by kind against a single payload object. Two kinds serve VuidManager.
 * Kind 0 tells the user that no appId was set. Kind 1 fetches the advertising info on the fetcher
 * thread; because init submits it first and that executor has a single thread, it runs before any
 * token request queued there. The other kinds forward to activity, database, sensor, search bar,
 * side sheet, text field, messaging, speech and text-to-speech helpers, and the search bar fade
 * (kind 11) is the only long branch.
 */
package app.core;

import app.speech.GoogleRecognitionHelper;
import app.speech.LoadSpeechLanguagesLambda;
import app.speech.SttConfig;

import app.core2.AdvertisingIdFetcher;
import app.core2.Logger2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.h_2;
import androidx.activity.m_2;
import androidx.core.app.ActivityCompat;
import androidx.core.app.f_2;
import androidx.core.view.q1_2;
import androidx.room.o_2;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.material.internal.g0_2;
import com.google.android.material.search.SearchBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.e0_2;
import com.google.firebase.messaging.j_2;
import com.ts.lib.common.tts.TTSHelper;

import dbholder.DatabaseHolder;

import eventdb.EventDatabase;

import alpha.AlphaUpdateListener;

import prefsqueue.PrefsQueue;

import searchbar.AnimationEndListener;
import searchbar.TransitionState;

import sensor.SensorListener;

import interpolators.Interpolators;

import analytics2.AppHolder;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch of run(); kinds 5, 10, any kind above 19 and any negative kind reach the
     * text-to-speech default branch.
     */
    public final int kind;

    /**
     * Single input, cast to the type the chosen kind expects; a wrong type throws
     * ClassCastException.
     */
    public final Object payload;

    public MultiTaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 16: joins every queued entry, each followed by the separator, and commits the result
     * under key; e.g. entries "a" and "b" with separator ',' give "a,b,". Holding the queue's lock
     * keeps the entries from changing during the join, and commit() writes synchronously before
     * returning.
     */
    private final void persistQueue() {
        PrefsQueue prefsQueue = (PrefsQueue) payload;
        synchronized (prefsQueue.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.prefs).edit();
            String key = prefsQueue.key;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) prefsQueue.queue) {
                builder.append(entry);
                builder.append(prefsQueue.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        // Only kind 11 assigns this: the first child of the container returned by g0_2.a.
        View textView = null;

        switch (kind){
            case 0:
                Application app = (Application) payload;
                Intrinsics.checkNotNullParameter(app, "$app");
                // The same text also goes to the log.
                Toast.makeText(app, "Please set the appId", Toast.LENGTH_SHORT).show();
                Logger2.info("Please set the appId");
                return;
            case 1:
                Context context = (Context) payload;
                try {
                    // Errors are logged and swallowed, so a failed lookup still ends the task
                    // normally.
                    AdvertisingIdFetcher.fetchAdvertisingInfo(context);
                } catch (Exception ex) {
                    Logger2.error(ex);
                }
                return;
            case 2:
                ((ComponentActivity) payload).invalidateOptionsMenu();
                return;
            case 3:
                h_2.a((h_2) payload);
                return;
            case 4:
                ((m_2) payload).b();
                return;
            case 6:
                ActivityCompat.recreate((Activity) payload);
                return;
            case 7:
                o_2 dbHelper = (o_2) payload;

                // Clearing e and calling g.i() both happen while holding dbHelper's monitor.
                synchronized (dbHelper) {
                    dbHelper.e = false;
                    dbHelper.g.i();
                    return;
                }
            case 8:
                SensorListener listener = (SensorListener) payload;
                // The cancelled flag is set before the listener is unregistered.
                listener.cancelled.set(true);
                listener.sensorManager.unregisterListener(listener);
                return;
            case 9:
                DatabaseHolder holder = (DatabaseHolder) payload;
                holder.getClass();
                ((EventDatabase) holder.database).post(new f_2(holder, 7));
                return;
            case 11:
                SearchBar searchBar = (SearchBar) payload;

                // A b_2(24) event is dispatched on the transition state before any animator is
                // built.
                TransitionState transitionState = searchBar.t0;
                transitionState.getClass();
                transitionState.dispatch(new androidx.room.b_2(24));

                View textView2 = searchBar.getTextView();
                View actionMenuView = searchBar.getCenterView();
                ViewGroup navContainer = g0_2.a(searchBar);

                // The container's first child is faded only when the container has more than one
                // child.
                if (navContainer != null && navContainer.getChildCount() > 1) {
                    textView = navContainer.getChildAt(0);
                }

                // Text-only set: after a 250 ms delay it fades the text view, and the first
                // navigation child if there is one, from 0 to 1 over 250 ms.
                AnimatorSet searchBarTextOnlyAnimatorSet = new AnimatorSet();
                searchBarTextOnlyAnimatorSet.setStartDelay(250L);

                ValueAnimator textAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                textAlphaAnimator.addUpdateListener(AlphaUpdateListener.forView(textView2));
                textAlphaAnimator.setInterpolator(Interpolators.interpolator);
                textAlphaAnimator.setDuration(250L);
                searchBarTextOnlyAnimatorSet.play(textAlphaAnimator);

                if (textView != null) {
                    ValueAnimator navAnimator = ValueAnimator.ofFloat(0f, 1f);
                    navAnimator.addUpdateListener(AlphaUpdateListener.forView(textView));
                    navAnimator.setInterpolator(Interpolators.interpolator);
                    navAnimator.setDuration(250L);
                    searchBarTextOnlyAnimatorSet.play(navAnimator);
                }

                searchBarTextOnlyAnimatorSet.addListener(new AnimationEndListener(transitionState, 0));
                transitionState.animatorSet = searchBarTextOnlyAnimatorSet;

                // Alphas start at 0 so the views stay hidden during the 250 ms start delay.
                textView2.setAlpha(0f);
                if (textView != null) {
                    textView.setAlpha(0f);
                }

                if (actionMenuView != null) {
                    actionMenuView.setAlpha(0f);
                    // The view is shown at alpha 0 so that only the fade-in
                    // reveals it.
                    actionMenuView.setVisibility(View.VISIBLE);

                    ValueAnimator menuAlphaIn = ValueAnimator.ofFloat(0f, 1f);
                    menuAlphaIn.addUpdateListener(AlphaUpdateListener.forView(actionMenuView));
                    menuAlphaIn.setInterpolator(Interpolators.interpolator);
                    // Expanded timing: the fade-in takes 250 ms after a 500 ms delay, then the
                    // fade-out takes 250 ms after a further 750 ms, about 1750 ms in all. When not
                    // expanded, the fade-in is instant and the sequence lasts 1000 ms.
                    menuAlphaIn.setDuration(transitionState.expanded ? 250L : 0L);
                    menuAlphaIn.setStartDelay(transitionState.expanded ? 500L : 0L);

                    ValueAnimator menuAlphaOut = ValueAnimator.ofFloat(1f, 0f);
                    menuAlphaOut.addUpdateListener(AlphaUpdateListener.forView(actionMenuView));
                    menuAlphaOut.setInterpolator(Interpolators.interpolator);
                    menuAlphaOut.setDuration(250L);
                    menuAlphaOut.setStartDelay(750);

                    AnimatorSet menuAnimatorSet = new AnimatorSet();
                    menuAnimatorSet.playSequentially(menuAlphaIn, menuAlphaOut);

                    transitionState.centerAnimatorSet = menuAnimatorSet;
                    // The text-only set isn't started here; it is handed to the q1_2 listener
                    // together with the center view.
                    menuAnimatorSet.addListener(new q1_2(actionMenuView, searchBarTextOnlyAnimatorSet));
                    menuAnimatorSet.start();
                } else {
                    // Without a center view, the text-only set starts right away.
                    searchBarTextOnlyAnimatorSet.start();
                }
                return;
            case 12:
                n_2 stateSettler = (n_2) payload;
                // b is cleared first. While continueSettling(true) still reports motion,
                // stateSettler.a(c) is called again and the method returns; once it stops and h
                // equals 2, s(c) is called.
                stateSettler.b = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) stateSettler.a;
                if (sideSheetBehavior.i != null) {
                    boolean settling = sideSheetBehavior.i.continueSettling(true);

                    if (settling) {
                        stateSettler.a(stateSettler.c);
                        return;
                    }
                }

                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(stateSettler.c);
                    return;
                }
                return;
            case 13:
                ((com.google.android.material.textfield.d_2) payload).t(true);
                return;
            case 14:
                com.google.android.material.textfield.i_2 dropdown = (com.google.android.material.textfield.i_2) payload;
                // The popup's current showing state is both passed to t and stored in m.
                boolean isPopupShowing = dropdown.h.isPopupShowing();
                dropdown.t(isPopupShowing);
                dropdown.m = isPopupShowing;
                return;
            case 15:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) payload;
                Object lock = com.google.firebase.installations.a_2.m;
                installations.b(false);
                return;
            case 16:
                persistQueue();
                return;
            case 17:
                e0_2 intentTask = (e0_2) payload;
                // Logs the intent's action before calling a() on the task.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.a.getAction() + " Releasing WakeLock.");
                intentTask.a();
                return;
            case 18:
                AppHolder appHolder = (AppHolder) payload;
                int i = AppHolder.tag;
                Intrinsics.checkNotNullParameter(appHolder, "this$0");
                SttConfig c = ((SttConfig) SttConfig.lazyInstance.getValue());
                c.getClass();
                Application context2 = appHolder.application;
                Intrinsics.checkNotNullParameter(context2, "context");
                // The language load runs on the IO dispatcher and is not awaited, so the lifecycle
                // callbacks below are registered at once.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadSpeechLanguagesLambda(context2, c));
                context2.registerActivityLifecycleCallbacks(new j_2(appHolder));
                return;
            case 19:
                GoogleRecognitionHelper helper = (GoogleRecognitionHelper) payload;

                Intrinsics.checkNotNullParameter(helper, "this$0");
                helper.retrying = false;
                return;
            default:
                TTSHelper ttsHelper = (TTSHelper) payload;
                ttsHelper.getClass();
                // The helper itself is passed as the init listener, so it receives onInit from the
                // new engine, which replaces the field's previous value.
                ttsHelper.textToSpeech = new TextToSpeech(ttsHelper.context, ttsHelper);
                return;
        }
    }


}
