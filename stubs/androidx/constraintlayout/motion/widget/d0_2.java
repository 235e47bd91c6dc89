// Stand-in for constraintlayout's ViewTransition (its tag ids are private): the view tag set (p)
// and cleared (q) when the transition runs, -1 for none.
package androidx.constraintlayout.motion.widget;

public final class d0_2 {
    public int p = -1;
    public int q = -1;
}
