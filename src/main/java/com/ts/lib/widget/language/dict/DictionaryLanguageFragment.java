/*
 * Dictionary variant of the language picker: it sets its view model to a
 * DictionaryLanguageViewModel held by the host activity and built through the application-backed
 * factory.
 */
package com.ts.lib.widget.language.dict;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ts.lib.widget.language.LanguageFragment;

import dictionary.DictionaryLanguageViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DictionaryLanguageFragment extends LanguageFragment {

    @Override
    public final void initViewModel() {
        // Scoping to the activity lets other fragments there share one view model; requireActivity
        // throws when the fragment is detached.
        FragmentActivity owner = requireActivity();
        Activity activity = getActivity();
        Application application;
        if (activity != null) {
            application = activity.getApplication();
        } else {
            application = null;
        }
        // Stops with a null-pointer error, before the factory is built, if no application is
        // found.
        Intrinsics.checkNotNull(application);
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(application);
        // Returns the instance already held by owner, or creates one with the application factory.
        this.viewModel = new ViewModelProvider(owner, viewModelFactory)
                .get(DictionaryLanguageViewModel.class);
    }
}
