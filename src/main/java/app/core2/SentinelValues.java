/*
 * Holds two shared kotlinx Symbol instances, named NULL and UNINITIALIZED.
 */
package app.core2;

public abstract class SentinelValues {
    public static final kotlinx.coroutines.internal.Symbol nullSentinel = new kotlinx.coroutines.internal.Symbol("NULL");
    public static final kotlinx.coroutines.internal.Symbol uninitializedSentinel = new kotlinx.coroutines.internal.Symbol("UNINITIALIZED");
}
