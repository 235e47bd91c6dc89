/*
 * Inflates the header item layout and exposes its one view twice, as root for placing it and as
 * title for setting its text.
 */
package commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.language.picker.LayoutResIds;

/**
 * The views of layout item_language_header: a header whose root is its title.
 */
public final class TitleItemBinding {
    public final View root;
    public final TextView title;

    private TitleItemBinding(TextView title) {
        this.root = title;
        this.title = title;
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view itself; a layout root that isn't a TextView throws ClassCastException here.
        return new TitleItemBinding((TextView) inflater.inflate(LayoutResIds.item_language_header, parent, false));
    }
}
