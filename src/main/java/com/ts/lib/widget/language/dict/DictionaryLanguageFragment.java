package com.ts.lib.widget.language.dict;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.u_2;
import androidx.lifecycle.ViewModelProvider;

import com.ts.lib.widget.language.LanguageFragment;

import dictionary.DictionaryLanguageViewModel;

import util.Checks;

import app.language.picker.LanguageSelectViewModel;

public final class DictionaryLanguageFragment extends LanguageFragment {

    @Override
    public final void initViewModel() {
        u_2 owner = G();
        Activity activity = e();
        Application application;
        if (activity != null) {
            application = activity.getApplication();
        } else {
            application = null;
        }
        Checks.checkNotNull(application);
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(application);
        // Returns the instance already held by owner, or creates one with the application factory.
        // DictionaryLanguageViewModel must be a LanguageSelectViewModel for the cast.
        LanguageSelectViewModel existingInstance = (LanguageSelectViewModel) new ViewModelProvider(owner, viewModelFactory)
                .get(DictionaryLanguageViewModel.class);
        this.viewModel = existingInstance;
    }
}
