// Stand-in for firebase-components' package-private LazySet: the providers added before the set
// is read (lazySet), and the values once it has been (plainSet, null until then).
package components;

import java.util.Set;

public final class CollectionHolder {
    public Set<Object> plainSet;
    public Set<Object> lazySet;
}
