/*
 * View model holding the picker's current scene, the chosen source and target languages, and
 * recent-language saving. The defaults come from the device locale: the source is the locale's
 * language, and the target is English, or Hindi when the locale is already English. The scene
 * starts as conversation source. saveRecentLanguages turns (tag, scene) pairs into
 * RecentlyUsedLanguage records and hands them to a coroutine in viewModelScope, which is cancelled
 * when the model is cleared. LanguageItemHolder calls it after a source or target pick.
 */
package app.language.picker;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ts.lib.repository.db.entity.RecentlyUsedLanguage;
import com.ts.lib.widget.language.LanguageViewModel$UseSceneType;
import com.ts.lib.widget.language.model.LanguageModel;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class LanguageSelectViewModel extends AndroidViewModel {
    /**
     * Decides how LanguageItemHolder applies a pick; the constructor starts it at
     * SCENE_TYPE_CONVERSE_SOURCE.
     */
    public LanguageViewModel$UseSceneType sceneType;
    public LanguageModel.Language sourceLanguage;
    public LanguageModel.Language targetLanguage;
    public final ArrayList sourceRecords;
    public final ArrayList targetRecords;

    public LanguageModel.Language getTargetLanguage() {
        return this.targetLanguage;
    }

    public LanguageModel.Language getSourceLanguage() {
        return this.sourceLanguage;
    }

    public void setTargetLanguage(LanguageModel.Language language) {
        this.targetLanguage = language;
    }

    public void setSourceLanguage(LanguageModel.Language language) {
        this.sourceLanguage = language;
    }

    /**
     * Each pair must hold a String tag and a UseSceneType. An empty array still launches a
     * coroutine, with an empty list.
     */
    public final void saveRecentLanguages(Pair... pairs) {
        ArrayList records = new ArrayList();
        int count = pairs.length;

        for(int index = 0; index < count; ++index) {
            Pair pair = pairs[index];
            String languageTag = (String)pair.component1();
            int sceneValue = (int)((LanguageViewModel$UseSceneType)pair.component2()).getValue();
            // Download scenes are stored under their plain counterparts, so a tag picked for
            // download source and one picked for source produce the same key.
            if (sceneValue == LanguageViewModel$UseSceneType.SCENE_TYPE_DOWNLOAD_SOURCE.getValue()) {
                sceneValue = (int) LanguageViewModel$UseSceneType.SCENE_TYPE_SOURCE.getValue();
            }

            if (sceneValue == LanguageViewModel$UseSceneType.SCENE_TYPE_DOWNLOAD_TARGET.getValue()) {
                sceneValue = (int) LanguageViewModel$UseSceneType.SCENE_TYPE_TARGET.getValue();
            }

            // The key is the tag, a hyphen and the normalized scene value; for example, tag "fr"
            // with value 2 gives "fr-2".
            String key = languageTag + "-" + sceneValue;
            long now = System.currentTimeMillis();
            records.add(new RecentlyUsedLanguage(0L, sceneValue, languageTag, now, key));
        }

        // The list is handed over in full to RecentLanguageSaver, which runs in viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentLanguageSaver(this, records));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.sourceRecords.clear();
        this.targetRecords.clear();
    }

    public LanguageSelectViewModel(Application application) {
        super(application);
        LanguageModel.Language.Companion companion = LanguageModel.Language.Companion;
        String language = Locale.getDefault().getLanguage();
        this.sourceLanguage = new LanguageModel.Language(language);
        language = Locale.getDefault().getLanguage();
        Locale english = Locale.ENGLISH;
        // For example, locale "en" gives source "en" and target "hi", while locale "de" gives
        // source "de" and target "en".
        if (language.equals(english.getLanguage())) {
            language = "hi";
        } else {
            language = english.getLanguage();
        }

        this.targetLanguage = new LanguageModel.Language(language);
        this.sceneType = LanguageViewModel$UseSceneType.SCENE_TYPE_CONVERSE_SOURCE;
        this.sourceRecords = new ArrayList();
        this.targetRecords = new ArrayList();
    }
}
