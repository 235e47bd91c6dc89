/*
 * Opens LanguageActivity either from the conversation screen's language buttons or directly with
 * three scene-type extras, and reads its list as "type:tag" strings to check which languages it
 * offers, filters and keeps as recent. rows() polls the adapter while idling the main looper
 * because the list fills asynchronously, and tap() clicks a bound row. Picks are observed through
 * the conversation screen's labels, local broadcasts recorded by listen(), preferences, and the
 * recent rows of a later open. The database singleton is closed and cleared after each test so
 * recent picks do not carry into the next.
 */
package com.ts.lib.widget.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collo.translateapp.R;
import com.transsion.translate.ui.converse.ConverseActivity;
import com.transsion.translate.ui.converse.ConverseActivityTest;
import com.ts.lib.repository.db.AppDatabase;
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage;
import com.ts.lib.widget.language.dict.DictionaryLanguageFragment;
import com.ts.lib.widget.language.model.LanguageModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import dictionary.DictionaryLanguageViewModel;
import kotlin.Pair;
import prefs.PreferencesProvider;
import testutil.AppRun;

import static com.ts.lib.widget.language.LanguageViewModel$UseSceneType.*;

/**
 * The language picker as the app opens it: from the conversation screen's language buttons (list,
 * search, pick), and LanguageActivity's other scenes (source/target with saved picks, dictionary).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguagePickerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receivers listen() registers, in the order the broadcasts arrive.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @After
    public void forgetDatabase() throws Exception {
        // instance is the database's private static singleton; nulling it after closing makes the
        // next test build a new one.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
    }

    private LanguageActivity open(LanguageViewModel$UseSceneType source, LanguageViewModel$UseSceneType target,
            LanguageViewModel$UseSceneType current) {
        Intent intent = new Intent(context, LanguageActivity.class)
                .putExtra("sourceSceneType", source)
                .putExtra("targetSceneType", target)
                .putExtra("currentSceneType", current);
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // on return.
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
    }

    /** The picker that a language button of the conversation screen opens. */
    private static LanguageActivity openFrom(ConverseActivity converse, View button) {
        button.performClick();
        // The click only records the intent; AppRun.start creates the picker from it.
        return (LanguageActivity) AppRun.start(shadowOf(converse).getNextStartedActivity());
    }

    private static LanguageFragment fragment(LanguageActivity activity) {
        // The picker's first fragment is its LanguageFragment; the dictionary scenes give a
        // subclass.
        return (LanguageFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The list's rows as (type, tag) once it holds what the test waits for. */
    private static List<String> rows(LanguageFragment fragment, Predicate<List<String>> ready) {
        // Polls up to 5 s in 50 ms main-looper steps; if ready never holds, the last rows are
        // returned so the assertion shows them.
        long end = System.currentTimeMillis() + 5_000;
        List<String> rows;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rows = new ArrayList<>();
            for (Object item : fragment.getAdapter().getObjects()) {
                Pair<?, ?> pair = (Pair<?, ?>) item;
                Object second = pair.getSecond();
                // Each adapter item is a Pair of row type and content; a Language maps to its tag
                // and anything else to -, so recent English reads 2:en and the header 3:-.
                rows.add(pair.getFirst() + ":" + (second instanceof LanguageModel.Language
                        ? ((LanguageModel.Language) second).getLanguageTag() : "-"));
            }
        } while (!ready.test(rows) && System.currentTimeMillis() < end);
        return rows;
    }

    private static List<String> rows(LanguageFragment fragment) {
        // Waits only until the list is non-empty.
        return rows(fragment, r -> !r.isEmpty());
    }

    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    /** Taps the row at position, as a user does. */
    private static void tap(LanguageFragment fragment, int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling and idling first binds the row, since findViewHolderForAdapterPosition gives
        // null for rows not laid out; the last idle runs what the click posts.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConversationScreensButtonOpensTheRecentAndSupportedLanguages() throws IOException {
        ConverseActivity converse = ConverseActivityTest.openFromStart();
        LanguageActivity picker = openFrom(converse, converse.binding.tvFirstLanguage);
        LanguageFragment fragment = fragment(picker);

        // The conversation's first button opens the converse-source scene.
        assertEquals(SCENE_TYPE_CONVERSE_SOURCE, fragment.viewModel.sceneType);
        // the remote-config defaults that ship with the app; the device language (en) is the recent one
        assertEquals(List.of("2:en", "3:-", "4:en", "4:zh", "4:es", "4:fr", "4:de", "4:ar", "4:hi", "4:pt", "4:ru", "4:ja"),
                rows(fragment));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Row 0 is the recent English entry and row 1 the all-languages header, matching 2:en and
        // 3:- above.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("English", first.getText().toString());
        TextView header = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("All languages", header.getText().toString());
        ConverseActivityTest.png(picker.getWindow().getDecorView(), "picker-list.png");
    }

    @Test
    public void typingFiltersTheList() throws IOException {
        ConverseActivity converse = ConverseActivityTest.openFromStart();
        LanguageActivity picker = openFrom(converse, converse.binding.tvSecondLanguage);
        LanguageFragment fragment = fragment(picker);
        // The full count is taken first so the filter wait can see the list shrink and the clear
        // can see it return.
        int all = rows(fragment).size();
        EditText search = fragment.requireView().findViewById(R.id.et_language_filter);

        // Upper-case GER still finds German alone, tag de.
        search.setText("GER");
        assertEquals(List.of("4:de"), rows(fragment, r -> r.size() < all));
        ConverseActivityTest.png(picker.getWindow().getDecorView(), "picker-filtered.png");

        search.setText("");
        assertEquals(all, rows(fragment, r -> r.size() == all).size());
    }

    @Test
    public void aPickClosesThePickerAndTheConversationScreenShowsIt() throws IOException {
        ConverseActivity converse = ConverseActivityTest.openFromStart();
        LanguageActivity picker = openFrom(converse, converse.binding.tvSecondLanguage);
        LanguageFragment fragment = fragment(picker);

        // French is tapped at whatever position it holds in the list.
        tap(fragment, rows(fragment).indexOf("4:fr"));

        assertTrue(picker.isFinishing());
        assertEquals("French", converse.binding.tvSecondLanguage.getText().toString());
        // The other side keeps German.
        assertEquals("German", converse.binding.tvFirstLanguage.getText().toString());
        ConverseActivityTest.png(converse.getWindow().getDecorView(), "picker-converse-after-pick.png");
    }

    @Test
    public void conversationPicksSurviveANewStartAndLeadThePickersRecentRows() {
        ConverseActivity converse = ConverseActivityTest.openFromStart();
        LanguageFragment first = fragment(openFrom(converse, converse.binding.tvFirstLanguage));
        tap(first, rows(first).indexOf("4:ja"));
        LanguageFragment second = fragment(openFrom(converse, converse.binding.tvSecondLanguage));
        tap(second, rows(second).indexOf("4:pt"));

        // startAgain() reopens the conversation screen as a new start; its labels load
        // asynchronously, hence the wait for Japanese.
        ConverseActivity again = ConverseActivityTest.startAgain();
        ConverseActivityTest.await(() -> again.binding.tvFirstLanguage.getText().toString().equals("Japanese"));
        assertEquals("Portuguese", again.binding.tvSecondLanguage.getText().toString());
        LanguageFragment source = fragment(openFrom(again, again.binding.tvFirstLanguage));
        // Each side's last pick leads its recent rows and is that side's language in the view
        // model.
        assertEquals("2:ja", rows(source, r -> r.get(0).equals("2:ja")).get(0));
        assertEquals("ja", source.viewModel.sourceLanguage.getLanguageTag());
        LanguageFragment target = fragment(openFrom(again, again.binding.tvSecondLanguage));
        assertEquals("2:pt", rows(target, r -> r.get(0).equals("2:pt")).get(0));
        assertEquals("pt", target.viewModel.targetLanguage.getLanguageTag());
    }

    @Test
    public void aSourcePickIsSavedAndListedAsRecentOnTheNextOpen() {
        // Registered before the picker opens so the broadcast sent on the pick is caught.
        listen("BROAD_ACTION_SCENE_TYPE_SOURCE");
        LanguageActivity activity = open(SCENE_TYPE_SOURCE, SCENE_TYPE_TARGET, SCENE_TYPE_SOURCE);
        LanguageFragment fragment = fragment(activity);

        tap(fragment, rows(fragment).indexOf("4:de"));

        assertEquals("de", broadcasts.get(0).getStringExtra("EXTRA_LANGUAGE_TAG"));
        // The source pick is also saved under the overlay text language key.
        assertEquals("de", PreferencesProvider.getPreferences().getString("key_overlay_text_language_tag", null));
        assertTrue(activity.isFinishing());
        // A new picker for the same scenes lists German first among the recent rows.
        List<String> again = rows(fragment(open(SCENE_TYPE_SOURCE, SCENE_TYPE_TARGET, SCENE_TYPE_SOURCE)));
        assertEquals("2:de", again.get(0));
    }

    @Test
    public void inTheAppsOwnLanguageTheSpeechStyleOffersOnlySpeechLanguages() {
        // App language French, speech style and a stored speech set of en and de, committed before
        // the picker reads them.
        PreferencesProvider.getPreferences().edit().putString("key_app_language_tag", "fr")
                .putString("key_translate_style", "speech")
                .putStringSet("_key_speech_languages", Set.of("en", "de")).commit();

        List<String> rows = rows(fragment(open(SCENE_TYPE_SOURCE, SCENE_TYPE_TARGET, SCENE_TYPE_SOURCE)));
        // Only the stored speech languages are offered, with English still the recent row.
        assertEquals(List.of("2:en", "3:-", "4:en", "4:de"), rows);
    }

    @Test
    public void theDictionaryPickerHidesTheOtherSidesLanguage() {
        listen("BROAD_ACTION_SCENE_TYPE_DICT_SOURCE");
        LanguageActivity activity = open(SCENE_TYPE_DICT_SOURCE, SCENE_TYPE_DICT_TARGET, SCENE_TYPE_DICT_SOURCE);
        LanguageFragment fragment = fragment(activity);
        assertTrue(fragment instanceof DictionaryLanguageFragment);
        // The dictionary scene yields its own fragment and view model subclasses.
        assertTrue(fragment.viewModel instanceof DictionaryLanguageViewModel);

        List<String> rows = rows(fragment);
        // the dictionary's target is Hindi on an English device: it is not offered as the source
        assertFalse(rows.contains("4:hi"));
        tap(fragment, rows.indexOf("4:fr"));

        assertEquals("fr", broadcasts.get(0).getStringExtra("EXTRA_LANGUAGE_TAG"));
        assertTrue(activity.isFinishing());
    }
}
