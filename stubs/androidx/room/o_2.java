// Stand-in for an unidentified library class (R8 name) whose flag and tracker MultiTaskRunnable
// kind 7 resets. No job reaches it.
package androidx.room;

public class o_2 {
    public boolean e;
    public Tracker g;

    public interface Tracker {
        void i();
    }
}
