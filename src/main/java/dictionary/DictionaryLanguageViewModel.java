package dictionary;

import android.app.Application;

import app.language.picker.LanguageSelectViewModel;

/**
 * The dictionary's language picker state: the picker's own, kept apart from the other pickers'
 * in the same activity.
 */
public final class DictionaryLanguageViewModel extends LanguageSelectViewModel {
    public DictionaryLanguageViewModel(Application application) {
        super(application);
    }
}
