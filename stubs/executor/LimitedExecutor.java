// Stand-in for an unidentified library executor (not served; its package was renamed): built with
// the most tasks it runs at once.
package executor;

public final class LimitedExecutor {
    public final int maxConcurrency;

    public LimitedExecutor(int maxConcurrency) {
        this.maxConcurrency = maxConcurrency;
    }
}
