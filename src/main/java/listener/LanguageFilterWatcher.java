/*
 * Connects the search box to the fragment's list adapter: only afterTextChanged acts, passing the
 * whole current text to the adapter's Filter, which filters off the calling thread and publishes
 * its results later.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.language.picker.LanguageAdapter;

import com.ts.lib.widget.language.LanguageFragment;

/**
 * The picker's search box: each change of its text filters the language list with that text.
 */
public final class LanguageFilterWatcher implements TextWatcher {
    private final LanguageFragment fragment;

    public LanguageFilterWatcher(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is fetched on every change rather than kept; while it is null the change is
        // dropped, and the typed text is applied only at the next edit.
        LanguageAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            adapter.getFilter().filter(s.toString());
        }
    }
}
