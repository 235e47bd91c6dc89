// Stand-in for an R8-merged library builder class (its libraries are not served as source here):
// four plain slots. Kind 12 is Firebase Remote Config's ConfigContainer builder (a configs, b fetch
// time, c experiments, d personalization metadata).
package androidx.work.impl.constraints.trackers;

public final class h_2 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public h_2(int kind) {
        this.kind = kind;
    }
}
