// Stand-in for androidx.core's text-direction internals under their R8 names (private in
// TextDirectionHeuristicsCompat): the direction algorithm; g returns 0 for RTL, 1 for LTR, 2 when unknown.
package androidx.core.text;

public interface j_2 {
    int g(CharSequence text, int length);
}
