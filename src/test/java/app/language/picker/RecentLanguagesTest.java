/*
 * Inserts RecentlyUsedLanguage rows through the Room DAO and reads them back with
 * fetchRecentLanguages, run to completion under runBlocking, to check what a language picker shows
 * for each scene. One test checks that only the newest three tags of a scene come back and that
 * picking a language again moves it to the top. The other saves a pick through
 * LanguageSelectViewModel under the download target scene and finds it under the plain target
 * scene. After each test, the database singleton is closed and cleared by reflection.
 */
package app.language.picker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ts.lib.repository.db.AppDatabase;
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static com.ts.lib.widget.language.LanguageViewModel$UseSceneType.*;

/** The recent languages a picker lists: newest first, three at most, one entry a language and scene. */
@RunWith(RobolectricTestRunner.class)
public class RecentLanguagesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabase() throws Exception {
        // instance is the static singleton field; closing it and setting it to null makes
        // getInstance open a new database in the next test's application.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        ((AppDatabase) field.get(null)).close();
        field.set(null, null);
    }

    private void pick(String tag, int scene, long millis) {
        AppDatabase.getInstance(context).languageDao()
                .insertRecentlyUsedLanguage(List.of(new RecentlyUsedLanguage(0, scene, tag, millis, tag + "-" + scene)));
    }

    private List<String> recent(long scene) throws InterruptedException {
        List<RecentlyUsedLanguage> records = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RecentLanguagesFetcherKt.fetchRecentLanguages(context, scene, continuation));
        List<String> tags = new ArrayList<>();
        for (RecentlyUsedLanguage record : records) {
            tags.add(record.getLanguageTag());
        }
        return tags;
    }

    @Test
    public void newestThreeOfTheSceneAndAPickAgainMovesUp() throws InterruptedException {
        pick("de", 0, 1_000);
        pick("fr", 0, 2_000);
        pick("es", 1, 2_500);
        pick("ja", 0, 3_000);
        pick("ru", 0, 4_000);
        // es belongs to scene 1, and de is the oldest of four scene-0 picks, so the newest three
        // by time are ru, ja and fr.
        assertEquals(List.of("ru", "ja", "fr"), recent(0));

        pick("de", 0, 5_000);
        // The new de pick at 5000 is now the newest, which pushes fr out of the three, and de is
        // listed only once.
        assertEquals(List.of("de", "ru", "ja"), recent(0));
        assertEquals(List.of("es"), recent(1));
    }

    @Test
    public void aDownloadScenePickIsKeptAsThePlainScenes() throws InterruptedException {
        new LanguageSelectViewModel(context).saveRecentLanguages(new Pair<>("pt", SCENE_TYPE_DOWNLOAD_TARGET));

        assertEquals(List.of("pt"), recent(SCENE_TYPE_TARGET.value));
        assertEquals(List.of(), recent(SCENE_TYPE_DOWNLOAD_TARGET.value));
    }
}
