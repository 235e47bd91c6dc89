package app.core2;

/**
 * Each token is created once per class load, so all users share the same instance.
 */
public abstract class ConcurrencyTokens {

    public static final kotlinx.coroutines.internal.r_2 removedTask = new kotlinx.coroutines.internal.r_2("REMOVED_TASK");
    public static final kotlinx.coroutines.internal.r_2 closedEmpty = new kotlinx.coroutines.internal.r_2("CLOSED_EMPTY");
}
