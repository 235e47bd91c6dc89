// Stand-in for an R8-merged lambda (kind 24: the action that Material's search-bar animation
// helper dispatches to its listeners when the load animation starts). No job reaches it.
package androidx.room;

public final class b_2 {
    public b_2(int kind) {
    }
}
