package app.core2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A search from a position: the end of the text is a position too, where nothing is found. */
public class CharMatcherTest {
    private final CharMatcher digits = new CharMatcher() {
        @Override
        public boolean matches(char c) {
            return Character.isDigit(c);
        }
    };

    @Test
    public void aSearchFromTheEndFindsNothing() {
        assertEquals(2, digits.indexIn(0, "ab3"));
        assertEquals(-1, digits.indexIn(0, ""));
        assertEquals(-1, digits.indexIn(3, "ab3"));
    }
}
