/*
 * Holds two named coroutine Symbol constants, each a single shared instance that can serve as a
 * distinct marker value.
 */
package app.core2;

public abstract class ConcurrencyTokens {

    public static final kotlinx.coroutines.internal.Symbol removedTask = new kotlinx.coroutines.internal.Symbol("REMOVED_TASK");
    public static final kotlinx.coroutines.internal.Symbol closedEmpty = new kotlinx.coroutines.internal.Symbol("CLOSED_EMPTY");
}
