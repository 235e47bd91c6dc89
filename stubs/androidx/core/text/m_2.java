// Stand-in for androidx.core's text-direction internals under their R8 names (private in
// TextDirectionHeuristicsCompat): the holder of a shared heuristic.
package androidx.core.text;

public final class m_2 {
    public static final l_2 a = new l_2();
}
