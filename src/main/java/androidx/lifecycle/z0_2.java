package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged Kotlin lambda class. d is the app's remote-config settings block
 * (FirebaseFlurryDataReport): it sets nothing, since CacheConfig has no setter and keeps the
 * default interval.
 */
public final class z0_2 implements Function1<Object, Unit> {
    public static final z0_2 d = new z0_2();

    @Override
    public Unit invoke(Object settings) {
        return Unit.INSTANCE;
    }
}
