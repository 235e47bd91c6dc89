// Stand-in for kotlinx-coroutines' sync.Empty under its R8 name (package-private in the served
// kotlinx-coroutines-core): a mutex state that holds its lock marker.
package kotlinx.coroutines.sync;

public final class a_2 {
    public final Object locked;

    public a_2(Object locked) {
        this.locked = locked;
    }
}
