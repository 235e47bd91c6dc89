// Stand-in for androidx.core's text-direction internals under their R8 names (private in
// TextDirectionHeuristicsCompat): a direction heuristic.
package androidx.core.text;

public class l_2 {
}
