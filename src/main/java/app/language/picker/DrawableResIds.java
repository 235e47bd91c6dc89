/*
 * Integer constants identifying drawable resources for the language picker, such as the check
 * mark, the all-languages and history icons, the search icon and the background shapes.
 */
package app.language.picker;

public abstract class DrawableResIds {
    public static final int ic_checked = 2131230898;
    public static final int ic_lang_all = 2131230904;
    public static final int ic_lang_history = 2131230905;
    public static final int ic_search = 2131230921;
    public static final int shape_language_bg = 2131231005;
    public static final int shape_language_filter_bg = 2131231006;
}
