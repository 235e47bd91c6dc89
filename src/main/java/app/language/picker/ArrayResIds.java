/*
 * Integer constants identifying the string-array resources for translation result style entries
 * and their values.
 */
package app.language.picker;

public abstract class ArrayResIds {
   public static final int translate_result_style_entries = 2130903040;
   public static final int translate_result_style_entries_speech = 2130903041;
   public static final int translate_result_style_entry_values = 2130903042;
}
