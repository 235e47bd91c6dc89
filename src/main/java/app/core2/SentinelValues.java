package app.core2;

public abstract class SentinelValues {
    public static final kotlinx.coroutines.internal.r_2 nullSentinel = new kotlinx.coroutines.internal.r_2("NULL");
    public static final kotlinx.coroutines.internal.r_2 uninitializedSentinel = new kotlinx.coroutines.internal.r_2("UNINITIALIZED");
}
