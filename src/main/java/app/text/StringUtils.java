/*
 * String helpers; isBlank treats null, empty and whitespace-only text as blank.
 */
package app.text;

import java.util.regex.Pattern;

public abstract class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static final Pattern SPECIAL_WORDS_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

}
