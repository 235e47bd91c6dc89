// Stand-in for an androidx.activity runnable holder (R8 name) that MultiTaskRunnable kind 3 runs;
// the served androidx.activity 1.2.4 has no such class. No job reaches it.
package androidx.activity;

public class h_2 {
    public static void a(h_2 holder) {
    }
}
