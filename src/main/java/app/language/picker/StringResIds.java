/*
 * Integer constants identifying string resources for the language picker, such as auto_language,
 * language_filter and language_recently_used.
 */
package app.language.picker;

public abstract class StringResIds {
    public static final int auto_language = 2131886116;
    public static final int language_all_languages = 2131886178;
    public static final int language_filter = 2131886179;
    public static final int language_recently_used = 2131886180;
    public static final int language_using = 2131886181;
}
