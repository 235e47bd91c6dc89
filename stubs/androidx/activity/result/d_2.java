// Stand-in for R8's string-building outlines that the shrinker placed in an androidx.activity class
// (no such class is in androidx.activity): length sums and text-plus-number concatenations.
package androidx.activity.result;

public final class d_2 {
    private d_2() {
    }

    /** The length of text plus extra: the capacity of a builder that appends both. */
    public static int f(String text, int extra) {
        return text.length() + extra;
    }

    /** Text followed by a number. */
    public static String l(String text, int number) {
        return text + number;
    }

    /** The builder's text followed by the two parts. */
    public static String s(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder u(String text) {
        return new StringBuilder(text);
    }

    /** Three texts joined. */
    public static String C(String first, String second, String third) {
        return first + second + third;
    }
}
