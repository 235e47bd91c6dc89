/*
 * Click handler for a language row. On click it reads the holder's selectedLanguage, has the
 * holder apply it, and then finishes the activity hosting the fragment that the adapter's
 * fragmentRef points to.
 */
package app.language.picker;

import android.view.View;

import com.ts.lib.widget.language.LanguageFragment;
import com.ts.lib.widget.language.model.LanguageModel;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageItemHolder holder;
    public final LanguageAdapter owner;
    public final int mode;

    public LanguageClickListener(LanguageItemHolder holder, LanguageAdapter owner, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.owner = owner;
    }

    // Every mode applies the selected language and closes the screen.
    @Override
    public final void onClick(View view) {
        LanguageAdapter owner = this.owner;
        LanguageItemHolder holder = this.holder;
        LanguageModel.Language language = holder.selectedLanguage;
        // A click does nothing while no language is bound to the row.
        if (language != null) {
            holder.applySelectedLanguage(language);
            LanguageFragment fragment = (LanguageFragment)owner.fragmentRef.get();
            // If the fragment is no longer available, the language is still applied but the
            // activity stays open.
            if (fragment != null) {
                fragment.requireActivity().finish();
            }
        }
    }
}
