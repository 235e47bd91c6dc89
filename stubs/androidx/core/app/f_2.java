// Stand-in for an R8-merged Runnable of an unidentified library (MultiTaskRunnable kind 9 hands
// it to its event database). No job reaches it.
package androidx.core.app;

public final class f_2 implements Runnable {
    public f_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
