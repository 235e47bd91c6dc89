/*
 * Integer constants identifying the layouts for the language fragment and its content and header
 * rows.
 */
package app.language.picker;

public abstract class LayoutResIds {
    public static final int fragment_language_old = 2131558466;
    public static final int item_language_content = 2131558474;
    public static final int item_language_header = 2131558475;
}
