/*
 * View holder for a section header row; setTitle resolves a string resource through the row's
 * resources and shows it in the binding's title view.
 */
package app.language.picker;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import commonbinding.TitleItemBinding;

public final class LanguageHeaderHolder extends RecyclerView.ViewHolder {
    public final TitleItemBinding binding;

    /**
     * titleRes must be a valid string resource ID, such as StringResIds.language_recently_used,
     * because Resources.getString throws for an unknown ID.
     */
    public final void setTitle(int titleRes) {
        TitleItemBinding binding = this.binding;
        ((TextView)binding.title).setText(binding.root.getResources().getString(titleRes));
    }

    public LanguageHeaderHolder(TitleItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
