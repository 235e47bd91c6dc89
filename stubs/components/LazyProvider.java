// Stand-in for firebase-components' package-private OptionalProvider: the provider once set
// (provided, UNSET before) and the handler waiting for it (sink).
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class LazyProvider {
    public static final Provider UNSET = () -> null;
    public Provider provided = UNSET;
    public Deferred.DeferredHandler sink;
}
