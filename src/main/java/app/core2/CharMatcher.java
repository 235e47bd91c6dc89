/*
 * Base for character predicates: subclasses supply matches(char), and this class adapts it to
 * Guava's Predicate and scans text for the first match.
 */
package app.core2;

import com.google.common.base.Predicate;

public abstract class CharMatcher implements Predicate {
    public static String toHexString(char ch) {
        // The four hex digits go into the last four slots, lowest digit last.
        char[] chars = new char[6];
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(ch & 15);
            ch = (char) (ch >> 4);
        }
        // Slots 0 and 1 are never written and keep the default char value. 'A' (0x41) fills the
        // last four slots as 0041.
        return String.copyValueOf(chars);
    }

    @Override
    public boolean apply(Object input) {
        // A non-Character input throws ClassCastException; null throws NullPointerException on
        // unboxing.
        return matches((Character) input);
    }

    public int indexIn(int i, CharSequence charSequence) {
        int length = charSequence.length();
        AppUtils2.checkPositionIndex(i, length);
        while (i < length) {
            if (matches(charSequence.charAt(i))) {
                return i;
            }
            i++;
        }
        // Reached when no character from i onward matches, including when i equals length.
        return -1;
    }

    public abstract boolean matches(char c);
}
