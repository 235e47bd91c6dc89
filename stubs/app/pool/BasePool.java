// Stand-in for an unidentified library pool (not served; its package was renamed): built with its
// capacity.
package app.pool;

public class BasePool {
    public final int capacity;

    public BasePool(int capacity) {
        this.capacity = capacity;
    }
}
